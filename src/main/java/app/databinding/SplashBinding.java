/*
 * Inflates the activity_splash layout and exposes its root and animationView. The static inflate
 * checks that animationView, appName and logo all exist in that order, then either builds the
 * binding or throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * animationView is typed as plain View, so any view class may carry this id without failing the
   * lookup.
   */
  @NonNull
  public final View animationView;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull View animationView,
      @NonNull TextView appName, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even with a parent, so the parent still supplies layout params; attaching,
    // if asked, happens next.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups stop at the first null; appName and logo must also be present for inflation to
      // succeed.
      id = R.id.animationView;
      View animationView = root.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = root.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = root.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new SplashBinding((ConstraintLayout) root, animationView, appName, logo);
    }
    // This is reached only via a break, and the message ends with the missing name in
    // package:id/name form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
