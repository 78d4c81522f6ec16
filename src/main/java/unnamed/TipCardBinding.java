/*
 * Holds the tip card's views; ClickListener kind 2 hides the card after clearing pref_noti.
 */
package unnamed;

import android.view.View;

/**
 * The tip card's views: its close button and the card itself.
 */
public final class TipCardBinding {
    public final View button;
    public final View card;
    public final int kind;

    public TipCardBinding(View button, View card, int kind) {
        this.button = button;
        this.card = card;
        this.kind = kind;
    }
}
