package app.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsalia.free.R;

import app.data.AppEntry;

import kotlin.jvm.internal.Intrinsics;

import n.c.a.j_2;
import n.c.a.n.v.k;
import n.c.a.r.f;

import p.g;

/**
 * Lists app entries; "link" entries show a link icon and their label, all others show their bitmap
 * and their type text.
 */
@g
public final class InstalledAppAdapter extends n.d.a.a.a.a {

    public InstalledAppAdapter() {
        // Binds each item to the item_view_installedapp layout.
        super(R.layout.item_view_installedapp, null, 2);
    }

    @Override
    public void k(BaseViewHolder baseViewHolder, Object o) {
        AppEntry appEntry = (AppEntry) o;
        if (Intrinsics.areEqual(appEntry.type, "link")) {
            j_2 with = n.c.a.b.d(m());
            with.k(R.drawable.ic_link).B((ImageView) baseViewHolder.getView(R.id.app_icon));
            baseViewHolder.setText(R.id.app_name, appEntry.label);
        } else {
            j_2 with2 = n.c.a.b.d(m());
            Bitmap bitmap = appEntry.icon;
            with2.i().C(bitmap).a(f.u(k.a_4)).B((ImageView) baseViewHolder.getView(R.id.app_icon));
            baseViewHolder.setText(R.id.app_name, appEntry.type);
        }
        ((ImageView) baseViewHolder.getView(R.id.app_check)).setSelected(appEntry.selected);
    }

}
