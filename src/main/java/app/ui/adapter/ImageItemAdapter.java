/*
 * Binds an InstalledApp to a proxy item view. It loads the app's icon Drawable with Glide,
 * cross-fading it in, center-cropped and with rounded corners. It shows the app name and marks the
 * select view as selected when the app is selected.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.apps.InstalledApp;
import app.databinding.ItemProxyBinding;

public final class ImageItemAdapter extends ViewBindingAdapter<InstalledApp, ItemProxyBinding> {

    @Override
    public void convert(ViewBindingAdapter.BindingViewHolder<ItemProxyBinding> holder, InstalledApp o) {
        ViewBindingAdapter.BindingViewHolder bindingViewHolder = (ViewBindingAdapter.BindingViewHolder) holder;
        InstalledApp installedApp = (InstalledApp) o;
        ImageView imageView = ((ItemProxyBinding) bindingViewHolder.getViewBinding()).appIcon;
        Drawable appIcon = installedApp.appIcon;
        // The transforms run in order, so CenterCrop fills the view first and RoundedCorners then
        // cuts a 3-pixel radius from the cropped image.
        RequestBuilder<Drawable> transform = Glide.with(imageView).load(appIcon).transition(DrawableTransitionOptions.withCrossFade()).transform(new CenterCrop(), new RoundedCorners(3));
        transform.into(imageView);
        ((ItemProxyBinding) bindingViewHolder.getViewBinding()).appName.setText(installedApp.appName);
        ((ItemProxyBinding) bindingViewHolder.getViewBinding()).appSelect.setSelected(installedApp.selected);
    }

}
