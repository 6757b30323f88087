/*
 * Builds a request as a BitArray from a URL, method, timeout, size and custom headers.
 */
package app.network3;

import bitarray.BitArray;

import java.util.Map;

public interface RequestCreator {
  BitArray createRequest(
    String url,
    RequestMethod method,
    int timeout,
    int size,
    Map customHeaders
  );
}
