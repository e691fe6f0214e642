/*
 * Binds the Wi-Fi input layout and exposes its text field, close control, connect control and
 * divider view as typed fields. inflate works like the other bindings. It inflates the layout
 * unattached, adds it to the parent only when asked, then checks five IDs in order and throws on
 * the first missing one. A returned binding therefore comes from a layout where all five views
 * exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.R;

public final class WifiInputBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final EditText input;

    public final ImageView closeButton;

    public final TextView connectButton;

    public final View divider;

    public WifiInputBinding(ConstraintLayout rootView, EditText input, ImageView closeButton, TextView connectButton, TextView ssid, View divider) {
        this.root = rootView;
        this.input = input;
        this.closeButton = closeButton;
        this.connectButton = connectButton;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static WifiInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WifiInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_wifi_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        int id;
        // The first null lookup breaks out with id still holding the missing view's ID, which the
        // exception after the block reports.
        missingId: {
            id = R.id.et_input;
            EditText input = (EditText) root.findViewById(id);
            if (input == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeButton = (ImageView) root.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tv_connect;
            TextView connectButton = (TextView) root.findViewById(id);
            if (connectButton == null) {
                break missingId;
            }

            id = R.id.tv_ssid;
            TextView ssid = (TextView) root.findViewById(id);
            if (ssid == null) {
                break missingId;
            }

            // The divider is looked up as a plain View, so a view of any type with this ID
            // satisfies the check.
            id = R.id.view;
            View divider = root.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            return new WifiInputBinding((ConstraintLayout) root, input, closeButton, connectButton,
                    ssid, divider);
        }
        // The message carries the full resource name, which ties the failure to one layout and ID
        // pair.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
