/*
 * Inflates the activity_wifi_list layout and exposes its ConstraintLayout root and nine children
 * as final fields. These include a RecyclerView, a LottieAnimationView, two ConstraintLayout
 * sections, a toolbar and two text views. The three-argument inflate requires twelve children,
 * checked in a fixed order, and throws a NullPointerException naming the first missing ID.
 * iv_hook, iv_security and tv_title are among the required ones, but no field keeps them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsalia.free.R;

public final class WifiListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the btn_scan element may be any view class without failing the
     * lookup; callers get only View methods from it.
     */
    @NonNull
    public final View btnScan;

    @NonNull
    public final ConstraintLayout layoutScanResult;

    @NonNull
    public final ConstraintLayout layoutScanning;

    @NonNull
    public final View line;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * This is the AndroidX RecyclerView, so a framework or other list class under this ID would
     * fail the lookup with ClassCastException.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvSsid;

    /**
     * Receives the root and the twelve looked-up views in lookup order; ivHook, ivSecurity and
     * tvTitle are taken but not stored.
     */
    public WifiListBinding(@NonNull ConstraintLayout rootView, @NonNull View btnScan,
                           @NonNull ImageView ivHook, @NonNull ImageView ivSecurity,
                           @NonNull ConstraintLayout layoutScanResult,
                           @NonNull ConstraintLayout layoutScanning, @NonNull View line,
                           @NonNull LottieAnimationView lottieView, @NonNull RecyclerView recyclerView,
                           @NonNull Toolbar toolbar, @NonNull TextView tvSpeed, @NonNull TextView tvSsid,
                           @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnScan = btnScan;
        this.layoutScanResult = layoutScanResult;
        this.layoutScanning = layoutScanning;
        this.line = line;
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvSpeed = tvSpeed;
        this.tvSsid = tvSsid;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout_ attributes are not turned into LayoutParams at
        // this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiListBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflates detached in every case. The optional parent only supplies LayoutParams, and
        // addView below needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_wifi_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        missingId:
        {
            id = R.id.btn_scan;
            View btnScan = root.findViewById(id);
            if (btnScan == null) {
                break missingId;
            }

            // Both image views are required here even though the binding exposes neither; a layout
            // without iv_hook throws with that ID.
            id = R.id.iv_hook;
            ImageView ivHook = root.findViewById(id);
            if (ivHook == null) {
                break missingId;
            }

            id = R.id.iv_security;
            ImageView ivSecurity = root.findViewById(id);
            if (ivSecurity == null) {
                break missingId;
            }

            id = R.id.layout_scan_result;
            ConstraintLayout layoutScanResult = root.findViewById(id);
            if (layoutScanResult == null) {
                break missingId;
            }

            id = R.id.layout_scanning;
            ConstraintLayout layoutScanning = root.findViewById(id);
            if (layoutScanning == null) {
                break missingId;
            }

            id = R.id.line;
            View line = root.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lottieView;
            LottieAnimationView lottieView = root.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = root.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = root.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // tv_speed and tv_ssid are looked up anywhere under root, not just among its direct
            // children.
            id = R.id.tv_speed;
            TextView tvSpeed = root.findViewById(id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_ssid;
            TextView tvSsid = root.findViewById(id);
            if (tvSsid == null) {
                break missingId;
            }

            // tv_title is the last check, so it is reported only when every earlier view was
            // found.
            id = R.id.tv_title;
            TextView tvTitle = root.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Same-typed arguments such as tvSpeed and tvSsid must keep this order; swapping them
            // would compile but bind each field to the other view.
            return new WifiListBinding((ConstraintLayout) root, btnScan, ivHook, ivSecurity,
                    layoutScanResult, layoutScanning, line, lottieView, recyclerView, toolbar,
                    tvSpeed, tvSsid, tvTitle);
        }
        // id was set just before the failing findViewById, so the message names that view's
        // resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
