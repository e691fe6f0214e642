package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.apps.InstalledApp;
import app.databinding.ItemProxyBinding;

import n.c.a.n.x.c.i;
import n.c.a.n.x.c.z;

import p.g;

/**
 * Shows an app's icon, name and selection state in a proxy item binding.
 */
@g
public final class ImageItemAdapter extends ViewBindingAdapter {

    @Override
    public void k(BaseViewHolder holder, Object o) {
        ViewBindingAdapter.BindingViewHolder bindingViewHolder = (ViewBindingAdapter.BindingViewHolder) holder;
        InstalledApp installedApp = (InstalledApp) o;
        ImageView imageView = ((ItemProxyBinding) bindingViewHolder.getBinding()).appIcon;
        Drawable appIcon = installedApp.appIcon;
        // The icon is loaded from the drawable with two transforms applied.
        n.c.a.r.a transform = n.c.a.b.e(imageView).l(appIcon).E(n.c.a.n.x.e.c.b()).s(new i(), new z(3));
        ((n.c.a.i) transform).B(imageView);
        ((ItemProxyBinding) bindingViewHolder.getBinding()).appName.setText(installedApp.appName);
        ((ItemProxyBinding) bindingViewHolder.getBinding()).appSelect.setSelected(installedApp.selected);
    }

}
