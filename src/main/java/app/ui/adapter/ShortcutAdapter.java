/*
 * Binds shortcut tiles from AppEntry rows, where the package names "add" and "link" mark special
 * tiles instead of real apps.
 */
package app.ui.adapter;

import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsalia.free.R;
import app.data.AppEntry;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutAdapter extends BaseQuickAdapter<AppEntry, BaseViewHolder> {

    public ShortcutAdapter() {
        super(R.layout.item_view_shortcut);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AppEntry o) {
        String string;
        AppEntry appEntry = (AppEntry) o;
        String str = appEntry.packageName;
        // "add" shows the add icon with the add_shortcut string, and "link" shows the link icon
        // with the entry's appName. Any other entry shows its own icon with its package name; the
        // chosen label is set once after the branch.
        if (Intrinsics.areEqual(str, "add")) {
            Glide.with(getContext()).load(R.drawable.ic_add).into((ImageView) baseViewHolder.getView(R.id.app_icon));
            string = getContext().getString(R.string.add_shortcut);
        } else if (Intrinsics.areEqual(str, "link")) {
            Glide.with(getContext()).load(R.drawable.ic_link).into((ImageView) baseViewHolder.getView(R.id.app_icon));
            string = appEntry.appName;
        } else {
            Glide.with(getContext()).load(appEntry.appIcon).into((ImageView) baseViewHolder.getView(R.id.app_icon));
            string = appEntry.packageName;
        }
        baseViewHolder.setText(R.id.app_name, string);
    }

}
