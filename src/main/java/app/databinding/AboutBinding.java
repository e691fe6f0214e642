/*
 * Holds the views of activity_about, looked up once by id when the layout is inflated. inflate
 * fails with an exception naming the first required view it cannot find, and the root has to be a
 * LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.R;

/**
 * Binding for activity_about.
 */
public final class AboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView contactText;

  public AboutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView versionText, @NonNull TextView contactText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.versionText = versionText;
    this.contactText = contactText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent for its layout params but without attaching; attaching is done
    // by hand just below, and asking to attach with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup that finds nothing breaks out of this block with id still holding that view's
    // id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = root.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.contactText;
      TextView contactText = root.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a different root type in the layout throws
      // ClassCastException here.
      return new AboutBinding((LinearLayout) root, toolbar, versionText, contactText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
