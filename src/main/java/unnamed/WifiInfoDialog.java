/*
 * A dialog fragment that the caller fills through title and items before it is shown; onCreateView
 * inflates the dialog layout, sets the title text, then inflates one row per item in list order
 * and appends each row under the list container.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evvivan.wifisignalstrengthmeterpro.R;
import com.evvivan.wifisignalstrengthmeterpro.model.WiFiInfoModel;

import java.util.ArrayList;

/**
 * The Wi-Fi details dialog: a title over one row per WiFiInfoModel.
 */
public final class WifiInfoDialog extends DialogFragment {
    /**
     * Read only in onCreateView, so items added after the view exists appear only when the view is
     * created again.
     */
    public final ArrayList<WiFiInfoModel> items = new ArrayList<>();
    public String title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_wifi_info, container, false);
        ((TextView) root.findViewById(R.id.tv_title)).setText(title);
        LinearLayout list = root.findViewById(R.id.ll_items);
        for (WiFiInfoModel item : items) {
            // Passing list with attachToRoot false gives the row the list's layout params without
            // attaching it; addView below does the attaching.
            View row = inflater.inflate(R.layout.item_wifi_info, list, false);
            ((ImageView) row.findViewById(R.id.iv_icon)).setImageResource(item.getIcon());
            ((TextView) row.findViewById(R.id.tv_header)).setText(item.getHeader());
            ((TextView) row.findViewById(R.id.tv_des)).setText(item.getDes());
            list.addView(row);
        }
        return root;
    }
}
