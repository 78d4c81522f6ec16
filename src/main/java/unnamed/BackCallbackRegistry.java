/*
 * Ties back handlers to their hosts' lifecycles and routes them into one BackDispatcher, which is
 * held in a LazyValue and fetched through getDispatcher. addCallback does nothing for a host whose
 * lifecycle is already DESTROYED. Otherwise it pushes a new entry for the handler onto the front
 * of the dispatcher's queue and attaches a lifecycle observer, and the step that removes that
 * observer is stored in the handler's closeables. dispatchBackPressed and registerOn both work on
 * the same dispatcher that getDispatcher returns.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import java.util.LinkedHashSet;

/// Registers back handlers with a lazily created dispatcher.
public final class BackCallbackRegistry {
    public final Runnable onBackInvoked;
    public final LazyValue dispatcher;

    public BackCallbackRegistry(Runnable onBackInvoked) {
        this.onBackInvoked = onBackInvoked;
        // The initializer is given this registry, and the LazyValue keeps it as the source of the
        // dispatcher instead of building one here.
        DispatcherInitializer initializer = new DispatcherInitializer(0, this);
        dispatcher = new LazyValue(initializer);
    }

    /// Adds a new back handler that is bound to the lifecycle of its host.
    ///
    /// @param handler
    ///        The back handler.
    /// @param host
    ///        The lifecycle host of the handler.
    public final void addCallback(BackHandler handler, LifecycleHost host) {
        HostLifecycle lifecycle = host.lifecycle();
        if (lifecycle.state == LifecycleStage.DESTROYED) {
            return; // nothing to do
        }
        HandlerOwnerInfo info = new HandlerOwnerInfo(handler, host);
        BackHandlerEntry entry = new BackHandlerEntry(handler, info);
        handler.entries.add(entry);
        // The entry is disabled before it is queued; queue.update() runs only after the entry is
        // on the stack and its owner is set.
        entry.setEnabled(false);
        HandlerSet handlers = getDispatcher().handlers;
        // LinkedHashSet.add returns false if an equal entry is already present, and the queue is
        // left untouched in that case. A new entry goes to the front of the stack, so the latest
        // handler is ahead of earlier ones.
        if (((LinkedHashSet) handlers.registered).add(entry)) {
            HandlerQueue queue = (HandlerQueue) handlers.owner;
            if (entry.owner != null) {
                String message = "Handler '" + entry + "' is already registered with a dispatcher";
                throw new IllegalArgumentException(message.toString());
            }
            queue.stack.addFirst(entry);
            entry.owner = handlers;
            queue.update();
        }

        LifecycleBackObserver observer = new LifecycleBackObserver(entry, this, lifecycle);
        lifecycle.addObserver(observer);
        // The removal is stored as an AutoCloseable in handler.closeables, so closing those
        // closeables detaches the observer; nothing else here removes it.
        AutoCloseable closeable = () -> lifecycle.removeObserver(observer);
        handler.closeables.add(closeable);
    }

    public final BackDispatcher getDispatcher() {
        Object value = dispatcher.get();
        return (BackDispatcher) value;
    }

    public final void dispatchBackPressed() {
        getDispatcher().dispatch();
    }

    public final void registerOn(OnBackInvokedDispatcher onBackInvokedDispatcher) {
        getDispatcher().handlers.addInput(new BackInvokedInput(onBackInvokedDispatcher, 0), 1);
        getDispatcher().handlers.addInput(new BackInvokedInput(onBackInvokedDispatcher, 1000000), 0);
    }

}
