/*
 * Mutable record of one screen visit: activity name, appear and viewed times, gesture and
 * screen-action lists, and two flags; toString prints every field.
 */
package app.media;

import java.util.ArrayList;

public final class TimelineData {
    public String activityName;
    public boolean ignoreGesture;
    public boolean userTagged;
    public float viewAppearedTime;
    public float viewedTime;
    /**
     * Both lists start empty rather than null, so toString prints [] until something is added.
     */
    public ArrayList gestureList = new ArrayList();
    public ArrayList screenActionList = new ArrayList();

    @Override // java.lang.Object
    public final String toString() {
        return "TimelineData{activityName='" + this.activityName + "', viewAppearedTime=" + this.viewAppearedTime + ", gestureList=" + this.gestureList + ", screenActionList=" + this.screenActionList + ", viewedTime=" + this.viewedTime + ", userTagged=" + this.userTagged + ", ignoreGesture=" + this.ignoreGesture + "}";
    }
}
