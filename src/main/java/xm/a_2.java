// Hands on to kotlin.jvm.internal.markers.KMappedMarker (marks a Java collection type as a read-only Kotlin one).
package xm;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface a_2 extends KMappedMarker {
}
