package security.x500;

import javax.security.auth.x500.X500Principal;

/**
 * Parses the RFC 2253 form of an X.500 name. chars must be assigned before any parsing, because
 * the constructor leaves it null.
 */
public final class DistinguishedNameParser {
	public int pos;

	public final String name;

	public final int length;

	public char[] chars;

	// Starting and ending positions of the currently parsed attribute type
	public int beg, end;

	public int cur;

	public DistinguishedNameParser(X500Principal x500Principal) {
		this.name = x500Principal.getName("RFC2253");
		this.length = name.length();
	}

	/**
	 * Decodes the hex digits at p and p+1 into a byte from 0 to 255. For example, "3A" gives 58.
	 * Throws if p+1 lies past the end.
	 */
	public final int parseHexPair(int p) {
		if (p + 1 >= length) {
			throw new IllegalStateException("Malformed DN: " + name);
		}
		int b1, b2;
		char c = chars[p];

		if (c >= '0' && c <= '9') {
			b1 = c - '0';
		} else if (c >= 'a' && c <= 'f') {
			b1 = c - 'a' + 10;
		} else if (c >= 'A' && c <= 'F') {
			b1 = c - 'A' + 10;
		} else {
			throw new IllegalStateException("Malformed DN: " + name);
		}

		c = chars[++p];

		if (c >= '0' && c <= '9') {
			b2 = c - '0';
		} else if (c >= 'a' && c <= 'f') {
			b2 = c - 'a' + 10;
		} else if (c >= 'A' && c <= 'F') {
			b2 = c - 'A' + 10;
		} else {
			throw new IllegalStateException("Malformed DN: " + name);
		}

		return (b1 << 4) + b2;
	}

	// Read a UTF8 character from DN string starting from position pos + 1.
	// pos will be set to the index of the last character read.
	public final char readValueChar() {
		pos++;
		if (pos == length) {
			throw new IllegalStateException("Unexpected end of DN: " + name);
		}

		char c = chars[pos];

		// These characters may follow a backslash as themselves. Anything else must be a hex pair.
		switch (c) {
			case '\\':
			case '_':
			case ' ':
			case '*':
			case ',':
			case '=':
			case '+':
			case '<':
			case '>':
			case ';':
			case '"':
			case '#':
			case '%':
				return c;
		}

		// pos ends on the second hex digit.
		int result = parseHexPair(pos);
		pos++;

		// One byte UTF8 character
		if (result < 128) {
			return (char) result;
		}

		// Reserved value
		if (result < 192 || result > 247) {
			return '?';
		}

		// Multi-byte UTF8 character. Calculate number of bytes.
		final int count;

		// A lead byte of 110xxxxx, 1110xxxx or 11110xxx means 1, 2 or 3 continuation bytes follow.
		// The mask keeps the payload bits.
		if (result <= 223) {
			count = 1;
			result = result & 0x1F;
		} else if (result <= 239) {
			count = 2;
			result = result & 0x0F;
		} else {
			count = 3;
			result = result & 0x07;
		}

		// Decode UTF8
		for (int i = 0; i < count; i++) {
			// Each continuation byte must be another backslash-escaped hex pair. Otherwise the
			// result is '?'.
			if (++pos == length || chars[pos] != '\\') {
				return '?';
			}
			pos++;

			int b = parseHexPair(pos);
			pos++;
			// Continuation bytes must have the form 10xxxxxx.
			if ((b & 0xC0) != 0x80) {
				return '?';
			}

			// For example, \C3\A9 gives (3 << 6) + 0x29 = 233.
			result = (result << 6) + (b & 0x3F);
		}

		return (char) result;
	}

	/**
	 * Returns the next attribute type, or null when only spaces remain. On return, pos is on the
	 * first non-space after '='.
	 */
	public final String nextKeyword() {
		while ((pos < length) && chars[pos] == ' ') {
			pos++;
		}
		if (pos == length) {
			return null;
		}

		beg = pos;

		// Scan the keyword up to '=' or a space
		do {
			pos++;
		} while (pos < length && chars[pos] != '=' && chars[pos] != ' ');

		if (pos >= length) {
			throw new IllegalStateException("Unexpected end of DN: " + name);
		}

		end = pos;

		if (chars[pos] == ' ') {
			while (pos < length && chars[pos] == ' ') {
				pos++;
			}
			if (chars[pos] != '=' || pos == length) {
				throw new IllegalStateException("Unexpected end of DN: " + name);
			}
		}

		pos++;

		while (pos < length && chars[pos] == ' ') {
			pos++;
		}

		// Strip an "OID." prefix from the keyword
		if (end - beg > 4 && chars[beg + 3] == '.' &&
				(chars[beg] == 'O' || chars[beg] == 'o') &&
				(chars[beg + 1] == 'I' || chars[beg + 1] == 'i') &&
				(chars[beg + 2] == 'D' || chars[beg + 2] == 'd')) {
			beg += 4;
		}

		return new String(chars, beg, end - beg);
	}
}
