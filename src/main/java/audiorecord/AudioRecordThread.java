/*
 * Records audio on its own thread and writes raw sample bytes into a series of .pcm files under
 * baseFolderPath, one file per segment. run owns the AudioRecord and the read loop. It shares four
 * mutable holders with startSegment, which opens each file and resets the count, and with
 * closeStream: start time, current file, current stream and bytes written. Each rolled-over file
 * and the last partial file go to the service with their start time, and any failure goes to
 * onRecordingFailed.
 */
package audiorecord;

import android.media.AudioRecord;

import app.display.Checks;

import com.dradavia.util.service.cough.CoughTrackingService;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import logging.DebugLog;

import runtime.IntRef;
import runtime.LongRef;
import runtime.ObjectRef;

public final class AudioRecordThread extends Thread {
    public final String baseFolderPath;
    public final AudioParams params;
    public final MigrationApi service;
    public final boolean stopRequested;
    /**
     * Once this many bytes are written, the current file is rolled over; with default params it is
     * 5 * 44100 * 2 = 441000 bytes.
     */
    public final int segmentBytes;
    public final int bufferSize;

    public AudioRecordThread(String baseFolderPath, AudioParams audioParams, CoughTrackingService coughTrackingService) {
        Checks.checkNotNullParameter(baseFolderPath, "baseFolderPath");
        this.baseFolderPath = baseFolderPath;
        this.params = audioParams;
        this.service = coughTrackingService;
        this.stopRequested = false;
        int sampleRate = audioParams.sampleRate;
        // Bytes for one 5-second segment of 16-bit samples, never less than the minimum buffer size.
        this.segmentBytes = Math.max((int) (5000L / 1000) * sampleRate * 2, AudioRecord.getMinBufferSize(sampleRate, audioParams.channelConfig, audioParams.encodingFormat) * 1);
        // Size of the read buffer and of the recorder's buffer. It is also 441000 for default
        // params unless four times the minimum buffer is larger, so a single full read can fill a
        // segment.
        this.bufferSize = Math.max(sampleRate * (int) (5000L / 1000) * 2, AudioRecord.getMinBufferSize(sampleRate, audioParams.channelConfig, audioParams.encodingFormat) * 4);
    }

    /**
     * Closes the current stream if one is open. An IOException is only logged, so callers in
     * finally still reach release(). streamRef is left pointing at the closed stream.
     */
    public static final void closeStream(ObjectRef streamRef, AudioRecord record) {
        try {
            DataOutputStream dataOutputStream = (DataOutputStream) streamRef.value;
            if (dataOutputStream != null) {
                dataOutputStream.close();
            }
        } catch (IOException e) {
            DebugLog.logException(record, e);
        }
    }

