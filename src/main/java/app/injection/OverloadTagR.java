package app.injection;

// Marker type that only selects a constructor overload.
public abstract class OverloadTagR {
}
