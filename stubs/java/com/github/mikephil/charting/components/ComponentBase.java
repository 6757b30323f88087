// Replacement for MPAndroidChart (not served here): what every chart component has (field names as the app uses them).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public class ComponentBase {
    public boolean enabled = true;
    public float xOffset = 5f;
    public float yOffset = 5f;
    public int textColor = Color.BLACK;
    public float textSize = 24f;
    public Typeface typeface;
}