    public final void run() {
        // It raises scheduling priority so reads keep pace with capture.
        int priority = android.os.Process.THREAD_PRIORITY_AUDIO;
        android.os.Process.setThreadPriority(priority);
        DebugLog.log("DEBUG_TAG", "AudioRecordThread run", false);
        int bufferSize = this.bufferSize;
        AudioParams audioParams = this.params;
        AudioRecord audioRecord = new AudioRecord(audioParams.source, audioParams.sampleRate, audioParams.channelConfig, audioParams.encodingFormat, bufferSize);
        // Any other state means the recorder cannot be used.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // The shared exception instance is reported, and the thread ends without starting
            // capture.
            DebugLog.logError("DEBUG_TAG", "AudioRecordThread AudioRecord is not initialized", true);
            ((CoughTrackingService) this.service).onRecordingFailed(AudioInitException.INSTANCE);
            return;
        }
        // Holders let the static startSegment swap the file, stream and count this loop reads.
        // startTimeRef starts at 0, so the first one-second check passes.
        LongRef startTimeRef = new LongRef();
        ObjectRef fileRef = new ObjectRef();
        ObjectRef streamRef = new ObjectRef();
        IntRef bytesWrittenRef = new IntRef();
        byte[] buffer = new byte[bufferSize];
        try {
            // This call sits inside the try, so a failure opening the first file reaches
            // onRecordingFailed and the recorder is still released.
            startSegment(this, startTimeRef, fileRef, streamRef, bytesWrittenRef);
            audioRecord.startRecording();
            // Interruption is checked once per read, so stopping waits for the current read to
            // return.
            while (!isInterrupted()) {
                int bytesRead = audioRecord.read(buffer, 0, bufferSize);
                // A negative result is an error code; wrapping it in an IOException routes it to
                // the catch below.
                if (bytesRead < 0) {
                    throw new IOException("AudioRecord read failed: " + bytesRead);
                }
                DataOutputStream dataOutputStream = (DataOutputStream) streamRef.value;
                if (dataOutputStream != null) {
                    dataOutputStream.write(buffer, 0, bytesRead);
                }
                bytesWrittenRef.value += bytesRead;
                // Files roll only between reads, so a segment can exceed segmentBytes by up to one
                // read.
                if (bytesWrittenRef.value >= this.segmentBytes) {
                    // Closing first flushes the buffered bytes before the service receives the
                    // file.
                    closeStream(streamRef, audioRecord);
                    long segmentStart = startTimeRef.value;
                    Object value = fileRef.value;
                    Checks.checkNotNull(value);
                    // For a full default segment, 441000 / (44100 * 2) = 5 seconds.
                    int durationSeconds = bytesWrittenRef.value / (audioParams.sampleRate * 2);
                    ((CoughTrackingService) this.service).onSegmentRecorded(this, segmentStart, (File) value);
                    if (this.stopRequested) {
                        // Clearing the holders keeps finally from closing and reporting this file
                        // a second time.
                        fileRef.value = null;
                        streamRef.value = null;
                        break;
                    }
                    // If the segment filled in under one second, startSegment throws, and
                    // recording ends through the catch.
                    startSegment(this, startTimeRef, fileRef, streamRef, bytesWrittenRef);
                }
            }
        } catch (Exception e) {
            // Failures from read, write or startSegment, checked ones included, are reported here;
            // finally still runs afterwards.
            DebugLog.logError("DEBUG_TAG", "Error while recording: " + e, true);
            ((CoughTrackingService) this.service).onRecordingFailed(e);
        } finally {
            // Reports the open file as a last partial segment if it exists on disk, even if it is
            // empty, then releases the recorder on every path past initialization.
            closeStream(streamRef, audioRecord);
            File file = (File) fileRef.value;
            if (file != null && file.exists()) {
                long segmentStart = startTimeRef.value;
                int durationSeconds = bytesWrittenRef.value / (audioParams.sampleRate * 2);
                ((CoughTrackingService) this.service).onSegmentRecorded(this, segmentStart, file);
            }
            audioRecord.release();
        }
    }

    /**
     * Opens the next file, named "<startMillis>.pcm". The one-second minimum gap keeps consecutive
     * names distinct. Any failure, including FileNotFoundException, is rethrown unchecked through
     * sneakyThrow.
     */
    public static final void startSegment(AudioRecordThread thread, LongRef startTimeRef, ObjectRef fileRef, ObjectRef streamRef, IntRef bytesWrittenRef) {
        try {
            // Throws NullPointerException at once if thread is null.
            thread.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            long previousStart = startTimeRef.value;
            if (currentTimeMillis - previousStart < 1000) {
                throw new IllegalArgumentException("Recording should not start less then in one seconds after the previous one started".toString());
            }
            startTimeRef.value = System.currentTimeMillis();
            fileRef.value = new File(thread.baseFolderPath + "/" + startTimeRef.value + ".pcm");
            Object value = fileRef.value;
            Checks.checkNotNull(value);
            streamRef.value = new DataOutputStream(new BufferedOutputStream(new FileOutputStream((File) value)));
            bytesWrittenRef.value = 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
