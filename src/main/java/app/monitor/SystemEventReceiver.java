/*
 * One receiver class serves two jobs, picked by the constructor and fixed in mode. Mode 0 offers
 * each BATTERY_CHANGED broadcast to the channel as a BatteryState. Mode 1 keeps the last seen
 * local date in state and, on time set, tick or time zone broadcasts, offers a DateChange when the
 * day has moved. state is shared untyped, holding the monitor in mode 0 and a LocalDate in mode 1.
 */
package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import text.StringPadding;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import kotlinx.coroutines.channels.SendChannel;

import logging.DebugLog;

import app.date.DateChange;
import app.display.Checks;

public final class SystemEventReceiver extends BroadcastReceiver {
    public final int mode;
    public Object state;
    public final SendChannel sink;
    public SystemEventReceiver(final BatteryMonitor state, final SendChannel sink) {
        this.mode = 0;
        this.sink = sink;
        this.state = state;
    }

    /**
     * Starts from today's date, so a first tick on the same day sends nothing.
     */
    public SystemEventReceiver(final SendChannel sink) {
        this.mode = 1;
        this.sink = sink;
        final LocalDate localDate = ZonedDateTime.now().toLocalDate();
        Checks.checkExpression(localDate, "now().toLocalDate()");
        this.state = localDate;
    }
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (this.mode) {
            case 0:
                if (Checks.areEqual((intent == null) ? null : intent.getAction(), "android.intent.action.BATTERY_CHANGED")) {
                    Checks.offer(this.sink, BatteryMonitor.parseBatteryState(intent));
                    break;
                }
                break;
            default:
                final String action = (intent == null) ? null : intent.getAction();
                if (!StringPadding.stringEquals(action, "android.intent.action.TIME_SET", false) && !StringPadding.stringEquals(action, "android.intent.action.TIME_TICK", false) && !StringPadding.stringEquals(action, "android.intent.action.TIMEZONE_CHANGED", false)) {
                    return;
                }
                final LocalDate localDate = ZonedDateTime.now().toLocalDate();
                DebugLog.debug(this, "DateChangeBroadcastReceiver onReceive.\nlastDate = " + (LocalDate) this.state + ", newDate = " + localDate);
                // Only whole days count: a tick within the same day gives 0 and sends nothing, and
                // moving back one day also gives 1 because of abs.
                final long abs = Math.abs(ChronoUnit.DAYS.between(ZonedDateTime.now().toLocalDate(), (LocalDate) this.state));
                DebugLog.debug(this, "DateChangeBroadcastReceiver DaysBetweenDates = " + abs);
                if (abs > 0L) {
                    // Both dates are taken as UTC midnight whatever the device zone, so dates one
                    // day apart give millis exactly 86,400,000 apart; the old date goes first in
                    // DateChange.
                    final long millis = ((LocalDate) localDate).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
                    final long millis2 = ((LocalDate) this.state).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
                    Checks.offer(this.sink, new DateChange(millis2, millis));
                }
                Checks.checkExpression(localDate, "newDate");
                // state moves on even when nothing was sent, so the next comparison starts from
                // this date.
                this.state = localDate;
                break;
        }
    }
}
