/*
 * Binds a VpnModel.Server to a server list row. The row at adapter position 0 shows only the
 * fastest-server title, and every other row shows only the regular server layout. Every row also
 * gets a flag image loaded from the country, a ping label, a selected state and a VIP or free
 * badge.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ralsalia.free.R;
import com.ralsalia.free.net.model.VpnModel;
import app.databinding.ServerItemBinding;
import core.util.AppUtils;

public final class ServerAdapter extends ViewBindingAdapter<VpnModel.Server, ServerItemBinding> {

    @Override
    public void convert(ViewBindingAdapter.BindingViewHolder<ServerItemBinding> holder, VpnModel.Server o) {
        ViewBindingAdapter.BindingViewHolder bindingViewHolder = (ViewBindingAdapter.BindingViewHolder) holder;
        VpnModel.Server server = (VpnModel.Server) o;
        boolean isFirst = true;
        // Visibility 0 is VISIBLE and 8 is GONE, so the fastest-server title appears only in the
        // row at position 0.
        boolean showFastest = bindingViewHolder.getAdapterPosition() == 0;
        View view = ((ServerItemBinding) bindingViewHolder.getViewBinding()).fastestServerName;
        view.setVisibility(showFastest ? 0 : 8);
        View view2 = ((ServerItemBinding) bindingViewHolder.getViewBinding()).serverLayout;
        if (bindingViewHolder.getAdapterPosition() != 0) {
            isFirst = false;
        }
        // isFirst ^ true inverts isFirst, so the server layout is shown on every row but the
        // first, which is the opposite of the title above.
        view2.setVisibility(isFirst ^ true ? 0 : 8);
        ((ServerItemBinding) bindingViewHolder.getViewBinding()).fastestServerName.setText(getContext().getString(R.string.fastest_server) + '-' + server.getCountry() + '-' + server.getCity());
        ((ServerItemBinding) bindingViewHolder.getViewBinding()).serverName.setText(server.getCountry() + '-' + server.getCity());
        ImageView imageView = ((ServerItemBinding) bindingViewHolder.getViewBinding()).serverIcon;
        // AppUtils.getFlagUri turns the country into the flag image loaded here, which is
        // center-cropped with 3-pixel rounded corners and cross-faded in.
        RequestBuilder<Drawable> transform = Glide.with(imageView).asDrawable().load(AppUtils.getFlagUri(server.getCountry())).transition(DrawableTransitionOptions.withCrossFade()).transform(new CenterCrop(), new RoundedCorners(3));
        transform.into(imageView);
        TextView textView = ((ServerItemBinding) bindingViewHolder.getViewBinding()).serverPing;
        Context context = getContext();
        Object[] formatArgs = new Object[1];
        Float ping = server.getPing();
        // A missing ping is shown as 1000. A known ping is truncated toward zero, so 85.9 is shown
        // as 85.
        formatArgs[0] = ping == null ? 1000 : (int) ping.floatValue();
        textView.setText(context.getString(R.string.delay_time, formatArgs));
        Number ping2 = server.getPing();
        // Only a known ping sets the color: above 200 gives #F5DD56, and 200 or less gives
        // #33D16B, so exactly 200.0 stays green.
        if (ping2 != null) {
            ((ServerItemBinding) bindingViewHolder.getViewBinding()).serverPing.setTextColor(Color.parseColor(ping2.floatValue() > 200.0f ? "#F5DD56" : "#33D16B"));
        }
        ((ServerItemBinding) bindingViewHolder.getViewBinding()).serverSelect.setSelected(server.getSelected());
        // VIP servers get the vip label and background and return early; all other servers fall
        // through to the free label and background.
        if (server.isVip()) {
            ((ServerItemBinding) bindingViewHolder.getViewBinding()).serverType.setText(getContext().getString(R.string.vip));
            ((ServerItemBinding) bindingViewHolder.getViewBinding()).serverType.setBackgroundResource(R.drawable.shape_server_vip_bg);
            return;
        }
        ((ServerItemBinding) bindingViewHolder.getViewBinding()).serverType.setText(getContext().getString(R.string.free));
        ((ServerItemBinding) bindingViewHolder.getViewBinding()).serverType.setBackgroundResource(R.drawable.shape_server_free_bg);
    }

}
