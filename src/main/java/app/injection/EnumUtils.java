/*
 * Maps small integer codes, numbered from 1, to names, drawable ids, URL paths or preference keys,
 * and maps some names back to codes. Some name methods return the four-character string "null" for
 * an unknown code, while others throw NullPointerException through throw null, including the three
 * whose names feed the parse methods. Each parse method walks a values array, asks the matching
 * name method for each code and compares case-insensitively, returning 0 when nothing matches.
 * checkNonNull then treats 0 as a missing constant. The remaining helpers combine hash codes and
 * build strings.
 */
package app.injection;

import android.text.TextUtils;

import com.coughtracker.R;

import enums.EnumValues;

/** Utility methods */
public abstract class EnumUtils {

    /**
     * Codes 1 to 10 map to names; any other code, including 0, yields the text "null" rather than
     * a null reference, so the result can be concatenated or logged without a check.
     */
    public static String inflateStateName(int state) {
        if (state == 1) {
            return "HEADER";
        } else if (state == 2) {
            return "HEADER_EXTRA_LEN";
        } else if (state == 3) {
            return "HEADER_EXTRA";
        } else if (state == 4) {
            return "HEADER_NAME";
        } else if (state == 5) {
            return "HEADER_COMMENT";
        } else if (state == 6) {
            return "HEADER_CRC";
        } else if (state == 7) {
            return "INITIALIZE_INFLATER";
        } else if (state == 8) {
            return "INFLATING";
        } else if (state == 9) {
            return "INFLATER_NEEDS_INPUT";
        } else if (state == 10) {
            return "TRAILER";
        }
        return "null";
    }

    /**
     * Like the other name methods that end in return "null", this never throws; a code of 0 or 3
     * gives the text "null".
     */
    public static String partName(int part) {
        if (part == 1) {
            return "HEADER";
        } else if (part == 2) {
            return "BODY";
        }
        return "null";
    }

    public static String timeUnitName(int unit) {
        if (unit == 1) {
            return "HOUR";
        } else if (unit == 2) {
            return "DAY";
        } else if (unit == 3) {
            return "MONTH";
        }
        return "null";
    }

    public static String phaseName(int phase) {
        if (phase == 1) {
            return "START";
        } else if (phase == 2) {
            return "MIDDLE";
        } else if (phase == 3) {
            return "FINISH";
        } else if (phase == 4) {
            return "QUICK";
        } else if (phase == 5) {
            return "NONE";
        }
        return "null";
    }

    /**
     * Supplies the codes that parseContentType tries, in the order returned; each must lie in 1 to
     * 24, because contentTypeName throws NullPointerException for anything else.
     */
    public static int[] contentTypeValues() {
        return EnumValues.ordinals(24);
    }

