/*
 * Holds the FAQ screen's sixteen looked-up views plus the root, in three groups of five: items,
 * arrows and ExpandableLayout answers, matched by their number words. inflate finds them with
 * toolbar first, then all items, all arrows and all answers, and throws a NullPointerException
 * naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.R;
import com.ralsalia.free.view.ExpandableLayout;

/**
 * Binding for activity_faq: five questions, each with its arrow and its expandable answer.
 */
public final class FaqBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The five items are LinearLayouts; nothing in this class links an item to its arrow or answer.
   */
  @NonNull
  public final LinearLayout firstItem;

  @NonNull
  public final LinearLayout secondItem;

  @NonNull
  public final LinearLayout thirdItem;

  @NonNull
  public final LinearLayout fourthItem;

  @NonNull
  public final LinearLayout fifthItem;

  @NonNull
  public final ImageView arrowOne;

  @NonNull
  public final ImageView arrowTwo;

  @NonNull
  public final ImageView arrowThree;

  @NonNull
  public final ImageView arrowFour;

  @NonNull
  public final ImageView arrowFive;

  /**
   * ExpandableLayout is the app's own view class; if the layout declares another class under one
   * of these ids, inflate throws ClassCastException at that lookup rather than the missing-view
   * error.
   */
  @NonNull
  public final ExpandableLayout answerOne;

  @NonNull
  public final ExpandableLayout answerTwo;

  @NonNull
  public final ExpandableLayout answerThree;

  @NonNull
  public final ExpandableLayout answerFour;

  @NonNull
  public final ExpandableLayout answerFive;

  /**
   * Takes all seventeen views in field order, root first. Several parameters share a type, so
   * swapping two of them, say arrowTwo and arrowThree, still compiles and wires the wrong views.
   */
  public FaqBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout firstItem, @NonNull LinearLayout secondItem, @NonNull LinearLayout thirdItem, @NonNull LinearLayout fourthItem, @NonNull LinearLayout fifthItem, @NonNull ImageView arrowOne, @NonNull ImageView arrowTwo, @NonNull ImageView arrowThree, @NonNull ImageView arrowFour, @NonNull ImageView arrowFive, @NonNull ExpandableLayout answerOne, @NonNull ExpandableLayout answerTwo, @NonNull ExpandableLayout answerThree, @NonNull ExpandableLayout answerFour, @NonNull ExpandableLayout answerFive) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.arrowOne = arrowOne;
    this.arrowTwo = arrowTwo;
    this.arrowThree = arrowThree;
    this.arrowFour = arrowFour;
    this.arrowFive = arrowFive;
    this.answerOne = answerOne;
    this.answerTwo = answerTwo;
    this.answerThree = answerThree;
    this.answerFour = answerFour;
    this.answerFive = answerFive;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the inflated root, not a looked-up view.
    return rootView;
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent only for its layout params; attaching, when asked, happens in
    // the addView below, which throws on a null parent.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each null lookup leaves id at that view's id and breaks out here; for example a layout
    // lacking both arrowThree and answerOne fails naming arrowThree, because arrows are checked
    // before answers.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.firstItem;
      LinearLayout firstItem = root.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.secondItem;
      LinearLayout secondItem = root.findViewById(id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.thirdItem;
      LinearLayout thirdItem = root.findViewById(id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.fourthItem;
      LinearLayout fourthItem = root.findViewById(id);
      if (fourthItem == null) {
        break missingId;
      }

      id = R.id.fifthItem;
      LinearLayout fifthItem = root.findViewById(id);
      if (fifthItem == null) {
        break missingId;
      }

      id = R.id.arrowOne;
      ImageView arrowOne = root.findViewById(id);
      if (arrowOne == null) {
        break missingId;
      }

      id = R.id.arrowTwo;
      ImageView arrowTwo = root.findViewById(id);
      if (arrowTwo == null) {
        break missingId;
      }

      id = R.id.arrowThree;
      ImageView arrowThree = root.findViewById(id);
      if (arrowThree == null) {
        break missingId;
      }

      id = R.id.arrowFour;
      ImageView arrowFour = root.findViewById(id);
      if (arrowFour == null) {
        break missingId;
      }

      id = R.id.arrowFive;
      ImageView arrowFive = root.findViewById(id);
      if (arrowFive == null) {
        break missingId;
      }

      id = R.id.answerOne;
      ExpandableLayout answerOne = root.findViewById(id);
      if (answerOne == null) {
        break missingId;
      }

      id = R.id.answerTwo;
      ExpandableLayout answerTwo = root.findViewById(id);
      if (answerTwo == null) {
        break missingId;
      }

      id = R.id.answerThree;
      ExpandableLayout answerThree = root.findViewById(id);
      if (answerThree == null) {
        break missingId;
      }

      id = R.id.answerFour;
      ExpandableLayout answerFour = root.findViewById(id);
      if (answerFour == null) {
        break missingId;
      }

      id = R.id.answerFive;
      ExpandableLayout answerFive = root.findViewById(id);
      if (answerFive == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it has to be a LinearLayout or a ClassCastException is
      // thrown.
      return new FaqBinding((LinearLayout) root, toolbar, firstItem, secondItem, thirdItem, fourthItem, fifthItem, arrowOne, arrowTwo, arrowThree, arrowFour, arrowFive, answerOne, answerTwo, answerThree, answerFour, answerFive);
    }
    // Resolves the id to its package:type/name form for the message, so the error names the view
    // rather than a bare number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
