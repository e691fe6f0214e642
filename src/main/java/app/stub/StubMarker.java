package app.stub;


/**
 * Marker type with no members; it carries only the annotation.
 */
public final class StubMarker {
}
