/*
 * Stores a growable sequence of bits packed 32 to an int, with bit i kept in words[i / 32] at
 * position i & 31, counted from the least significant end. appendBit and appendBits grow the array
 * through ensureCapacity before writing. size counts the bits appended so far, and both fields are
 * public, so callers can replace them directly.
 */
package bitarray;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    public int size;
    public int[] words;

    public BitArray() {
        this.size = 0;
        this.words = new int[1];
    }

    public BitArray(int[] words, int size) {
        this.words = words;
        this.size = size;
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] words = this.words;
            int size = this.size;
            // Example: with size 40 the bit goes into words[1] at shift 8. A clear bit only
            // advances size and relies on the words beyond size being zero.
            int index = size / 32;
            words[index] = (1 << (size & 31)) | words[index];
        }
        this.size++;
    }

    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.size + numBits);
        // Walks from bit numBits - 1 down to bit 0, so the most significant bit is appended first:
        // value 5 with numBits 3 appends 1, 0, 1.
        while (true) {
            int next = numBits - 1;
            if (numBits <= 0) {
                return;
            }
            boolean bit = true;
            if (((value >> next) & 1) != 1) {
                bit = false;
            }
            appendBit(bit);
            numBits = next;
        }
    }

    public final void ensureCapacity(int size) {
        int[] words = this.words;
        if (size > (words.length << 5)) {
            // Grows to exactly the rounded-up word count and copies the old words across, so
            // existing bits are kept; for example, 33 bits need 2 words.
            int[] newWords = new int[((size + 31) / 32)];
            System.arraycopy(words, 0, newWords, 0, words.length);
            this.words = newWords;
        }
    }

    @Override
    public final Object clone() {
        return new BitArray((int[]) this.words.clone(), this.size);
    }

    public final boolean getBit(int i) {
        return ((1 << (i & 31)) & this.words[i / 32]) != 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray bitArray = (BitArray) obj;
        return this.size == bitArray.size && Arrays.equals(this.words, bitArray.words);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.words) + (this.size * 31);
    }

    @Override
    public final String toString() {
        int size = this.size;
        StringBuilder sb = new StringBuilder((size / 8) + size + 1);
        for (int i = 0; i < this.size; i++) {
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? (char) 88 : 46);
        }
        return sb.toString();
    }
}
