/*
 * Observer that refreshes MainActivity's fastest-server area each time a new server value arrives.
 * It loads the country's flag through Glide into fastestServerIcon with a cross-fade, a center
 * crop and 3-pixel rounded corners. It then sets the location label to the country and city joined
 * by a hyphen. The value is cast to VpnModel.Server, and the activity's binding must already be
 * set, or the non-null check throws.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ralsalia.free.net.model.VpnModel;
import com.ralsalia.free.ui.MainActivity;

import app.databinding.ActivityMainBinding;
import core.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FastestServerObserver implements Observer {
    public final MainActivity activity;

    public FastestServerObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        MainActivity activity=this.activity;
        VpnModel.Server server=(VpnModel.Server)value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ViewBinding binding = activity.binding;
        Intrinsics.checkNotNull(binding);
        ImageView icon = ((ActivityMainBinding) binding).fastestServerIcon;
        Intrinsics.checkNotNullExpressionValue(icon, "binding.fastestServerIcon");
        // The flag image is found from the country alone; the city appears only in the label text.
        Uri flagUri = AppUtils.getFlagUri(server.getCountry());
        RequestBuilder<Drawable> request = Glide.with(icon).asDrawable().load(flagUri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new CenterCrop(), new RoundedCorners(3));
        // This text serves only as the message if the null check on the request fails.
        String msg = "with(this).load(any)\n        .transition(DrawableTransitionOptions.withCrossFade())\n        .transform(CenterCrop(),RoundedCorners(3))";
        Intrinsics.checkNotNullExpressionValue(request, msg);
        request.into(icon);
        // The label joins the two fields with a hyphen, e.g. country US and city Dallas give
        // US-Dallas.
        ViewBinding binding2 = activity.binding;
        Intrinsics.checkNotNull(binding2);
        ((ActivityMainBinding) binding2).serverLocation.setText(server.getCountry() + "-" + server.getCity());
    }
}
