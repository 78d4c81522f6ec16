/*
 * Picks a permission contract by kind.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The permission request a launcher makes: 1 asks for one permission, 2 for several.
 */
public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public ActivityResultContract contract() {
        // Any kind but 1 yields the multiple-permission contract, and each call builds a new
        // contract object.
        return kind == 1 ? new ActivityResultContracts.RequestPermission() : new ActivityResultContracts.RequestMultiplePermissions();
    }
}
