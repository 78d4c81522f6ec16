/*
 * Interface that adds nothing to BaseCallback.
 */
package unnamed;

public interface Callback extends BaseCallback {
}
