/*
 * Holds one row view and its own HH:mm:ss formatter, with a fixed US locale so the digits do not
 * change with the device locale.
 */
package app.debug2;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Locale;

import x3.r1_2;

public final class DebugTimeViewHolder extends r1_2 {

    public final SimpleDateFormat timeFormat;


    public DebugTimeViewHolder(View itemView) {
        super(itemView);
        this.timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    }


}
