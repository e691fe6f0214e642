/*
 * Inflates the activity_subscribe layout and exposes its close icon, the free, month and year
 * option containers, and their text views. The static inflate resolves eight ids in a fixed order,
 * then either passes the found views to the constructor or throws naming the first id missing. The
 * root is a LinearLayout, and getRoot returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.R;

public final class SubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from their layout ids: closeIcon comes from iv_close, the three layouts
   * from rl_free, rl_month and rl_year, and the texts from tv_free_trial, tv_month_price, tv_save
   * and tv_year_price.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout freeLayout;

  @NonNull
  public final RelativeLayout monthLayout;

  @NonNull
  public final RelativeLayout yearLayout;

  @NonNull
  public final TextView freeTrial;

  @NonNull
  public final TextView monthPrice;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView yearPrice;

  /**
   * The constructor copies references unchecked. Its three RelativeLayout and four TextView
   * parameters sit side by side, so swapping two compiles but binds the wrong view; inflate passes
   * them in this order.
   */
  public SubscribeBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull RelativeLayout freeLayout, @NonNull RelativeLayout monthLayout,
      @NonNull RelativeLayout yearLayout, @NonNull TextView freeTrial,
      @NonNull TextView monthPrice, @NonNull TextView save, @NonNull TextView yearPrice) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.freeLayout = freeLayout;
    this.monthLayout = monthLayout;
    this.yearLayout = yearLayout;
    this.freeTrial = freeTrial;
    this.monthPrice = monthPrice;
    this.save = save;
    this.yearPrice = yearPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached; the
    // caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when a parent exists, so the parent still shapes the root's layout
    // params while attaching is done below.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups stop at the first null. With both rl_month and tv_save absent, only rl_month
      // is reported. Each typed assignment also needs the found view to match its declared class.
      id = R.id.iv_close;
      ImageView closeIcon = root.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rl_free;
      RelativeLayout freeLayout = root.findViewById(id);
      if (freeLayout == null) {
        break missingId;
      }

      id = R.id.rl_month;
      RelativeLayout monthLayout = root.findViewById(id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.rl_year;
      RelativeLayout yearLayout = root.findViewById(id);
      if (yearLayout == null) {
        break missingId;
      }

      id = R.id.tv_free_trial;
      TextView freeTrial = root.findViewById(id);
      if (freeTrial == null) {
        break missingId;
      }

      id = R.id.tv_month_price;
      TextView monthPrice = root.findViewById(id);
      if (monthPrice == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView save = root.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_year_price;
      TextView yearPrice = root.findViewById(id);
      if (yearPrice == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new SubscribeBinding((LinearLayout) root, closeIcon, freeLayout, monthLayout,
          yearLayout, freeTrial, monthPrice, save, yearPrice);
    }
    // This is reached only through a break. For a missing tv_year_price, the message ends with its
    // name in package:id/tv_year_price form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
