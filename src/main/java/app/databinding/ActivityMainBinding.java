/*
 * Holds the main screen's views, found by id once at inflation and passed to the constructor; the
 * root DrawerLayout is cast rather than looked up, and connectButton is filled from connectText
 * instead of a lookup of its own. A layout lacking any of the twelve looked-up ids makes inflate
 * throw a NullPointerException naming the first one missing in lookup order, starting with
 * sidePanel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.ralsalia.free.R;

/**
 * Binding for activity_main: the connect button and its animations, the selected server, and the drawer.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated root itself; getRoot returns it.
   */
  @NonNull
  public final DrawerLayout rootLayout;

  @NonNull
  public final NavigationView sidePanel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout serverLayout;

  @NonNull
  public final ImageView fastestServerIcon;

  @NonNull
  public final TextView serverLocation;

  /**
   * Typed as plain View, so whatever widget the layout uses for this id is accepted.
   */
  @NonNull
  public final View connectView;

  /**
   * Both animation fields are Lottie views; a plain view under either id fails with
   * ClassCastException during inflate, not with the missing-view error.
   */
  @NonNull
  public final LottieAnimationView connectingView;

  @NonNull
  public final LottieAnimationView connectedView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final TextView animWifi;

  @NonNull
  public final TextView animRepair;

  /** The same view as connectText. */
  @NonNull
  public final TextView connectButton;

  /**
   * Takes thirteen views; there is no parameter for connectButton, so a binding built by hand gets
   * it from connectText too.
   */
  public ActivityMainBinding(@NonNull DrawerLayout rootLayout, @NonNull NavigationView sidePanel, @NonNull Toolbar toolbar, @NonNull LinearLayout serverLayout, @NonNull ImageView fastestServerIcon, @NonNull TextView serverLocation, @NonNull View connectView, @NonNull LottieAnimationView connectingView, @NonNull LottieAnimationView connectedView, @NonNull ProgressBar progressBar, @NonNull TextView connectText, @NonNull TextView animWifi, @NonNull TextView animRepair) {
    this.rootLayout = rootLayout;
    this.sidePanel = sidePanel;
    this.toolbar = toolbar;
    this.serverLayout = serverLayout;
    this.fastestServerIcon = fastestServerIcon;
    this.serverLocation = serverLocation;
    this.connectView = connectView;
    this.connectingView = connectingView;
    this.connectedView = connectedView;
    this.progressBar = progressBar;
    this.connectText = connectText;
    this.animWifi = animWifi;
    this.animRepair = animRepair;
    // Both fields point at one view, so changing text or listeners through either is seen through
    // the other.
    this.connectButton = connectText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent gives the root layout params from it, while attaching is left to the
    // addView below, which throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Any null lookup breaks out here with id left at that view's id, skipping the constructor
    // call.
    missingId: {
      id = R.id.sidePanel;
      NavigationView sidePanel = root.findViewById(id);
      if (sidePanel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.serverLayout;
      LinearLayout serverLayout = root.findViewById(id);
      if (serverLayout == null) {
        break missingId;
      }

      id = R.id.fastestServerIcon;
      ImageView fastestServerIcon = root.findViewById(id);
      if (fastestServerIcon == null) {
        break missingId;
      }

      id = R.id.serverLocation;
      TextView serverLocation = root.findViewById(id);
      if (serverLocation == null) {
        break missingId;
      }

      id = R.id.connectView;
      View connectView = root.findViewById(id);
      if (connectView == null) {
        break missingId;
      }

      id = R.id.connectingView;
      LottieAnimationView connectingView = root.findViewById(id);
      if (connectingView == null) {
        break missingId;
      }

      id = R.id.connectedView;
      LottieAnimationView connectedView = root.findViewById(id);
      if (connectedView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = root.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.connectText;
      TextView connectText = root.findViewById(id);
      if (connectText == null) {
        break missingId;
      }

      id = R.id.animWifi;
      TextView animWifi = root.findViewById(id);
      if (animWifi == null) {
        break missingId;
      }

      id = R.id.animRepair;
      TextView animRepair = root.findViewById(id);
      if (animRepair == null) {
        break missingId;
      }

      // The root is cast, so the layout's top element has to be a DrawerLayout.
      return new ActivityMainBinding((DrawerLayout) root, sidePanel, toolbar, serverLayout, fastestServerIcon, serverLocation, connectView, connectingView, connectedView, progressBar, connectText, animWifi, animRepair);
    }
    // getResourceName returns the package:type/name form, so a missing progressBar, for example,
    // gives a message ending in id/progressBar.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
