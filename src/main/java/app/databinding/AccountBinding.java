/*
 * Holds the views of activity_account, found by id at inflation in the order toolbar, tvStatus,
 * tvUntilTime, expiryDate; getRoot returns the LinearLayout root.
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
 * Binding for activity_account; tvUntilTime is the expiry row, expiryDate its date.
 */
public final class AccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as a LinearLayout; a layout with another view type under this id throws
   * ClassCastException at the lookup rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout tvUntilTime;

  @NonNull
  public final TextView expiryDate;

  public AccountBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvStatus, @NonNull LinearLayout tvUntilTime, @NonNull TextView expiryDate) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
    this.tvUntilTime = tvUntilTime;
    this.expiryDate = expiryDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the parent only for layout params; with attachToParent true and a null parent, the
    // addView below throws.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in field order and stop at the first miss, so if both tvStatus and expiryDate
    // are absent the message names only tvStatus.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = root.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUntilTime;
      LinearLayout tvUntilTime = root.findViewById(id);
      if (tvUntilTime == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      TextView expiryDate = root.findViewById(id);
      if (expiryDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout rather than found by id.
      return new AccountBinding((LinearLayout) root, toolbar, tvStatus, tvUntilTime, expiryDate);
    }
    // getResourceName gives the full package:type/name form of the id, which the message appends.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
