/*
 * Inflates the activity_wifi_home layout and exposes its ConstraintLayout root and sixteen
 * children as final fields. These include seven LottieAnimationView instances, three
 * ConstraintLayout sections, a toolbar and five text views. The three-argument inflate looks up
 * twenty-two children in a fixed order and throws a NullPointerException naming the first missing
 * one. Six of them, top_layout and tv1 to tv5, are required but not kept as fields. The
 * one-argument inflate delegates with no parent, and the constructor only assigns fields and
 * checks nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsalia.free.R;

public final class WifiHomeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * anim1 to anim5 are separate fields tied to IDs anim1 to anim5; each must be a
     * LottieAnimationView in the layout.
     */
    @NonNull
    public final LottieAnimationView anim1;

    @NonNull
    public final LottieAnimationView anim2;

    @NonNull
    public final LottieAnimationView anim3;

    @NonNull
    public final LottieAnimationView anim4;

    @NonNull
    public final LottieAnimationView anim5;

    @NonNull
    public final LottieAnimationView animScanWifi;

    /**
     * These three sections are distinct ConstraintLayout descendants with IDs layout_connected,
     * layout_unconnected and layout_unopened; inflate fails if any is missing.
     */
    @NonNull
    public final ConstraintLayout layoutConnected;

    @NonNull
    public final ConstraintLayout layoutUnconnected;

    @NonNull
    public final ConstraintLayout layoutUnopened;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Typed as the AndroidX appcompat Toolbar, so a platform android.widget.Toolbar in the layout
     * would fail the lookup with ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvGrant;

    @NonNull
    public final TextView tvOpenWifi;

    @NonNull
    public final TextView tvScanStatus;

    @NonNull
    public final TextView tvScanWifi;

    @NonNull
    public final TextView tvWifiSsid;

    /**
     * Takes the root plus all twenty-two looked-up views in lookup order; topLayout and tv1 to tv5
     * are accepted but not assigned to any field.
     */
    public WifiHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView anim1,
                           @NonNull LottieAnimationView anim2, @NonNull LottieAnimationView anim3,
                           @NonNull LottieAnimationView anim4, @NonNull LottieAnimationView anim5,
                           @NonNull LottieAnimationView animScanWifi, @NonNull ConstraintLayout layoutConnected,
                           @NonNull ConstraintLayout layoutUnconnected, @NonNull ConstraintLayout layoutUnopened,
                           @NonNull LottieAnimationView lottieView, @NonNull Toolbar toolbar,
                           @NonNull ConstraintLayout topLayout, @NonNull TextView tv1,
                           @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
                           @NonNull TextView tv5, @NonNull TextView tvGrant, @NonNull TextView tvOpenWifi,
                           @NonNull TextView tvScanStatus, @NonNull TextView tvScanWifi, @NonNull TextView tvWifiSsid) {
        this.rootView = rootView;
        this.anim1 = anim1;
        this.anim2 = anim2;
        this.anim3 = anim3;
        this.anim4 = anim4;
        this.anim5 = anim5;
        this.animScanWifi = animScanWifi;
        this.layoutConnected = layoutConnected;
        this.layoutUnconnected = layoutUnconnected;
        this.layoutUnopened = layoutUnopened;
        this.lottieView = lottieView;
        this.toolbar = toolbar;
        this.tvGrant = tvGrant;
        this.tvOpenWifi = tvOpenWifi;
        this.tvScanStatus = tvScanStatus;
        this.tvScanWifi = tvScanWifi;
        this.tvWifiSsid = tvWifiSsid;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root's layout_ attributes
        // get no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiHomeBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot is always false. When attachToParent is true, the addView below attaches
        // the root instead, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_wifi_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        missingId:
        {
            // The animation views are checked first, so a layout lacking both anim3 and tv_grant
            // reports anim3.
            id = R.id.anim1;
            LottieAnimationView anim1 = root.findViewById(id);
            if (anim1 == null) {
                break missingId;
            }

            id = R.id.anim2;
            LottieAnimationView anim2 = root.findViewById(id);
            if (anim2 == null) {
                break missingId;
            }

            id = R.id.anim3;
            LottieAnimationView anim3 = root.findViewById(id);
            if (anim3 == null) {
                break missingId;
            }

            id = R.id.anim4;
            LottieAnimationView anim4 = root.findViewById(id);
            if (anim4 == null) {
                break missingId;
            }

            id = R.id.anim5;
            LottieAnimationView anim5 = root.findViewById(id);
            if (anim5 == null) {
                break missingId;
            }

            id = R.id.anim_scan_wifi;
            LottieAnimationView animScanWifi = root.findViewById(id);
            if (animScanWifi == null) {
                break missingId;
            }

            // Each section is looked up from root, so it may sit at any depth in the tree, not
            // only as a direct child.
            id = R.id.layout_connected;
            ConstraintLayout layoutConnected = root.findViewById(id);
            if (layoutConnected == null) {
                break missingId;
            }

            id = R.id.layout_unconnected;
            ConstraintLayout layoutUnconnected = root.findViewById(id);
            if (layoutUnconnected == null) {
                break missingId;
            }

            id = R.id.layout_unopened;
            ConstraintLayout layoutUnopened = root.findViewById(id);
            if (layoutUnopened == null) {
                break missingId;
            }

            id = R.id.lottieView;
            LottieAnimationView lottieView = root.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = root.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // top_layout and tv1 to tv5 are checked like the others. Removing any of them from the
            // layout makes inflate throw, even though no field exposes them.
            id = R.id.top_layout;
            ConstraintLayout topLayout = root.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = root.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = root.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = root.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = root.findViewById(id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = root.findViewById(id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv_grant;
            TextView tvGrant = root.findViewById(id);
            if (tvGrant == null) {
                break missingId;
            }

            id = R.id.tv_open_wifi;
            TextView tvOpenWifi = root.findViewById(id);
            if (tvOpenWifi == null) {
                break missingId;
            }

            id = R.id.tv_scan_status;
            TextView tvScanStatus = root.findViewById(id);
            if (tvScanStatus == null) {
                break missingId;
            }

            id = R.id.tv_scan_wifi;
            TextView tvScanWifi = root.findViewById(id);
            if (tvScanWifi == null) {
                break missingId;
            }

            id = R.id.tv_wifi_ssid;
            TextView tvWifiSsid = root.findViewById(id);
            if (tvWifiSsid == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which is also the lookup
            // order. A reordered list of same-typed views would still compile but swap fields, for
            // example anim1 and anim2.
            return new WifiHomeBinding((ConstraintLayout) root, anim1, anim2, anim3, anim4, anim5,
                    animScanWifi, layoutConnected, layoutUnconnected, layoutUnopened, lottieView,
                    toolbar, topLayout, tv1, tv2, tv3, tv4, tv5, tvGrant, tvOpenWifi, tvScanStatus,
                    tvScanWifi, tvWifiSsid);
        }
        // id still names the failed lookup, because every check sets it just before calling
        // findViewById; getResourceName turns it into its package:type/name text.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
