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
 * Shortcut list: "add" shows the add icon, "link" shows the link icon with its label, and other
 * types show their bitmap with the type text.
 */
@g
public final class ShortcutAdapter extends n.d.a.a.a.a {

    public ShortcutAdapter() {
        super(R.layout.item_view_shortcut,null, 2);
    }

    @Override
    public void k(BaseViewHolder baseViewHolder, Object o) {
        String string;
        AppEntry appEntry = (AppEntry) o;
        String str = appEntry.type;
        if (Intrinsics.areEqual(str, "add")) {
            n.c.a.b.d(m()).k(R.drawable.ic_add).B((ImageView) baseViewHolder.getView(R.id.app_icon));
            string = m().getString(R.string.add_shortcut);
        } else if (Intrinsics.areEqual(str, "link")) {
            n.c.a.b.d(m()).k(R.drawable.ic_link).B((ImageView) baseViewHolder.getView(R.id.app_icon));
            string = appEntry.label;
        } else {
            j_2 with = n.c.a.b.d(m());
            Bitmap bitmap = appEntry.icon;
            with.i().C(bitmap).a(f.u(k.a_4)).B((ImageView) baseViewHolder.getView(R.id.app_icon));
            string = appEntry.type;
        }
        // The name is set last from whichever branch chose the text.
        baseViewHolder.setText(R.id.app_name, string);
    }

}
