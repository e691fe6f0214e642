/*
 * Holds the privacy screen's scroll area and agree button, found by id at inflation. Only two
 * lookups run, scrollView then agreeButton, and the first missing one is named in the thrown
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.R;

/**
 * Binding for activity_privacy; the root is the container.
 */
public final class PrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView agreeButton;

  public PrivacyBinding(@NonNull LinearLayout container, @NonNull ScrollView scrollView, @NonNull TextView agreeButton) {
    this.container = container;
    this.scrollView = scrollView;
    this.agreeButton = agreeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params; a requested attach happens below and throws on a
    // null parent.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = root.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.agreeButton;
      TextView agreeButton = root.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      // container is the cast root itself, so the layout's top element has to be a LinearLayout.
      return new PrivacyBinding((LinearLayout) root, scrollView, agreeButton);
    }
    // Built from the id left by the failed lookup, for example ending in id/agreeButton when only
    // that view is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
