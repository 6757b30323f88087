// Replacement for MPAndroidChart (not served here): maps chart values (x, y) to pixels of the
// content area for the visible x window and the y axis range.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public class Transformer {
    private final ViewPortHandler viewPort;
    private final Matrix matrix = new Matrix();

    public Transformer(ViewPortHandler viewPort) {
        this.viewPort = viewPort;
    }

    /** Shows x in [minX, maxX] and y in [minY, maxY] across the content area (y grows upwards). */
    public void prepare(float minX, float maxX, float minY, float maxY) {
        float sx = viewPort.contentRect.width() / Math.max(maxX - minX, 1e-6f);
        float sy = viewPort.contentRect.height() / Math.max(maxY - minY, 1e-6f);
        matrix.reset();
        matrix.setTranslate(-minX, -maxY);
        matrix.postScale(sx, -sy);
        matrix.postTranslate(viewPort.contentRect.left, viewPort.contentRect.top);
    }

    public void pointValuesToPixel(float[] points) {
        matrix.mapPoints(points);
    }

    public void pathValueToPixel(Path path) {
        path.transform(matrix);
    }

    /** x,y pixel pairs of the entries from index min to max of the set. */
    public float[] transformValues(LineDataSet dataSet, int min, int max) {
        int count = Math.max(0, Math.min(max, dataSet.entryCount() - 1) - min + 1);
        float[] out = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = dataSet.getEntryForIndex(min + i);
            out[2 * i] = e.x;
            out[2 * i + 1] = e.y;
        }
        pointValuesToPixel(out);
        return out;
    }

    /** The value at a pixel. */
    public float[] pixelToValue(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p;
    }
}
