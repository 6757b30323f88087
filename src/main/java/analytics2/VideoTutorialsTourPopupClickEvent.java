/*
 * Tour-popup click event whose view_tutorials parameter is the given SettingKey's key; for
 * example, YesOption gives view_tutorials = "yes".
 */
package analytics2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import notifications.SettingKey;

public final class VideoTutorialsTourPopupClickEvent extends AnalyticsEvent {
 public VideoTutorialsTourPopupClickEvent(SettingKey settingKey) {
  super("video_tutorials_tour_popup_click", AnalyticsEvent.defaultSinks, MapsKt.mapOf(new Pair("view_tutorials", settingKey.key)));
 }
}
