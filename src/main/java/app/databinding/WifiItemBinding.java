/*
 * Binds one Wi-Fi list row from item_wifi_view and gives typed access to its selected-state icon,
 * signal icon, content text and SSID text. inflate inflates the layout without attaching it and
 * adds it to the parent only when asked. It then resolves the four child views in order. A missing
 * one aborts with an exception naming its ID, instead of returning a partly filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.R;

public final class WifiItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView selectedIcon;

    public final ImageView signalIcon;

    public final TextView content;

    public final TextView ssid;

    public WifiItemBinding(ConstraintLayout rootView, ImageView selectedIcon, ImageView signalIcon, TextView content, TextView ssid) {
        this.root = rootView;
        this.selectedIcon = selectedIcon;
        this.signalIcon = signalIcon;
        this.content = content;
        this.ssid = ssid;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static WifiItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WifiItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately lets the parent's layout parameters
        // apply while keeping the add optional; parent is needed only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_wifi_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        int id;
        // Lookups run in a fixed order, so when several views are missing only the first one is
        // reported, for example the selected icon before the signal icon.
        missingId: {
            id = R.id.iv_wifi_selected;
            ImageView selectedIcon = (ImageView) root.findViewById(id);
            if (selectedIcon == null) {
                break missingId;
            }

            id = R.id.iv_wifi_signal;
            ImageView signalIcon = (ImageView) root.findViewById(id);
            if (signalIcon == null) {
                break missingId;
            }

            id = R.id.tv_wifi_content;
            TextView content = (TextView) root.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_wifi_ssid;
            TextView ssid = (TextView) root.findViewById(id);
            if (ssid == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root must be a ConstraintLayout or
            // the cast throws.
            return new WifiItemBinding((ConstraintLayout) root, selectedIcon, signalIcon, content,
                    ssid);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
