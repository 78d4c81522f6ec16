/*
 * Marker type only; the private constructor keeps instances from being made.
 */
package unnamed;

/**
 * Marks the constructors that fill in default values; never instantiated.
 */
public final class DefaultsMarker {
    private DefaultsMarker() {
    }
}
