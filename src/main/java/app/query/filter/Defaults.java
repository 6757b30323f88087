/*
 * Holds one shared protobuf lite map entry prototype that uses the STRING wire type for both key
 * and value.
 */
package app.query.filter;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class Defaults {
    public static final MapEntryLite EMPTY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
