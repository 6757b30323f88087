/*
 * Immutable trigger record with value equality over all five fields, consistent hashing and a
 * readable toString labelled TriggerDTO.
 */
package app.trigger2;

import org.jetbrains.annotations.NotNull;

import app.triggertype.TriggerType;
import kotlin.jvm.internal.Intrinsics;

public final class TriggerDto {
  @NotNull
  public final String id;

  @NotNull
  public final String title;

  /**
   * Ordering weight whose exact double value takes part in equality.
   */
  public final double orderPriority;

  public final boolean isActive;

  @NotNull
  public final TriggerType triggerType;

  public TriggerDto(@NotNull String id, @NotNull String title, double orderPriority, boolean isActive, @NotNull TriggerType triggerType) {
    this.id = id;
    this.title = title;
    this.orderPriority = orderPriority;
    this.isActive = isActive;
    this.triggerType = triggerType;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TriggerDto)) return false;
    TriggerDto triggerDTO = (TriggerDto) other;
    if (!Intrinsics.areEqual(this.id, triggerDTO.id)) return false;
    if (!Intrinsics.areEqual(this.title, triggerDTO.title)) return false;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
    if (Double.compare(this.orderPriority, triggerDTO.orderPriority) != 0) return false;
    if (this.isActive != triggerDTO.isActive) return false;
    // triggerType is compared by reference.
    if (this.triggerType != triggerDTO.triggerType) return false;
    return true;
  }

  @NotNull
  @Override
  public String toString() {
    return "TriggerDTO(id=" + this.id + ", title=" + this.title + ", orderPriority=" + this.orderPriority + ", isActive=" + this.isActive + ", triggerType=" + this.triggerType + ")";
  }

  @Override
  public int hashCode() {
    int result;
    // Folds fields in the same order as equals with multiplier 31, so equal objects hash alike;
    // isActive contributes 1 when true and 0 when false.
    result = this.id.hashCode();
    result = result * 31 + this.title.hashCode();
    result = result * 31 + Double.hashCode(this.orderPriority);
    result = result * 31 + (this.isActive ? 1 : 0);
    result = result * 31 + this.triggerType.hashCode();
    return result;
  }
}
