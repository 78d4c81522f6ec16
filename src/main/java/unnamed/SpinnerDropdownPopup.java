/*
 * Drop-down list popup for SpinnerView; the constructor anchors a modal, focusable popup to the
 * spinner. show(textDirection, textAlignment) first sizes and positions the popup through
 * updatePopupPosition. It then shows the list in single-choice mode with the spinner's current
 * item selected and checked. When the popup was not already open, it also attaches a global layout
 * listener to the spinner's view tree and hands that listener to the dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.evvivan.wifisignalstrengthmeterpro.R;

public final class SpinnerDropdownPopup extends DropdownPopupBase implements ShowableListMenu {
    public SpinnerListAdapter adapter;
    public final Rect tempRect = new Rect();

    public final SpinnerView spinner;
    public CharSequence prompt;
    public int horizontalOffset;

    public SpinnerDropdownPopup(SpinnerView spinner, Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.spinnerStyle, 0);
        this.spinner = spinner;
        this.anchorView = spinner;
        this.modal = true;
        this.popup.setFocusable(true);
        this.forwardingListener = new DropdownTouchListener(0, this);
    }

    @Override
    public final CharSequence getHint() {
        return this.prompt;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        // The cast requires every adapter passed here to be a SpinnerListAdapter, which
        // updatePopupPosition uses to measure the wrap-content width.
        this.adapter = (SpinnerListAdapter) listAdapter;
    }

    @Override
    public final void setPrompt(CharSequence charSequence) {
        this.prompt = charSequence;
    }

    @Override
    public final void setHorizontalOffset(int offset) {
        this.horizontalOffset = offset;
    }

    @Override
    public final void show(int textDirection, int textAlignment) {
        // Captured before show(), so the layout and dismiss listeners are added only when the
        // popup was closed, and not again when an open popup is re-shown.
        boolean isShowing = this.popup.isShowing();
        updatePopupPosition();
        this.popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        show();
        DropDownListView listView = this.list;
        // 1 is ListView.CHOICE_MODE_SINGLE, which lets setItemChecked below mark the spinner's
        // selection.
        listView.setChoiceMode(1);
        listView.setTextDirection(textDirection);
        listView.setTextAlignment(textAlignment);
        int selectedItemPosition = this.spinner.getSelectedItemPosition();
        DropDownListView currentList = this.list;
        if (this.popup.isShowing() && currentList != null) {
            currentList.setListSelectionHidden(false);
            currentList.setSelection(selectedItemPosition);
            if (currentList.getChoiceMode() != 0) {
                currentList.setItemChecked(selectedItemPosition, true);
            }
        }
        if (!isShowing) {
            ViewTreeObserver viewTreeObserver = this.spinner.getViewTreeObserver();
            if (viewTreeObserver != null) {
                GlobalLayoutListener layoutListener = new GlobalLayoutListener(1, this);
                viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                this.popup.setOnDismissListener(new DropdownDismissListener(this, layoutListener));
            }
        }
    }

    public final void updatePopupPosition() {
        int width;
        Drawable bg = this.popup.getBackground();
        int hOffset = 0;
        if (bg != null) {
            // The background padding is stored in the spinner's spinnerPadding Rect. hOffset
            // shifts the popup by that padding: by the right padding in RTL and by minus the left
            // padding in LTR.
            bg.getPadding(this.spinner.spinnerPadding);
            hOffset = this.spinner.getLayoutDirection() == 1 ? this.spinner.spinnerPadding.right : -this.spinner.spinnerPadding.left;
        } else {
            this.spinner.spinnerPadding.right = 0;
            this.spinner.spinnerPadding.left = 0;
        }
        int spinnerPaddingLeft = this.spinner.getPaddingLeft();
        int spinnerPaddingRight = this.spinner.getPaddingRight();
        int spinnerWidth = this.spinner.getWidth();
        // -2 and -1 are the layout values for wrap_content and match_parent. Wrap measures the
        // adapter's items, caps the result at screen width minus background padding, and never
        // goes narrower than the spinner's inner width. For example, a 300 px spinner with 16 px
        // padding each side and 200 px of content gives 268, and 1200 px of content on a 1080 px
        // screen with 8 px background padding gives 1064.
        if (this.spinner.dropDownWidth == -2) {
            SpinnerListAdapter spinnerAdapter = this.adapter;
            SpinnerView spinnerView = this.spinner;
            width = spinnerView.measureContentWidth(spinnerAdapter, this.popup.getBackground());
            int i = spinnerView.getContext().getResources().getDisplayMetrics().widthPixels - spinnerView.spinnerPadding.left - spinnerView.spinnerPadding.right;
            if (width > i) {
                width = i;
            }
            setContentWidth(Math.max(width, spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight));
        } else if (this.spinner.dropDownWidth == -1) {
            setContentWidth(spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight);
        } else {
            setContentWidth(this.spinner.dropDownWidth);
        }
        // Layout direction 1 is RTL, where x = width - paddingRight - popupWidth -
        // horizontalOffset + hOffset, which aligns the popup's right edge to the spinner's inner
        // right edge. In LTR, paddingLeft 16, offset 0 and background left padding 8 give x = 8.
        if (this.spinner.getLayoutDirection() == 1) {
            this.dropDownX = ((spinnerWidth - spinnerPaddingRight) - this.popupWidth) - this.horizontalOffset + hOffset;
        } else {
            this.dropDownX = spinnerPaddingLeft + this.horizontalOffset + hOffset;
        }
    }
}
