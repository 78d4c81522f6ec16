package unnamed;

/**
 * A unit of work: subclasses must implement execute, and overriding onCancel is optional.
 */
public abstract class Task {
    /** Does nothing by default. */
    public void onCancel() {}

    public abstract void execute();
}
