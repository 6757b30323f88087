/*
 * Immutable value object for one cough-list entry: a timestamp, event and trigger lists, two
 * integer codes and the date range it covers. The constructor validates both codes and the date
 * range before it assigns any field, and it always sets sessions to the shared EmptyLists
 * instance. equals, hashCode and toString each cover all seven fields, so items built from equal
 * inputs compare equal and hash alike.
 */
package app.cough.list;

import enums.EnumChecks;

import java.util.ArrayList;
import java.util.List;

import collections.EmptyLists;

import app.injection.EnumUtils;

import hashing.HashCodes;

import app.display.Checks;

import app.daterange.DateRangeDataModel;

public final class CoughListItem {
    public final long timestampMillis;
    /**
     * Assigned straight from the constructor argument. Later changes to the caller's list show up
     * here and in equals and hashCode.
     */
    public final List events;
    public final List sessions;
    public final int type;
    public final int sessionLineType;
    public final List triggers;
    public final DateRangeDataModel dateRange;

    public CoughListItem(long time, ArrayList events, int type, int sessionLineType,
                         ArrayList triggers, DateRangeDataModel dateRange) {
        // Validation runs before any assignment, so a rejected argument never leaves a partly
        // initialised item.
        EnumChecks.requireValue(type, "type");
        EnumChecks.requireValue(sessionLineType, "sessionLineType");
        Checks.checkNotNullParameter(dateRange, "dateRange");
        this.timestampMillis = time;
        this.events = events;
        // sessions always start out empty
        this.sessions = EmptyLists.INSTANCE;
        this.type = type;
        this.sessionLineType = sessionLineType;
        this.triggers = triggers;
        this.dateRange = dateRange;
    }

    /**
     * True only when both events and triggers are empty. Sessions, the two codes and the date
     * range are ignored, so an item that has a date range but no data still counts as empty.
     */
    public final boolean isEmpty() {
        return this.events.isEmpty() && this.triggers.isEmpty();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoughListItem)) {
            return false;
        }
        CoughListItem coughListItem = (CoughListItem) obj;
        return this.timestampMillis == coughListItem.timestampMillis && Checks.areEqual(this.events, coughListItem.events) && Checks.areEqual(this.sessions, coughListItem.sessions) && this.type == coughListItem.type && this.sessionLineType == coughListItem.sessionLineType && Checks.areEqual(this.triggers, coughListItem.triggers) && Checks.areEqual(this.dateRange, coughListItem.dateRange);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, timestamp first and dateRange last, with a
        // multiply-by-31 step between them. It covers the same seven fields that equals compares,
        // so equal items get equal hashes.
        return this.dateRange.hashCode() + ((this.triggers.hashCode() + HashCodes.combine(this.sessionLineType, HashCodes.combine(this.type, (this.sessions.hashCode() + ((this.events.hashCode() + (Long.hashCode(this.timestampMillis) * 31)) * 31)) * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        long time = this.timestampMillis;
        List eventList = this.events;
        List sessionList = this.sessions;
        // The two codes are printed as names from EnumUtils lookups rather than as raw integers.
        String timeUnitName = EnumUtils.timeUnitName(this.type);
        String phaseName = EnumUtils.phaseName(this.sessionLineType);
        List triggerList = this.triggers;
        DateRangeDataModel dateRangeDataModel = this.dateRange;
        StringBuilder sb = new StringBuilder("CoughListItem(time=");
        sb.append(time);
        sb.append(", events=");
        sb.append(eventList);
        sb.append(", sessions=");
        sb.append(sessionList);
        sb.append(", type=");
        sb.append(timeUnitName);
        sb.append(", sessionLineType=");
        sb.append(phaseName);
        sb.append(", triggers=");
        sb.append(triggerList);
        sb.append(", dateRange=");
        sb.append(dateRangeDataModel);
        sb.append(")");
        return sb.toString();
    }
}
