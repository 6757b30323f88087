/*
 * Immutable user trigger record carrying an optional document id, the trigger's id, title,
 * timestamp, order priority and type. It has value equality over all six fields, a matching
 * hashCode and a toString labelled UserTriggerDTO.
 */
package app.trigger2;

import o6.CryptoParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.triggertype.TriggerType;
import kotlin.jvm.internal.Intrinsics;

public final class UserTriggerDto {
  /**
   * May be null; equals and hashCode both accept null here.
   */
  @Nullable
  public final String documentId;

  @NotNull
  public final String id;

  @NotNull
  public final String title;

  public final long timestamp;

  public final double orderPriority;

  @NotNull
  public final TriggerType triggerType;

  public UserTriggerDto(@Nullable String documentId, @NotNull String id, @NotNull String title, long timestamp, double orderPriority, @NotNull TriggerType triggerType) {
    this.documentId = documentId;
    this.id = id;
    this.title = title;
    this.timestamp = timestamp;
    this.orderPriority = orderPriority;
    this.triggerType = triggerType;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof UserTriggerDto)) return false;
    UserTriggerDto userTriggerDTO = (UserTriggerDto) other;
    // Intrinsics.areEqual returns true for two nulls, so records without a document id can still
    // be equal.
    if (!Intrinsics.areEqual(this.documentId, userTriggerDTO.documentId)) return false;
    if (!Intrinsics.areEqual(this.id, userTriggerDTO.id)) return false;
    if (!Intrinsics.areEqual(this.title, userTriggerDTO.title)) return false;
    if (this.timestamp != userTriggerDTO.timestamp) return false;
    // Double.compare makes NaN priorities equal and separates 0.0 from -0.0.
    if (Double.compare(this.orderPriority, userTriggerDTO.orderPriority) != 0) return false;
    if (this.triggerType != userTriggerDTO.triggerType) return false;
    return true;
  }

  @NotNull
  @Override
  public String toString() {
    return "UserTriggerDTO(documentId=" + this.documentId + ", id=" + this.id + ", title=" + this.title + ", timestamp=" + this.timestamp + ", orderPriority=" + this.orderPriority + ", triggerType=" + this.triggerType + ")";
  }

  @Override
  public int hashCode() {
    // A null documentId seeds the hash with 0; each later field is folded as result * 31 + hash,
    // in the order equals checks them.
    int result = this.documentId == null ? 0 : this.documentId.hashCode();
    result = result * 31 + this.id.hashCode();
    result = result * 31 + this.title.hashCode();
    // Long.hashCode XORs the high and low halves, e.g. timestamp 1 contributes 1.
    result = result * 31 + Long.hashCode(this.timestamp);
    result = result * 31 + Double.hashCode(this.orderPriority);
    result = result * 31 + this.triggerType.hashCode();
    return result;
  }

  static {
    new CryptoParams();
  }
}
