/*
 * On release it only calls owner.getClass(), which throws NullPointerException when owner is null.
 */
package unnamed;

public final class ReleaseHandler implements ReleaseCallback {

    public final ReleaseOwner owner;

    public ReleaseHandler(ReleaseOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onRelease() {
        owner.getClass();
    }

}
