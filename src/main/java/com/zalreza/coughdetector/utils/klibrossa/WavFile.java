/*
 * Reads uncompressed PCM WAV files into doubles scaled to about -1 to 1. openWavFile opens a
 * stream, checks the 12-byte RIFF header against the file length, then walks the chunks, parsing
 * the format chunk into Metadata and the sample-size fields, and stops at the data chunk with
 * state READING. readFrames then pulls bytes through a 4096-byte buffer via readSample, scales
 * each sample, and counts frames against Metadata's frame count. close releases the streams and
 * marks the instance CLOSED.
 */
package com.zalreza.coughdetector.utils.klibrossa;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.display.Checks;
import app.error.InvalidInputException;

import kotlin.Lazy;

import util.Paths;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WavFile {
    private static final String TAG = WavFile.class.getName();
    /**
     * readSample refills up to this many bytes whenever bufferPointer catches up with bytesRead.
     */
    private static final int BUFFER_SIZE = 4096;
    /**
     * These four IDs are compared with header fields read through getLE as little-endian 32-bit
     * values.
     */
    private static final int FMT_CHUNK_ID = 544501094;
    private static final int DATA_CHUNK_ID = 1635017060;
    private static final int RIFF_CHUNK_ID = 1179011410;
    private static final int RIFF_TYPE_ID = 1163280727;
    private static final boolean wordAlignAdjust = false;
    public static final Companion Companion = new Companion(null);
    /**
     * Next unread index in buffer; with bytesRead it marks the buffered bytes not yet consumed,
     * and close writes the first bufferPointer bytes when an output stream is open.
     */
    private int bufferPointer;
    private int bytesRead;
    /**
     * Frames already returned; readFramesInternal stops once this equals Metadata's frame count.
     */
    private long frameCounter;
    private File file;
    private long fileSize;
    private int validBits;
    /**
     * Set by openWavFile so that each raw sample becomes sample / floatScale + floatOffset.
     */
    private float floatOffset;
    private float floatScale;
    private byte[] buffer = new byte[BUFFER_SIZE];
    /**
     * Stays null until openWavFile sets READING, so reading from a plain new WavFile() throws
     * IOException.
     */
    private IOState ioState;
    private int bytesPerSample;
    private int blockAlign;
    private FileInputStream iStream;
    private FileOutputStream oStream;
    /**
     * The Metadata object is built on the first getMetadata call and reused for this instance
     * after that.
     */
    private final Lazy metadata$delegate = Paths.lazy(WavFile$metadata$2.INSTANCE);

    public WavFile() {
    }

    public final Metadata getMetadata() {
        return (Metadata) metadata$delegate.getValue();
    }

    public final int getValidBits() {
        return validBits;
    }

    /**
     * Assembles numBytes bytes from pos as an unsigned little-endian value, starting at the last
     * byte and shifting each earlier byte in below it; bytes 0x01 0x02 with numBytes 2 give
     * 0x0201, which is 513. numBytes must be at least 1 and pos + numBytes must stay inside the
     * array.
     */
    private final long getLE(byte[] buffer, int pos, int numBytes) {
        numBytes = numBytes - 1;
        int pos2 = pos + numBytes;
        long val = buffer[pos2] & 255L;

        for (int b = 0; b < numBytes; ++b) {
            val = val << 8;
            val += buffer[--pos2] & 255L;
        }

        return val;
    }

    /**
     * Builds one sample from bytesPerSample bytes, lowest byte first, refilling buffer from the
     * stream when it runs out and throwing InvalidInputException at end of stream.
     */
    private final long readSample() throws IOException, InvalidInputException {
        long val = 0L;

        for (int b = 0; b < bytesPerSample; ++b) {
            int unsignedByte;
            if (bufferPointer == bytesRead) {
                FileInputStream inputStream = iStream;
                Checks.checkNotNull(inputStream);
                int read = inputStream.read(buffer, 0, BUFFER_SIZE);
                if (read == -1) {
                    throw new InvalidInputException("Not enough data available");
                }

                bytesRead = read;
                bufferPointer = 0;
            }

            unsignedByte = buffer[bufferPointer];
            // Every byte but the highest is masked to unsigned and the highest keeps its sign, so
            // multi-byte samples come out signed: 16-bit bytes 0x00 0x80 give -32768. Single-byte
            // samples are masked as well, giving 0 to 255.
            if (b < bytesPerSample - 1 || bytesPerSample == 1) {
                unsignedByte = unsignedByte & 255;
            }

            val += (long) unsignedByte << 8 * b;
            ++bufferPointer;
        }

        return val;
    }

    /**
     * Writes samples interleaved by channel from offset onward, so buffer needs numFramesToRead
     * times channels slots past offset. Returns the number of frames read, which is less than
     * asked when the data chunk ends.
     */
    private final int readFramesInternal(double[] buffer, int offset, int numFramesToRead) throws IOException, InvalidInputException {
        if (ioState != IOState.READING) {
            throw new IOException("Cannot read from WavFile instance");
        } else {
            for (int f = 0; f < numFramesToRead; ++f) {
                if (frameCounter == getMetadata().getNumFrames()) {
                    return f;
                }

                int c = getMetadata().getChannels();

                for (int c1 = 0; c1 < c; ++c1) {
                    // For 16-bit data floatScale is 32768, so -32768 maps to -1.0; for 8-bit data
                    // it is 127.5 with offset -1, so 0 maps to -1.0 and 255 to 1.0.
                    double val = readSample() / floatScale + floatOffset;
                    buffer[offset] = (double) val;
                    ++offset;
                }

                ++frameCounter;
            }

            return numFramesToRead;
        }
    }

    /**
     * Each stream is closed only if open and is then set to null, so a repeat call just sets
     * CLOSED again; bytes still pending in buffer are written before the output stream closes.
     */
    public final void close() throws IOException {
        if (iStream != null) {
            FileInputStream inputStream = iStream;
            Checks.checkNotNull(inputStream);
            inputStream.close();
            iStream = null;
        }

        if (oStream != null) {
            if (bufferPointer > 0) {
                FileOutputStream outputStream = oStream;
                Checks.checkNotNull(outputStream);
                outputStream.write(buffer, 0, bufferPointer);
            }

            FileOutputStream outputStream = oStream;
            Checks.checkNotNull(outputStream);
            outputStream.close();
            oStream = null;
        }

        ioState = IOState.CLOSED;
    }

    /**
     * Returns a new WavFile for file instead of filling in this instance. On any failure the new
     * instance is closed and the error rethrown, with any close error attached as suppressed.
     */
    public final WavFile openWavFile(File file) throws IOException, InvalidInputException {
        Checks.checkNotNullParameter(file, "file");
        WavFile wavFile = new WavFile();
        wavFile.file = file;
        long bytesRead = file.length();
        wavFile.iStream = new FileInputStream(file);
        try {
        int bytesRead1 = wavFile.iStream.read(wavFile.buffer, 0, 12);
        // The first 12 bytes hold the RIFF ID, the size of everything after the first 8 bytes, and
        // the type ID, so the file length must equal chunkSize + 8.
        if (bytesRead1 != 12) {
            throw new InvalidInputException("Not enough wav file bytes for header");
        } else {
            long riffChunkID = wavFile.getLE(wavFile.buffer, 0, 4);
            long chunkSize = wavFile.getLE(wavFile.buffer, 4, 4);
            long riffTypeID = wavFile.getLE(wavFile.buffer, 8, 4);
            if (riffChunkID != RIFF_CHUNK_ID) {
                throw new InvalidInputException("Invalid Wav Header data, incorrect riff chunk ID");
            } else if (riffTypeID != RIFF_TYPE_ID) {
                throw new InvalidInputException("Invalid Wav Header data, incorrect riff type ID");
            } else if (bytesRead != chunkSize + 8) {
                throw new InvalidInputException("Header chunk size (" + chunkSize + ") does not match file size (" + bytesRead + ")");
            } else {
                wavFile.fileSize = chunkSize;

                boolean foundFormat = false;

                long chunkSize1;
                long chunkID;
                // Each pass reads an 8-byte chunk header of ID and size; chunks other than format
                // and data are skipped by their padded size.
                while (true) {
                    if (wavFile.iStream != null) {
                        chunkID = (long) wavFile.iStream.read(wavFile.buffer, 0, 8);
                    } else {
                        chunkID = -1;
                    }
                    if (chunkID == -1) {
                        throw new InvalidInputException("Reached end of file without finding format chunk");
                    }

                    if (chunkID != 8L) {
                        throw new InvalidInputException("Could not read chunk header");
                    }

                    chunkID = wavFile.getLE(wavFile.buffer, 0, 4);
                    chunkSize1 = wavFile.getLE(wavFile.buffer, 4, 4);
                    // Chunk bodies are padded to even length, so an odd size such as 17 means 18
                    // bytes to skip.
                    long numChunkBytes = chunkSize1 % 2 == 1L ? chunkSize1 + 1L : chunkSize1;

                    if (chunkID == FMT_CHUNK_ID) {
                        foundFormat = true;
                        if (wavFile.iStream != null) {
                            // Only the first 16 bytes of the format chunk are parsed: compression
                            // code at 0, channels at 2, sample rate at 4, block align at 12 and
                            // valid bits at 14.
                            wavFile.iStream.read(wavFile.buffer, 0, 16);
                        }

                        int compressionCode = (int) wavFile.getLE(wavFile.buffer, 0, 2);
                        // Only compression code 1, uncompressed PCM, is accepted.
                        if (compressionCode != 1) {
                            throw new InvalidInputException("Compression Code " + compressionCode + " not supported");
                        }

                        wavFile.getMetadata().setChannels$CoughDetector_release((int) wavFile.getLE(wavFile.buffer, 2, 2));
                        wavFile.getMetadata().setSampleRate$CoughDetector_release(wavFile.getLE(wavFile.buffer, 4, 4));
                        wavFile.blockAlign = (int) wavFile.getLE(wavFile.buffer, 12, 2);
                        wavFile.validBits = (int) wavFile.getLE(wavFile.buffer, 14, 2);
                        if (wavFile.getMetadata().getChannels() == 0) {
                            throw new InvalidInputException("Number of channels specified in header is equal to zero");
                        } else if (wavFile.blockAlign == 0) {
                            throw new InvalidInputException("Block Align specified in header is equal to zero");
                        } else if (wavFile.validBits < 2) {
                            throw new InvalidInputException("Valid Bits specified in header is less than 2");
                        } else if (wavFile.validBits > 64) {
                            throw new InvalidInputException("Valid Bits specified in header is greater than 64, this is greater than a long can hold");
                        } else {
                            // Rounds validBits up to whole bytes, so 12 bits take 2 bytes, and
                            // with 2 channels blockAlign must then be 4.
                            wavFile.bytesPerSample = (wavFile.validBits + 7) / 8;
                            if (wavFile.getMetadata().getChannels() * wavFile.bytesPerSample != wavFile.blockAlign) {
                                throw new InvalidInputException("Block Align does not agree with bytes required for validBits and number of channels");
                            }

                            // Skips whatever the format chunk holds past the 16 bytes read, such
                            // as 2 extra bytes in an 18-byte chunk.
                            numChunkBytes -= 16L;
                            if (numChunkBytes > 0L && wavFile.iStream != null) {
                                wavFile.iStream.skip(numChunkBytes);
                            }
                        }
                    } else {
                        if (chunkID == DATA_CHUNK_ID) {
                            // Leaving the loop here keeps the stream at the first sample byte,
                            // with chunkSize1 holding the data chunk's size.
                            break;
                        }

                        if (wavFile.iStream != null) {
                            wavFile.iStream.skip(numChunkBytes);
                        }
                    }
                }

                if (!foundFormat) {
                    throw new InvalidInputException("Data chunk found before Format chunk");
                } else if (chunkSize1 % wavFile.blockAlign != 0L) {
                    throw new InvalidInputException("Data Chunk size is not multiple of Block Align");
                } else {
                    // The frame count is the data size over block align, so 8000 bytes at block
                    // align 4 give 2000 frames.
                    wavFile.getMetadata().setNumFrames$CoughDetector_release(chunkSize1 / (long) wavFile.blockAlign);
                    float scale;
                    // Samples wider than 8 bits are signed and divided by 2^(validBits-1); samples
                    // of 8 bits or fewer are unsigned, so they are halved over their range and
                    // shifted down by 1 to centre on zero.
                    if (wavFile.validBits > 8) {
                        wavFile.floatOffset = 0.0F;
                        scale = (float) (1L << wavFile.validBits - 1);
                    } else {
                        wavFile.floatOffset = -1.0F;
                        scale = 0.5F * ((float) (1L << wavFile.validBits) - 1.0F);
                    }

                    wavFile.floatScale = scale;
                    // An empty buffer makes readSample fill it from the stream on its first call.
                    wavFile.bufferPointer = 0;
                    wavFile.bytesRead = 0;
                    wavFile.frameCounter = 0L;
                    wavFile.ioState = IOState.READING;
                    return wavFile;
                }
            }
        }
        } catch (Throwable e) {
            try {
                wavFile.close();
            } catch (IOException closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
    }

    /**
     * Fills sampleBuffer from index 0; readFramesInternal sets the interleaved layout and the
     * returned frame count.
     */
    public final int readFrames(double[] sampleBuffer, int numFramesToRead) throws IOException, InvalidInputException {
        Checks.checkNotNullParameter(sampleBuffer, "sampleBuffer");
        return readFramesInternal(sampleBuffer, 0, numFramesToRead);
    }

    public final long getFramesRemaining() {
        return getMetadata().getNumFrames() - frameCounter;
    }

    /**
     * Format values read from the WAV header.
     */
    public static final class Metadata {
        private int channels;
        private long sampleRate;
        private long numFrames;
        private long fileSize;

        public final int getChannels() {
            return channels;
        }

        public final long getSampleRate() {
            return sampleRate;
        }

        public final long getNumFrames() {
            return numFrames;
        }

        public final long getFileSize() {
            return fileSize;
        }

        /**
         * Whole seconds only, since long division truncates: 70000 frames at 16000 Hz give 4; a
         * zero sample rate throws ArithmeticException.
         */
        public final long getDuration() {
            return numFrames / sampleRate;
        }

        public final void setChannels$CoughDetector_release(int channels) {
            this.channels = channels;
        }

        public final void setSampleRate$CoughDetector_release(long sampleRate) {
            this.sampleRate = sampleRate;
        }

        public final void setNumFrames$CoughDetector_release(long numFrames) {
            this.numFrames = numFrames;
        }

        public final void setFileSize$CoughDetector_release(long fileSize) {
            this.fileSize = fileSize;
        }
    }

    public enum IOState {
        READING,
        WRITING,
        CLOSED;

        private IOState() {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
