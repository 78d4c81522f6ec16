/*
 * Gives MainActivity untyped permission launchers and a menu host that adds nothing.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * The main screen's base: permission launchers and the menu host.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Wraps registerForActivityResult, so the Activity Result API requires this call before the
     * activity reaches STARTED. ResultContract picks a single or a multiple permission request.
     */
    @SuppressWarnings("unchecked")
    public final PermissionLauncher registerForResult(ActivityResultCallback callback, ResultContract contract) {
        return new PermissionLauncher(registerForActivityResult(contract.contract(), callback));
    }

    /**
     * The activity serves as its own menu host.
     */
    public final BaseActivity getMenuHost() {
        return this;
    }

    /** The app names no menu items, so a provider adds none. */
    public final void addMenuProvider(MainMenuProvider provider, LifecycleOwner owner) {
    }
}
