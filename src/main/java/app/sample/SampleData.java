/*
 * Pairs a recording file with its start time as a value object; equals requires both the file and
 * the time to match.
 */
package app.sample;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SampleData {
  @NotNull
  public final File sample;

  public final long startRecordingDate;

  public SampleData(@NotNull File sample, long startRecordingDate) {
    this.sample = sample;
    this.startRecordingDate = startRecordingDate;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    if (!(other instanceof SampleData)) return false;
    SampleData sampleData = (SampleData) other;
    if (!Intrinsics.areEqual(sample, sampleData.sample)) return false;
    if (startRecordingDate != sampleData.startRecordingDate) return false;
    return true;
  }

  @NotNull
  @Override
  public String toString() {
    return "SampleData(sample=" + sample + ", " + "startRecordingDate=" + startRecordingDate + ")";
  }

  @Override
  public int hashCode() {
    // Combines as fileHash * 31 + Long.hashCode(time), which XORs the long's high and low 32 bits,
    // e.g. time 5 adds 5.
    return (sample.hashCode()) * 31 + Long.hashCode(startRecordingDate);
  }
}
