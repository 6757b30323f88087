package app.mp4;

import java.nio.charset.StandardCharsets;

/**
 * The four-character type of an MP4 box, e.g. "mdia".
 */
public final class BoxType {
    public final String fourcc;

    public BoxType(String fourcc) {
        this.fourcc = fourcc;
    }

    /**
     * The type's four bytes in ASCII, as a box header holds them.
     */
    public byte[] bytes() {
        return fourcc.getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    public String toString() {
        return fourcc;
    }
}
