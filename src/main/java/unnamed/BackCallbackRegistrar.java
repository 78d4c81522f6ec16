/*
 * Adapts a platform OnBackInvokedDispatcher to BackHandlerBase. Enabling the handler registers one
 * callback at a fixed priority, and disabling it unregisters that callback.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar extends BackHandlerBase {
    public final OnBackInvokedCallback callback;
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;
    /**
     * Tracks whether callback is currently registered. setCallbackEnabled therefore registers at
     * most once and unregisters only what it registered, so a repeated enable or disable call does
     * nothing.
     */
    public boolean registered;

    public BackCallbackRegistrar(OnBackInvokedDispatcher onBackInvokedDispatcher, int priority) {
        this.dispatcher = onBackInvokedDispatcher;
        this.priority = priority;
        // On SDK 33 exactly, the callback is a BackInvokedCallbackApi33; every other level gets a
        // BackInvokedCallbackCompat. Both are built around this registrar.
        this.callback = Build.VERSION.SDK_INT == 33 ? new BackInvokedCallbackApi33(2, this) : new BackInvokedCallbackCompat(this);
    }

    @Override // unnamed.BackHandlerBase
    public final void setCallbackEnabled(boolean enabled) {
        OnBackInvokedCallback onBackInvokedCallback = this.callback;
        if (enabled && !this.registered) {
            this.dispatcher.registerOnBackInvokedCallback(this.priority, onBackInvokedCallback);
            this.registered = true;
        } else if (!enabled && this.registered) {
            this.dispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback);
            this.registered = false;
        }
    }
}
