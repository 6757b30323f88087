/*
 * Wraps parsed URL parts as a host, an effective port and the full URL text; equality and hashing
 * use only that text.
 */
package url;

import web.UrlParts;

public final class ParsedUrl
{
	public final String host;
	public final int port;
	public final String url;

	// Without an explicit port, the scheme's default port is used
	public ParsedUrl(UrlParts url) {
		this.host = url.host;
		String scheme = url.scheme;
		int defaultPort = url.port;
		if (defaultPort == -1) {
			if (scheme.equals("http")) {
				defaultPort = 80;
			} else if (scheme.equals("https")) {
				defaultPort = 443;
			} else {
				// Any other scheme, or one not written in lowercase, keeps -1.
				defaultPort = -1;
			}
		}
		this.port = defaultPort;
		this.url = url.toString();
	}

	/**
	 * Maps a hex digit in either case to 0 to 15, for example 'b' to 11 and 'F' to 15; anything
	 * else gives -1.
	 */
	public static int hexDigitValue(char c) {
		if (c >= '0' && c <= '9') { return c - '0'; }
		if (c >= 'a' && c <= 'f') { return c - 'a' + 10; }
		if (c >= 'A' && c <= 'F') { return c - 'A' + 10; }
		return -1;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ParsedUrl)) { return false; }
		ParsedUrl parsed = (ParsedUrl) o;
		return parsed.url.equals(this.url);
	}

	@Override
	public int hashCode() {
		return this.url.hashCode();
	}

	@Override
	public String toString() { return this.url; }
}
