// Hands on to kotlin.text.Charsets: UTF_8.
package text;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class CharsetDefaults {
    public static final Charset UTF_8 = Charsets.UTF_8;

    private CharsetDefaults() {
    }
}
