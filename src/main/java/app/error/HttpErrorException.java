/*
 * IOException carrying an HTTP status code and response body; toString prints both on one line,
 * then the standard Throwable text on the next.
 */
package app.error;

import java.io.IOException;

public final class HttpErrorException extends IOException {
    public final int code;
    public final String body;

    public HttpErrorException(int code, String body) {
        this.code = code;
        this.body = body;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("code = " + code + ", body = " + body + ",\n");
        sb.append(super.toString());
        return sb.toString();
    }
}
