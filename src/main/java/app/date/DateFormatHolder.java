/*
 * Hands out one SimpleDateFormat, built lazily from the DATE_FORMAT factory entry and reused on
 * later calls.
 */
package app.date;

import java.text.SimpleDateFormat;

import renlevik.ProviderFactory;

import kotlin.Lazy;

import n6.i_2;

public abstract class DateFormatHolder {
    public static final Lazy lazyDateFormat = i_2.n0(ProviderFactory.DATE_FORMAT);

    public static final SimpleDateFormat getDateFormat() {
        return (SimpleDateFormat) lazyDateFormat.getValue();
    }
}
