/*
 * Implements FloatProperty's queue-node operations with five field updaters supplied by the
 * caller. Writes to a node's prev link and thread use lazySet, an ordered write that gives no
 * immediate visibility guarantee. The status, head and next operations are compare-and-set loops:
 * a failed swap is retried while the field still holds the expected value, and false is returned
 * once it holds anything else.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class QueueNodeUpdaters extends FloatProperty {
   public final AtomicReferenceFieldUpdater threadUpdater;
   public final AtomicReferenceFieldUpdater prevUpdater;
   public final AtomicReferenceFieldUpdater nextUpdater;
   public final AtomicReferenceFieldUpdater statusUpdater;
   public final AtomicReferenceFieldUpdater headUpdater;

   public QueueNodeUpdaters(
       AtomicReferenceFieldUpdater threadUpdater,
       AtomicReferenceFieldUpdater prevUpdater,
       AtomicReferenceFieldUpdater nextUpdater,
       AtomicReferenceFieldUpdater statusUpdater,
       AtomicReferenceFieldUpdater headUpdater
   ) {
      this.threadUpdater = threadUpdater;
      this.prevUpdater = prevUpdater;
      this.nextUpdater = nextUpdater;
      this.statusUpdater = statusUpdater;
      this.headUpdater = headUpdater;
   }

   @Override
   public final void lazySetPrev(QueueNode node, QueueNode prev) {
      this.prevUpdater.lazySet(node, prev);
   }

   @Override
   public final void lazySetThread(QueueNode node, Thread thread) {
      this.threadUpdater.lazySet(node, thread);
   }

   /**
    * Never writes any value but NodeStatus.CLEAR, so a true result means the status went from
    * expected to CLEAR.
    */
   @Override
   public final boolean casStatus(QueueOwner node, NodeStatus expected) {
      while (true) {
         if (this
             .statusUpdater
             .compareAndSet(node, expected, NodeStatus.CLEAR)) {
            return true;
         }

         if (this.statusUpdater.get(node) != expected) {
            return false;
         }
      }
   }

   @Override
   public final boolean casHead(QueueOwner expect, Object expected, Object update) {
      while (true) {
         if (this.headUpdater.compareAndSet(expect, expected, update)) {
            return true;
         }

         if (this.headUpdater.get(expect) != expected) {
            return false;
         }
      }
   }

   /**
    * Same contract as casHead, written as a do-while: it retries while the next field still equals
    * expected and fails once it has changed.
    */
   @Override
   public final boolean casNext(QueueOwner expect, QueueNode expected, QueueNode update) {
      do {
         if (this.nextUpdater.compareAndSet(expect, expected, update)) {
            return true;
         }
      } while (this.nextUpdater.get(expect) == expected);

      return false;
   }
}
