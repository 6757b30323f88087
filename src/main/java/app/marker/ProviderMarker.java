package app.marker;

// Marker type that only selects a constructor overload.
public abstract class ProviderMarker {
}
