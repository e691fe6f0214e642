package app.stub;

import p.g;

/**
 * Marker type with no members; it carries only the annotation.
 */
@g
public final class StubMarker {
}
