/*
 * Abstract ItemViewHolder that only passes its view to the superclass.
 */
package unnamed;

import android.view.View;

public abstract class BaseViewHolder extends ItemViewHolder {
   public BaseViewHolder(View view) {
      super(view);
   }
}
