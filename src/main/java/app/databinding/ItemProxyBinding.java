/*
 * Inflates the item_proxy layout and exposes its ConstraintLayout root with two ImageViews and a
 * TextView, all required. The three-argument inflate finds them in the order appIcon, appName,
 * appSelect and throws a NullPointerException naming the first ID not found. The one-argument form
 * inflates with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.R;

public final class ItemProxyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Field types fix the view classes: appIcon and appSelect must be ImageViews and appName a
     * TextView, or the lookups in inflate throw ClassCastException.
     */
    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appName;

    @NonNull
    public final ImageView appSelect;

    public ItemProxyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
                            @NonNull TextView appName, @NonNull ImageView appSelect) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
        this.appSelect = appSelect;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProxyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_width and layout_height on the root produce no LayoutParams until
        // the view is attached elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProxyBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Here the parent, if any, only shapes the root's LayoutParams. The addView below attaches
        // the root and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_proxy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        missingId:
        {
            id = R.id.appIcon;
            ImageView appIcon = root.findViewById(id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.appName;
            TextView appName = root.findViewById(id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.appSelect;
            ImageView appSelect = root.findViewById(id);
            if (appSelect == null) {
                break missingId;
            }

            // All three views exist at this point, so every field of the new binding is non-null.
            return new ItemProxyBinding((ConstraintLayout) root, appIcon, appName, appSelect);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
