/*
 * Pairs a visible title with a Moment; the constructor rejects a null title but accepts a null
 * moment.
 */
package daterange;

import app.display.Checks;

public final class DateRangeItem {
    public final String title;
    public final Moment range;

    public DateRangeItem(String visibleTitle, Moment date) {
        Checks.checkNotNullParameter(visibleTitle, "visibleTitle");
        this.title = visibleTitle;
        this.range = date;
    }
}
