/*
 * Binds one Wi-Fi scan result to a list row. It picks a signal icon from the signal strength,
 * shows the SSID and a password status text based on the security and saved state, and highlights
 * the row of the network currently connected. Saved networks and connection info come from
 * WifiController's shared state, so rows only reflect changes to that state after the list is
 * refreshed.
 */
package app.wifi;

import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsalia.free.R;

import app.coroutine.CoroutineHelpers;
import app.databinding.WifiItemBinding;
import app.ui.adapter.ViewBindingAdapter;
import app.ui.adapter.ViewBindingAdapter.BindingViewHolder;

import kotlin.text.StringsKt;

public final class WifiScanItemConverter extends ViewBindingAdapter<ScanResult, WifiItemBinding> {
    @Override
    public void convert(BindingViewHolder<WifiItemBinding> holder, ScanResult item) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        ScanResult scanResult2 = (ScanResult) item;
        // With 4 levels the RSSI in dBm is mapped to 0 to 3; for example, -95 dBm gives 0 and -50
        // dBm gives 3.
        int calculateSignalLevel = WifiManager.calculateSignalLevel(scanResult2.level, 4);
        // Level 0 goes to the else branch, which shows the no-signal icon.
        if (calculateSignalLevel != 0) {
            if (calculateSignalLevel == 1) {
                ImageView imageView2 = ((WifiItemBinding) bindingViewHolder.getViewBinding()).signalIcon;
                // Glide loads the drawable resource with a cross-fade and a center crop; the level
                // branches differ only in which drawable they load.
                Glide.with(imageView2).load(Integer.valueOf(R.drawable.i_wif_shortof))
                        .transition(DrawableTransitionOptions.withCrossFade()).transform(new CenterCrop()).into(imageView2);
            } else if (calculateSignalLevel == 2) {
                ImageView imageView3 = ((WifiItemBinding) bindingViewHolder.getViewBinding()).signalIcon;
                Glide.with(imageView3).load(Integer.valueOf(R.drawable.i_wif_middle))
                        .transition(DrawableTransitionOptions.withCrossFade()).transform(new CenterCrop()).into(imageView3);
            } else if (calculateSignalLevel == 3 || calculateSignalLevel == 4) {
                ImageView imageView4 = ((WifiItemBinding) bindingViewHolder.getViewBinding()).signalIcon;
                Glide.with(imageView4).load(Integer.valueOf(R.drawable.i_wif_good))
                        .transition(DrawableTransitionOptions.withCrossFade()).transform(new CenterCrop()).into(imageView4);
            }
        } else {
            ImageView imageView5 = ((WifiItemBinding) bindingViewHolder.getViewBinding()).signalIcon;
            Glide.with(imageView5).load(Integer.valueOf(R.drawable.i_wif_none))
                    .transition(DrawableTransitionOptions.withCrossFade()).transform(new CenterCrop()).into(imageView5);
        }
        ((WifiItemBinding) bindingViewHolder.getViewBinding()).ssid.setText(scanResult2.SSID);
        // Secured saved networks, secured unsaved networks and open networks each get their own
        // text. These are the same tests the item click handler uses to choose between the popup
        // and a direct connect.
        if (CoroutineHelpers.isSecured(scanResult2)) {
            if (WifiController.INSTANCE.isSavedNetwork(scanResult2)) {
                TextView textView2 = ((WifiItemBinding) bindingViewHolder.getViewBinding()).content;
                Context m2 = getContext();
                textView2.setText(m2.getString(R.string.have_wifi_passwrod));
            } else {
                TextView textView3 = ((WifiItemBinding) bindingViewHolder.getViewBinding()).content;
                Context m3 = getContext();
                textView3.setText(m3.getString(R.string.password_required));
            }
        } else {
            TextView textView4 = ((WifiItemBinding) bindingViewHolder.getViewBinding()).content;
            Context m4 = getContext();
            textView4.setText(m4.getString(R.string.no_password));
        }
        // Without connection info nothing below runs, so neither the selected icon nor the
        // background is set for this row.
        WifiInfo currentWifi = WifiController.wifiInfo.getValue();
        if (currentWifi != null) {
            String str = scanResult2.SSID;
            String ssid = currentWifi.getSSID();
            // Scan SSIDs are unquoted while WifiInfo wraps them in quotes, so the quotes are
            // stripped before comparing; for example, Cafe then matches "Cafe".
            if (kotlin.jvm.internal.Intrinsics.areEqual(str, StringsKt.replace(ssid, "\"", "", false))) {
                View imageView6 = ((WifiItemBinding) bindingViewHolder.getViewBinding()).selectedIcon;
                imageView6.setVisibility(View.VISIBLE);
                View view = bindingViewHolder.itemView;
                // For the connected row, the selected icon is shown and the highlight background
                // is set, and the early return skips the reset below.
                view.setBackgroundColor(Color.parseColor("#394368"));
                return;
            }
            // Every other row is reset explicitly because row views are recycled and may still
            // carry a previous row's highlight.
            View imageView7 = ((WifiItemBinding) bindingViewHolder.getViewBinding()).selectedIcon;
            imageView7.setVisibility(View.GONE);
            View view2 = bindingViewHolder.itemView;
            view2.setBackgroundColor(Color.parseColor("#2A3458"));
        }
    }
}
