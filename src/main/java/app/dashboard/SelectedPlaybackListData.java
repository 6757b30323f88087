/*
 * Immutable state built from constructor arguments and a bit mask that can replace some arguments
 * with defaults. Two more flags are derived from the final sound list and the cough count. The
 * mask is read for bits 1, 2, 16 and 64 only, so other bits have no effect. isEmptyState and
 * hasCoughsOnly are left out of equals, hashCode and toString. Because they follow from
 * playbackSounds and coughCount, which are compared, equal instances still agree on them.
 */
package app.dashboard;

import app.daterange.DateRangeDataModel;
import daterange.PeriodAll;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SelectedPlaybackListData {
   public final List playbackSounds;
   public final List triggers;
   public final int coughCount;
   public final boolean showTriggersByDefault;
   public final boolean clearView;
   public final boolean withAnimation;
   public final DateRangeDataModel dateRange;
   public final boolean onItemSelected;
   public final boolean isEmptyState;
   public final boolean hasCoughsOnly;

   /**
    * Arguments are positional, and the final mask decides which of them are used. withAnimation
    * has no parameter and is false in every instance.
    */
   public SelectedPlaybackListData(
           ArrayList playbackSounds,
           List triggers,
           int coughCount,
           boolean showTriggersByDefault,
           boolean clearView,
           DateRangeDataModel dateRange,
           boolean onItemSelected,
           int mask) {
      // 设置默认值
      List sounds = (mask & 1) != 0 ? CollectionsKt.emptyList() : playbackSounds;
      // Bit 1 replaces playbackSounds with an empty list, and bit 2 does the same for triggers. The
      // values passed in are then ignored.
      triggers = (mask & 2) != 0 ? CollectionsKt.emptyList() : triggers;
      // Bit 64 replaces dateRange with a PeriodAll range whose bounds are both -1. A caller can
      // pass a null range only with this bit set; otherwise the check below throws.
      dateRange = (mask & 64) != 0 ? new DateRangeDataModel(PeriodAll.INSTANCE, -1L, -1L) : dateRange;
      // 参数校验
      Intrinsics.checkNotNullParameter(sounds, "playbackSounds");
      Intrinsics.checkNotNullParameter(triggers, "triggers");
      Intrinsics.checkNotNullParameter(dateRange, "dateRange");

      // Bit 16 (0x10) forces clearView to false; no bit forces it to true.
      clearView = (mask & 0x10) != 0 ? false : clearView;

      this.playbackSounds = sounds;
      this.triggers = triggers;
      this.coughCount = coughCount;
      this.showTriggersByDefault = showTriggersByDefault;
      this.clearView = clearView;
      this.withAnimation = false;
      this.dateRange = dateRange;
      this.onItemSelected = onItemSelected;

      // Both flags need an empty sound list and then split on coughCount. An empty list with 0
      // coughs sets isEmptyState, and with 3 coughs sets hasCoughsOnly. A non-empty list, or an
      // empty list with a negative count, sets neither flag.
      this.isEmptyState = this.playbackSounds.isEmpty() && coughCount == 0;
      this.hasCoughsOnly = this.playbackSounds.isEmpty() && coughCount > 0;
   }


   @Override
   public final boolean equals(Object other) {
      if (this == other)
         return true;

      if (!(other instanceof SelectedPlaybackListData)) {
         return false;
      } else {
         SelectedPlaybackListData that = (SelectedPlaybackListData) other;
         if (!Intrinsics.areEqual(this.playbackSounds, that.playbackSounds))
            return false;

         if (!Intrinsics.areEqual(this.triggers, that.triggers))
            return false;

         if (this.coughCount != that.coughCount)
            return false;

         if (this.showTriggersByDefault != that.showTriggersByDefault)
            return false;

         if (this.clearView != that.clearView)
            return false;

         if (this.withAnimation != that.withAnimation)
            return false;

         if (!Intrinsics.areEqual(this.dateRange, that.dateRange))
            return false;

         return this.onItemSelected == that.onItemSelected;
      }
   }

   @Override
   public final int hashCode() {
      // The fields are hashed in the same order equals compares them, and each boolean adds 1 or 0
      // before the next multiply by 31.
      int result = this.playbackSounds.hashCode();
      result = result * 31 + this.triggers.hashCode();
      result = result * 31 + Integer.hashCode(this.coughCount);
      result = result * 31 + (this.showTriggersByDefault ? 1 : 0);
      result = result * 31 + (this.clearView ? 1 : 0);
      result = result * 31 + (this.withAnimation ? 1 : 0);
      result = result * 31 + this.dateRange.hashCode();
      result = result * 31 + (this.onItemSelected ? 1 : 0);
      return result;
   }

   @Override
   public final String toString() {
      return "SelectedPlaybackListData(playbackSounds=" + this.playbackSounds + ", triggers=" + this.triggers + ", coughCount=" + this.coughCount + ", showTriggersByDefault=" + this.showTriggersByDefault + ", clearView=" + this.clearView + ", withAnimation=" + this.withAnimation + ", dateRange=" + this.dateRange + ", onItemSelected=" + this.onItemSelected + ')';
   }
}
