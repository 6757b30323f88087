// Hands on to the Facebook SDK's Validate.notNullOrEmpty: throws when the value is null or empty.
package net.renvanix;

import com.facebook.internal.Validate;

public final class Validation {
    private Validation() {
    }

    public static String requireValue(String value, String name) {
        return Validate.notNullOrEmpty(value, name);
    }
}
