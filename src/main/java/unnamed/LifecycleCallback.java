/*
 * Callbacks for adding or removing a target, and for start and stop.
 */
package unnamed;

public interface LifecycleCallback {
   void onAdd(LifecycleTarget target);

   void onRemove(LifecycleTarget target);

   void onStart();

   void onStop();
}
