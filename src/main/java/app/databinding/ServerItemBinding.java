/*
 * Holds typed references to the views of one server list row and builds them from the
 * item_server_view layout. inflate inflates the layout without attaching it, adds it to the parent
 * only when asked, then looks up each of the seven child views by ID in a fixed order. The first
 * view not found stops the search and becomes an exception naming that ID, so a returned binding
 * has every field set. getRoot hands back the root ConstraintLayout for use as the row's view.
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

public final class ServerItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView fastestServerName;

    public final ImageView serverIcon;

    public final ConstraintLayout serverLayout;

    public final TextView serverName;

    public final TextView serverPing;

    public final ImageView serverSelect;

    public final TextView serverType;

    /**
     * Stores the views as given, with no null checks; inflate is the path that makes sure they are
     * all present.
     */
    public ServerItemBinding(ConstraintLayout rootView, TextView fastestServerName, ImageView serverIcon, ConstraintLayout serverLayout, TextView serverName, TextView serverPing, ImageView serverSelect, TextView serverType) {
        this.root = rootView;
        this.fastestServerName = fastestServerName;
        this.serverIcon = serverIcon;
        this.serverLayout = serverLayout;
        this.serverName = serverName;
        this.serverPing = serverPing;
        this.serverSelect = serverSelect;
        this.serverType = serverType;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so layout attributes that need a parent are not applied and the
     * caller must add the root itself.
     */
    public static ServerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ServerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand afterwards, so the parent
        // still supplies layout parameters; parent must not be null when attachToParent is true,
        // or addView throws.
        View root = inflater.inflate(R.layout.item_server_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // id keeps the last ID tried, so after a break it names the view that was missing.
        int id;
        // Each break leaves this labelled block early and skips the return, falling through to the
        // error path below.
        missingId: {
            id = R.id.fastest_server_name;
            TextView fastestServerName = (TextView) root.findViewById(id);
            if (fastestServerName == null) {
                break missingId;
            }

            id = R.id.server_icon;
            ImageView serverIcon = (ImageView) root.findViewById(id);
            if (serverIcon == null) {
                break missingId;
            }

            id = R.id.server_layout;
            ConstraintLayout serverLayout = (ConstraintLayout) root.findViewById(id);
            if (serverLayout == null) {
                break missingId;
            }

            id = R.id.server_name;
            TextView serverName = (TextView) root.findViewById(id);
            if (serverName == null) {
                break missingId;
            }

            id = R.id.server_ping;
            TextView serverPing = (TextView) root.findViewById(id);
            if (serverPing == null) {
                break missingId;
            }

            id = R.id.server_select;
            ImageView serverSelect = (ImageView) root.findViewById(id);
            if (serverSelect == null) {
                break missingId;
            }

            id = R.id.server_type;
            TextView serverType = (TextView) root.findViewById(id);
            if (serverType == null) {
                break missingId;
            }

            // The cast assumes the layout's top-level element is a ConstraintLayout; any other
            // type throws ClassCastException.
            return new ServerItemBinding((ConstraintLayout) root, fastestServerName, serverIcon,
                    serverLayout, serverName, serverPing, serverSelect, serverType);
        }
        // getResourceName turns the numeric ID into its full resource name for the message; for
        // example, a missing server_ping gives a name ending in id/server_ping.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
