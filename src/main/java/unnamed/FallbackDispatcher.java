/*
 * Final TaskDispatcher subclass that declares no members of its own.
 */
package unnamed;

public final class FallbackDispatcher extends TaskDispatcher {
}
