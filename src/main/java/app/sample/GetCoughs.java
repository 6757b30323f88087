/*
 * Action asking for the coughs of one recorded sample, compared, hashed and printed by that
 * SampleData alone.
 */
package app.sample;

import app.data.CoughsAction;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class GetCoughs extends CoughsAction {
  @NotNull
  public final SampleData sample;

  public GetCoughs(@NotNull SampleData sample) {
    this.sample = sample;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof GetCoughs)) return false;
    GetCoughs getCoughs = (GetCoughs) other;
    // Requests for equal samples are equal, so duplicates compare alike.
    if (!Intrinsics.areEqual(sample, getCoughs.sample)) return false;
    return true;
  }

  @NotNull
  @Override
  public String toString() {
    return "GetCoughs(sample=" + sample + ")";
  }

  @Override
  public int hashCode() {
    // Uses the sample's hash, matching equals.
    return sample.hashCode();
  }
}
