/*
 * Inflates the activity_wifi_report layout and exposes its ConstraintLayout root and six children:
 * a FrameLayout with ID adView, an ImageView, a line view, a toolbar and two text views. The
 * three-argument inflate also requires top_layout, which is not kept as a field. It checks all
 * seven children in a fixed order and throws a NullPointerException naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.R;

public final class WifiReportBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adView;

    /**
     * ivResult and tvResult come from IDs iv_result and tv_result; their types must match, or the
     * lookups throw ClassCastException.
     */
    @NonNull
    public final ImageView ivResult;

    /**
     * Typed as plain View, so any view class may carry the line ID.
     */
    @NonNull
    public final View line;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvNearby;

    @NonNull
    public final TextView tvResult;

    /**
     * Takes eight views in lookup order; topLayout is received but not assigned.
     */
    public WifiReportBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
                             @NonNull ImageView ivResult, @NonNull View line,
                             @NonNull Toolbar toolbar, @NonNull ConstraintLayout topLayout,
                             @NonNull TextView tvNearby, @NonNull TextView tvResult) {
        this.rootView = rootView;
        this.adView = adView;
        this.ivResult = ivResult;
        this.line = line;
        this.toolbar = toolbar;
        this.tvNearby = tvNearby;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the caller responsible for
        // placing the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiReportBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is always false. The attaching, when asked for, is done by addView below
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_wifi_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        missingId:
        {
            id = R.id.adView;
            FrameLayout adView = root.findViewById(id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.iv_result;
            ImageView ivResult = root.findViewById(id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.line;
            View line = root.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = root.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // top_layout is required even without a field; a layout missing it makes inflate throw
            // with its name.
            id = R.id.top_layout;
            ConstraintLayout topLayout = root.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv_nearby;
            TextView tvNearby = root.findViewById(id);
            if (tvNearby == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = root.findViewById(id);
            if (tvResult == null) {
                break missingId;
            }

            // Argument order must match the constructor. tvNearby and tvResult share a type, so
            // swapping them would compile but cross the fields.
            return new WifiReportBinding((ConstraintLayout) root, adView, ivResult, line,
                    toolbar, topLayout, tvNearby, tvResult);
        }
        // For example, if only tv_nearby is absent, the first five checks pass and the message
        // ends with tv_nearby's resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