    /**
     * These spellings are what parseContentType matches against, so renaming one changes which
     * input strings parse. Codes outside 1 to 24 reach throw null.
     */
    public static String contentTypeName(int type) {
        if (type == 1) {
            return "COMMERCE_AUCTION";
        } else if (type == 2) {
            return "COMMERCE_BUSINESS";
        } else if (type == 3) {
            return "COMMERCE_OTHER";
        } else if (type == 4) {
            return "COMMERCE_PRODUCT";
        } else if (type == 5) {
            return "COMMERCE_RESTAURANT";
        } else if (type == 6) {
            return "COMMERCE_SERVICE";
        } else if (type == 7) {
            return "COMMERCE_TRAVEL_FLIGHT";
        } else if (type == 8) {
            return "COMMERCE_TRAVEL_HOTEL";
        } else if (type == 9) {
            return "COMMERCE_TRAVEL_OTHER";
        } else if (type == 10) {
            return "GAME_STATE";
        } else if (type == 11) {
            return "MEDIA_IMAGE";
        } else if (type == 12) {
            return "MEDIA_MIXED";
        } else if (type == 13) {
            return "MEDIA_MUSIC";
        } else if (type == 14) {
            return "MEDIA_OTHER";
        } else if (type == 15) {
            return "MEDIA_VIDEO";
        } else if (type == 16) {
            return "OTHER";
        } else if (type == 17) {
            return "TEXT_ARTICLE";
        } else if (type == 18) {
            return "TEXT_BLOG";
        } else if (type == 19) {
            return "TEXT_OTHER";
        } else if (type == 20) {
            return "TEXT_RECIPE";
        } else if (type == 21) {
            return "TEXT_REVIEW";
        } else if (type == 22) {
            return "TEXT_SEARCH_RESULTS";
        } else if (type == 23) {
            return "TEXT_STORY";
        } else if (type == 24) {
            return "TEXT_TECHNICAL_DOC";
        }
        throw null;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either returns 0 without reading the
     * values array. Otherwise the first code whose name equals the input ignoring case wins:
     * "media_video" gives 15, while "video" gives 0 because only whole names match.
     */
    public static int parseContentType(String value) {
        if (!TextUtils.isEmpty(value)) {
            for (int constant : contentTypeValues()) {
                if (contentTypeName(constant).equalsIgnoreCase(value)) {
                    return constant;
                }
            }
        }
        return 0;
    }

    public static int[] conditionValues() {
        return EnumValues.ordinals(8);
    }

    public static String conditionName(int condition) {
        if (condition == 1) {
            return "OTHER";
        } else if (condition == 2) {
            return "NEW";
        } else if (condition == 3) {
            return "GOOD";
        } else if (condition == 4) {
            return "FAIR";
        } else if (condition == 5) {
            return "POOR";
        } else if (condition == 6) {
            return "USED";
        } else if (condition == 7) {
            return "REFURBISHED";
        } else if (condition == 8) {
            return "EXCELLENT";
        }
        throw null;
    }

    /**
     * Same scheme as parseContentType over the codes from conditionValues: "Refurbished" parses to
     * 7, and unknown or empty input gives 0.
     */
    public static int parseCondition(String value) {
        if (!TextUtils.isEmpty(value)) {
            for (int constant : conditionValues()) {
                if (conditionName(constant).equalsIgnoreCase(value)) {
                    return constant;
                }
            }
        }
        return 0;
    }

    public static int[] categoryValues() {
        return EnumValues.ordinals(21);
    }

    /**
     * These names hold spaces, commas and ampersands, and parseCategory needs the whole string to
     * match ignoring case: "electronics" gives 7, but "Food" gives 0 because only the full "Food,
     * Beverages & Tobacco" matches 8.
     */
    public static String categoryName(int category) {
        if (category == 1) {
            return "Animals & Pet Supplies";
        } else if (category == 2) {
            return "Apparel & Accessories";
        } else if (category == 3) {
            return "Arts & Entertainment";
        } else if (category == 4) {
            return "Baby & Toddler";
        } else if (category == 5) {
            return "Business & Industrial";
        } else if (category == 6) {
            return "Cameras & Optics";
        } else if (category == 7) {
            return "Electronics";
        } else if (category == 8) {
            return "Food, Beverages & Tobacco";
        } else if (category == 9) {
            return "Furniture";
        } else if (category == 10) {
            return "Hardware";
        } else if (category == 11) {
            return "Health & Beauty";
        } else if (category == 12) {
            return "Home & Garden";
        } else if (category == 13) {
            return "Luggage & Bags";
        } else if (category == 14) {
            return "Mature";
        } else if (category == 15) {
            return "Media";
        } else if (category == 16) {
            return "Office Supplies";
        } else if (category == 17) {
            return "Religious & Ceremonial";
        } else if (category == 18) {
            return "Software";
        } else if (category == 19) {
            return "Sporting Goods";
        } else if (category == 20) {
            return "Toys & Games";
        } else if (category == 21) {
            return "Vehicles & Parts";
        }
        throw null;
    }

    public static int parseCategory(String value) {
        if (!TextUtils.isEmpty(value)) {
            for (int constant : categoryValues()) {
                if (categoryName(constant).equalsIgnoreCase(value)) {
                    return constant;
                }
            }
        }
        return 0;
    }

    /**
     * Returns its argument unchanged for 1 to 4 and throws NullPointerException for anything else,
     * so it serves as a range check before a status is used.
     */
    public static int checkedOrdinal(int status) {
        if (status == 1) {
            return 1;
        } else if (status == 2) {
            return 2;
        } else if (status == 3) {
            return 3;
        } else if (status == 4) {
            return 4;
        }
        throw null;
    }

    public static String sortOrderName(int order) {
        if (order == 1) {
            return "ASCENDING";
        } else if (order == 2) {
            return "DESCENDING";
        } else if (order == 3) {
            return "CONTAINS";
        }
        return "null";
    }

    public static String syncStateName(int state) {
        if (state == 1) {
            return "HAS_LOCAL_MUTATIONS";
        } else if (state == 2) {
            return "HAS_COMMITTED_MUTATIONS";
        } else if (state == 3) {
            return "SYNCED";
        }
        return "null";
    }

    public static String securityModeName(int mode) {
        if (mode == 1) {
            return "TLS";
        } else if (mode == 2) {
            return "PLAINTEXT";
        }
        return "null";
    }

    public static String directionName(int direction) {
        if (direction == 1) {
            return "INBOUND";
        } else if (direction == 2) {
            return "OUTBOUND";
        }
        return "null";
    }

    public static String lookupResultName(int result) {
        if (result == 1) {
            return "INVALID";
        } else if (result == 2) {
            return "FOUND_DOCUMENT";
        } else if (result == 3) {
            return "NO_DOCUMENT";
        } else if (result == 4) {
            return "UNKNOWN_DOCUMENT";
        }
        return "null";
    }

    public static String resultStatusName(int status) {
        if (status == 1) {
            return "SUCCESS";
        } else if (status == 2) {
            return "FAILURE";
        } else if (status == 3) {
            return "LOADING";
        }
        return "null";
    }

    public static String jsonTokenName(int token) {
        if (token == 1) {
            return "BEGIN_ARRAY";
        } else if (token == 2) {
            return "END_ARRAY";
        } else if (token == 3) {
            return "BEGIN_OBJECT";
        } else if (token == 4) {
            return "END_OBJECT";
        } else if (token == 5) {
            return "NAME";
        } else if (token == 6) {
            return "STRING";
        } else if (token == 7) {
            return "NUMBER";
        } else if (token == 8) {
            return "BOOLEAN";
        } else if (token == 9) {
            return "NULL";
        } else if (token == 10) {
            return "END_DOCUMENT";
        }
        return "null";
    }

    /**
     * Shifts a 1-based code from 1 to 5 down to a 0-based long, so 3 becomes 2L. A code of 0, 6 or
     * below zero throws NullPointerException instead of producing a value.
     */
    public static long ordinalToLong(int status) {
        long result;
        if (status == 1) {
            result = 0L;
        } else if (status == 2) {
            result = 1L;
        } else if (status == 3) {
            result = 2L;
        } else if (status == 4) {
            result = 3L;
        } else {
            if (status != 5) {
                throw null;
            }
            result = 4L;
        }
        return result;
    }

    public static String alignmentName(int alignment) {
        if (alignment == 1) {
            return "NONE";
        } else if (alignment == 2) {
            return "LEFT";
        } else if (alignment == 3) {
            return "RIGHT";
        }
        return "null";
    }

    /**
     * Picks a drawable resource id for codes 1 to 5, the same range phaseName accepts; any other
     * code throws NullPointerException rather than returning a placeholder id.
     */
    public static int timelineIconRes(int status) {
        int res;
        if (status == 1) {
            res = R.drawable.ic_timeline_start;
        } else if (status == 2) {
            res = R.drawable.ic_timeline_middle;
        } else if (status == 3) {
            res = R.drawable.ic_timeline_finish;
        } else if (status == 4) {
            res = R.drawable.ic_timeline;
        } else {
            if (status != 5) {
                throw null;
            }
            res = R.drawable.ic_timeline_stroke;
        }
        return res;
    }

    /**
     * Returns a relative path for codes 1 to 16. Code 7 alone ends in a slash, so text appended to
     * it lands directly after that slash. Any other code throws NullPointerException.
     */
    public static String urlPath(int endpoint) {
        if (endpoint == 1) {
            return "v1/redeem";
        } else if (endpoint == 2) {
            return "v1/url";
        } else if (endpoint == 3) {
            return "v1/app-link-settings";
        } else if (endpoint == 4) {
            return "v1/install";
        } else if (endpoint == 5) {
            return "v1/close";
        } else if (endpoint == 6) {
            return "v1/open";
        } else if (endpoint == 7) {
            return "v1/credits/";
        } else if (endpoint == 8) {
            return "v1/credithistory";
        } else if (endpoint == 9) {
            return "v1/event";
        } else if (endpoint == 10) {
            return "v1/profile";
        } else if (endpoint == 11) {
            return "v1/logout";
        } else if (endpoint == 12) {
            return "v1/content-events";
        } else if (endpoint == 13) {
            return "v2/event/standard";
        } else if (endpoint == 14) {
            return "v2/event/custom";
        } else if (endpoint == 15) {
            return "v1/cpid";
        } else if (endpoint == 16) {
            return "v1/cpid/latd";
        }
        throw null;
    }

    /**
     * Integer.hashCode(value) is value itself, so this is (value + multiplier) * base in int
     * arithmetic: value 3, multiplier 7 and base 31 give 310. Large inputs wrap around without an
     * exception.
     */
    public static int combineIntHash(int value, int multiplier, int base) {
        return (Integer.hashCode(value) + multiplier) * base;
    }

    /**
     * Same formula over String.hashCode, so a null value throws NullPointerException. "a" hashes
     * to 97, and with multiplier 1 and base 31 the result is 3038.
     */
    public static int combineStringHash(String value, int multiplier, int base) {
        return (value.hashCode() + multiplier) * base;
    }

    /**
     * Maps codes 1 to 6 to preference key strings; any other code throws NullPointerException
     * instead of returning a key.
     */
    public static String preferenceKey(int key) {
        if (key == 1) {
            return "branchKey";
        } else if (key == 2) {
            return "testKey";
        } else if (key == 3) {
            return "liveKey";
        } else if (key == 4) {
            return "useTestInstance";
        } else if (key == 5) {
            return "enableFacebookLinkCheck";
        } else if (key == 6) {
            return "enableLogging";
        }
        throw null;
    }

    // A value of 0 stands for a missing constant.
    public static void checkNonNull(int value, String description) {
        // Pairs with the parse methods, which return 0 when no name matches. String.valueOf turns
        // a null description into the text "null", so the exception message is never a null
        // reference.
        if (value == 0) {
            throw new NullPointerException(String.valueOf(description));
        }
    }

    /**
     * String concatenation renders a null argument as "null", so concat3(null, "a", "b") gives
     * "nullab" rather than throwing.
     */
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Writes into the caller's builder, so the added text stays there after the call. The returned
     * string holds everything already in the builder: one holding "x", given 12 and 's', yields
     * "x12s".
     */
    public static String appendIntChar(StringBuilder builder, int number, char suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }
}
