/*
 * Fills an a_2 from bit reader c_2 in a fixed read order. It reads a count via o_2.j, then two
 * c(4) values, then count+1 entries of two o_2.j values and one flag. Last come one discarded c(5)
 * and three c(5) values. The order of reads must match the stream layout.
 */
package app.video;

import app.media.NalUnitKind;

import i3.c_2;

import k6.o_2;

import m1.a_2;

public final class BitstreamHeaderParser {
    public int bitRateScale;
    public int sizeScale;
    public int entryCount;
    public boolean fixedRate;
    public boolean lowDelay;
    public int delayLength;
    public NalUnitKind nalUnitType;
    public int bitRate;
    public int bufferSize;

    public static a_2 parseHeader(c_2 bitReader) {
        a_2 parsedHeader = new a_2();
        parsedHeader.b = o_2.j(bitReader);
        parsedHeader.c = bitReader.c(4);
        parsedHeader.d = bitReader.c(4);
        // Arrays hold count+1 entries. For example, a count of 0 gives one entry, and the loop
        // bound is inclusive to match.
        int i = parsedHeader.b + 1;
        parsedHeader.h = new int[i];
        parsedHeader.i = new int[i];
        parsedHeader.j = new boolean[i];
        for (int i2 = 0; i2 <= parsedHeader.b; i2++) {
            ((int[]) parsedHeader.h)[i2] = o_2.j(bitReader);
            ((int[]) parsedHeader.i)[i2] = o_2.j(bitReader);
            ((boolean[]) parsedHeader.j)[i2] = bitReader.a() != 0;
        }
        // skipped 5-bit field
        bitReader.c(5);
        // These three values follow the discarded field in order.
        parsedHeader.e = bitReader.c(5);
        parsedHeader.f = bitReader.c(5);
        parsedHeader.g = bitReader.c(5);
        return parsedHeader;
    }
}
