package markers;

// Marker type that only selects a constructor overload.
public abstract class OverloadMarker {
}
