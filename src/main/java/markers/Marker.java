package markers;

// Marker type that a Kotlin class implements when it maps onto a Java collection type (Iterable, Iterator).
public interface Marker {
}
