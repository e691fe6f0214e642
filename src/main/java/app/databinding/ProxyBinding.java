/*
 * Inflates the activity_proxy layout and exposes typed references to its select-all image, list
 * and toolbar. A caller goes through a static inflate method, which builds the tree, looks up each
 * required child by id in a fixed order, and then either passes them to the constructor or throws
 * naming the first id it could not find. The constructor only copies references, and getRoot
 * returns the tree's top view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.R;

public final class ProxyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView allSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public ProxyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView allSelect,
      @NonNull RecyclerView recyclerView, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allSelect = allSelect;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProxyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no layout params to give the root and attaches nothing,
    // so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when a parent is given, so the parent still supplies the root's layout
    // params while attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_proxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; title1 and title2 must also be
      // present, or inflation fails.
      id = R.id.allSelect;
      ImageView allSelect = root.findViewById(id);
      if (allSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = root.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = root.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = root.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ProxyBinding((ConstraintLayout) root, allSelect, recyclerView, title1, title2,
          toolbar);
    }
    // This is reached only through a break. If R.id.toolbar were absent, the name comes back in
    // package:id/toolbar form and ends the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
