package net.renvanix;

/**
 * The outcome of a call (gRPC's Status): a code name such as "UNAVAILABLE", an optional
 * description and an optional cause (c).
 */
public final class z1 {
    public final String code;
    public final String description;
    public final Throwable c;

    public z1(String code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.c = cause;
    }

    /**
     * The message an exception for this status carries: "CODE" or "CODE: description".
     */
    public static String b(z1 status) {
        return status.description == null ? status.code : status.code + ": " + status.description;
    }
}
