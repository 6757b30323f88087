package net.renvanix;

/**
 * A stream whose available() is the exact number of bytes left.
 */
public interface SizedStream {
}
