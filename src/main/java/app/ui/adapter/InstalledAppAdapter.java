/*
 * Binds AppEntry rows for the item_view_installedapp layout through BaseQuickAdapter, setting an
 * icon, a label and a check view whose selected state follows the entry.
 */
package app.ui.adapter;

import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsalia.free.R;
import app.data.AppEntry;
import kotlin.jvm.internal.Intrinsics;

public final class InstalledAppAdapter extends BaseQuickAdapter<AppEntry, BaseViewHolder> {

    public InstalledAppAdapter() {
        super(R.layout.item_view_installedapp);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AppEntry o) {
        AppEntry appEntry = (AppEntry) o;
        // An entry whose package name is "link" is a link row: it shows the bundled link icon with
        // its appName. Every other entry shows its own icon with its package name as the label.
        if (Intrinsics.areEqual(appEntry.packageName, "link")) {
            Glide.with(getContext()).load(R.drawable.ic_link).into((ImageView) baseViewHolder.getView(R.id.app_icon));
            baseViewHolder.setText(R.id.app_name, appEntry.appName);
        } else {
            Glide.with(getContext()).load(appEntry.appIcon).into((ImageView) baseViewHolder.getView(R.id.app_icon));
            baseViewHolder.setText(R.id.app_name, appEntry.packageName);
        }
        ((ImageView) baseViewHolder.getView(R.id.app_check)).setSelected(appEntry.selected);
    }

}
