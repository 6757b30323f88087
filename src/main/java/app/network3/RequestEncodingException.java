/*
 * Checked exception carrying an UnsupportedEncodingException as its cause.
 */
package app.network3;

import java.io.UnsupportedEncodingException;

public final class RequestEncodingException extends Exception {
  public RequestEncodingException(UnsupportedEncodingException cause) {
    super(cause);
  }
}
