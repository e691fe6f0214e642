package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsalia.free.R;
import com.ralsalia.free.net.model.VpnModel$Server;

import app.databinding.ServerItemBinding;
import app.vpn.openvpn.core.CoroutineHelpers;

import n.c.a.n.x.c.i;
import n.c.a.n.x.c.z;

import p.g;

/**
 * Shows servers; the row at position 0 shows only the fastest-server line, all other rows show the
 * normal server layout.
 */
@g
public final class ServerAdapter extends ViewBindingAdapter {

    @Override
    public void k(BaseViewHolder holder, Object o) {
        ViewBindingAdapter.BindingViewHolder bindingViewHolder = (ViewBindingAdapter.BindingViewHolder) holder;
        VpnModel$Server server = (VpnModel$Server) o;
        boolean isFirst = true;
        boolean showFastest = bindingViewHolder.getAdapterPosition() == 0;
        View view = ((ServerItemBinding) bindingViewHolder.getBinding()).fastestServerName;
        // Visibility 0 is VISIBLE and 8 is GONE.
        view.setVisibility(showFastest ? 0 : 8);
        View view2 = ((ServerItemBinding) bindingViewHolder.getBinding()).serverLayout;
        if (bindingViewHolder.getAdapterPosition() != 0) {
            isFirst = false;
        }
        // isFirst ^ true is the negation of isFirst, so the normal server layout is hidden only at
        // position 0.
        view2.setVisibility(isFirst ^ true ? 0 : 8);
        ((ServerItemBinding) bindingViewHolder.getBinding()).fastestServerName.setText(m().getString(R.string.fastest_server) + '-' + server.getCountry() + '-' + server.getCity());
        ((ServerItemBinding) bindingViewHolder.getBinding()).serverName.setText(server.getCountry() + '-' + server.getCity());
        ImageView imageView = ((ServerItemBinding) bindingViewHolder.getBinding()).serverIcon;
        // The flag image is loaded from a URI built from the country.
        n.c.a.r.a transform = n.c.a.b.e(imageView).i().C(CoroutineHelpers.flagUri(server.getCountry())).E(n.c.a.n.x.e.c.b()).s(new i(), new z(3));
        ((n.c.a.i) transform).B(imageView);
        TextView textView = ((ServerItemBinding) bindingViewHolder.getBinding()).serverPing;
        Context context = m();
        Object[] formatArgs = new Object[1];
        Float ping = server.getPing();
        // A missing ping shows as 1000; a value is truncated, so 153.7 shows as 153.
        formatArgs[0] = ping == null ? 1000 : (int) ping.floatValue();
        textView.setText(context.getString(R.string.delay_time, formatArgs));
        Number ping2 = server.getPing();
        // A ping above 200 gets a yellow color and any other known ping gets green; with no ping
        // the text color is left unchanged.
        if (ping2 != null) {
            ((ServerItemBinding) bindingViewHolder.getBinding()).serverPing.setTextColor(Color.parseColor(ping2.floatValue() > 200.0f ? "#F5DD56" : "#33D16B"));
        }
        ((ServerItemBinding) bindingViewHolder.getBinding()).serverSelect.setSelected(server.getSelected());
        // VIP servers get the vip label and background and return early; all others get the free
        // label.
        if (server.isVip()) {
            ((ServerItemBinding) bindingViewHolder.getBinding()).serverType.setText(m().getString(R.string.vip));
            ((ServerItemBinding) bindingViewHolder.getBinding()).serverType.setBackgroundResource(R.drawable.shape_server_vip_bg);
            return;
        }
        ((ServerItemBinding) bindingViewHolder.getBinding()).serverType.setText(m().getString(R.string.free));
        ((ServerItemBinding) bindingViewHolder.getBinding()).serverType.setBackgroundResource(R.drawable.shape_server_free_bg);
    }

}
