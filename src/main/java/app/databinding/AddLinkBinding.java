/*
 * Holds the add-link screen's views, found by id at inflation; linkInput is filled from urlInput
 * rather than looked up, so both names reach one EditText. inflate throws naming the first of
 * toolbar, urlInput or addButton that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.R;

/**
 * Binding for activity_add_link.
 */
public final class AddLinkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText urlInput;

  /**
   * Typed as TextView, so any TextView subclass in the layout, a Button included, fits.
   */
  @NonNull
  public final TextView addButton;

  /** The same view as urlInput. */
  @NonNull
  public final EditText linkInput;

  public AddLinkBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull EditText urlInput, @NonNull TextView addButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.urlInput = urlInput;
    this.addButton = addButton;
    this.linkInput = urlInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_add_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A lookup returning null breaks out with id naming that view, and the lines after the block
    // throw with its resource name.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.urlInput;
      EditText urlInput = root.findViewById(id);
      if (urlInput == null) {
        break missingId;
      }

      id = R.id.addButton;
      TextView addButton = root.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      // Cast rather than looked up, so the layout's root has to be a LinearLayout.
      return new AddLinkBinding((LinearLayout) root, toolbar, urlInput, addButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
