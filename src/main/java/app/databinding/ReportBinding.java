/*
 * Turns the activity_report layout into a view tree and exposes its ad container, traffic texts,
 * server details, rating controls and toolbar as final fields. The static inflate resolves
 * seventeen ids in a fixed order, then either passes the found views to the constructor or throws
 * with the first id not found. The constructor only copies references, and getRoot returns the
 * tree's top view for attaching wherever the caller needs it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.R;
import com.ralsalia.free.view.KRatingBar;

public final class ReportBinding implements ViewBinding {
  /**
   * rootView and navTopLayout are both ConstraintLayout; rootView is the inflated tree's top,
   * while navTopLayout is a child located by R.id.nav_top_layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView downloadData;

  @NonNull
  public final ConstraintLayout navTopLayout;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final KRatingBar ratingBar;

  @NonNull
  public final TextView serverCity;

  @NonNull
  public final TextView serverCountry;

  @NonNull
  public final ImageView serverIcon;

  @NonNull
  public final ImageView serverStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView uploadData;

  /**
   * The constructor copies references without checks. Its parameter list mixes many TextView and
   * ConstraintLayout arguments, so a swapped pair compiles but binds the wrong views; inflate
   * supplies them in this declared order.
   */
  public ReportBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull TextView downloadData, @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout navTopLayout, @NonNull LinearLayout rateLayout,
      @NonNull KRatingBar ratingBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView serverCity, @NonNull TextView serverCountry, @NonNull ImageView serverIcon,
      @NonNull ImageView serverStatus, @NonNull TextView text, @NonNull Toolbar toolbar,
      @NonNull TextView tvDownload, @NonNull TextView tvUpload, @NonNull TextView uploadData) {
    this.rootView = rootView;
    this.adView = adView;
    this.downloadData = downloadData;
    this.navTopLayout = navTopLayout;
    this.rateLayout = rateLayout;
    this.ratingBar = ratingBar;
    this.serverCity = serverCity;
    this.serverCountry = serverCountry;
    this.serverIcon = serverIcon;
    this.serverStatus = serverStatus;
    this.toolbar = toolbar;
    this.uploadData = uploadData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a parent and is not attached; the
    // caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false goes to the inflater even when a parent exists, so the parent still provides layout
    // params while attaching is done in the next step.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first null. Missing both layout and text
      // would report only layout. Each typed assignment also needs the view found to match its
      // declared class.
      id = R.id.adView;
      FrameLayout adView = root.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.download_data;
      TextView downloadData = root.findViewById(id);
      if (downloadData == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = root.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.nav_top_layout;
      ConstraintLayout navTopLayout = root.findViewById(id);
      if (navTopLayout == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = root.findViewById(id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The view under R.id.ratingBar must be a KRatingBar for this typed lookup to succeed.
      KRatingBar ratingBar = root.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = root.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.server_city;
      TextView serverCity = root.findViewById(id);
      if (serverCity == null) {
        break missingId;
      }

      id = R.id.server_country;
      TextView serverCountry = root.findViewById(id);
      if (serverCountry == null) {
        break missingId;
      }

      id = R.id.server_icon;
      ImageView serverIcon = root.findViewById(id);
      if (serverIcon == null) {
        break missingId;
      }

      id = R.id.server_status;
      ImageView serverStatus = root.findViewById(id);
      if (serverStatus == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = root.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = root.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = root.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.upload_data;
      TextView uploadData = root.findViewById(id);
      if (uploadData == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ReportBinding((ConstraintLayout) root, adView, downloadData, layout,
          navTopLayout, rateLayout, ratingBar, recyclerView, serverCity, serverCountry, serverIcon,
          serverStatus, text, toolbar, tvDownload, tvUpload, uploadData);
    }
    // This is reached only through a break. If upload_data were absent, the message ends with its
    // name in package:id/upload_data form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
