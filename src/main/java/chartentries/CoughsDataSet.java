/*
 * Gives the coughs entries a line style and reads the colour from resources through the given
 * context.
 */
package chartentries;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.coughtracker.R;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** The coughs line: primary colour, filled below. */
public class CoughsDataSet extends LineDataSet {
    public CoughsDataSet(Context context, List<CoughsChartEntry> entries) {
        super(entries, "");
        color = ContextCompat.getColor(context, R.color.colorPrimary);
        drawFilled = true;
        // The fill and the line share one colour.
        fillColor = color;
    }
}
