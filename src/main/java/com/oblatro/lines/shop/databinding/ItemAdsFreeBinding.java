/*
 * Holds typed references to the views of one ads-free product item layout, used to fill a row with
 * a coin count, description, image and price. Inflate and bind give the same result: inflate
 * creates the view tree and passes its root to bind, while bind alone attaches to an existing
 * root. bind requires five children and throws, naming the first one it cannot find. The root is
 * exposed twice, as getRoot and as a public field.
 */
package com.oblatro.lines.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.oblatro.lines.shop.R;

public final class ItemAdsFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView coinsCountTextView;

  @NonNull
  public final MaterialTextView coinsDescriptionTextView;

  @NonNull
  public final ImageView coinsImageView;

  @NonNull
  public final ConstraintLayout contentConstraintLayout;

  @NonNull
  public final MaterialTextView priceTextView;

  /**
   * Holds the same object as rootView, set from the root itself in bind rather than found by a
   * child search.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ItemAdsFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView coinsCountTextView,
      @NonNull MaterialTextView coinsDescriptionTextView, @NonNull ImageView coinsImageView,
      @NonNull ConstraintLayout contentConstraintLayout, @NonNull MaterialTextView priceTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.coinsCountTextView = coinsCountTextView;
    this.coinsDescriptionTextView = coinsDescriptionTextView;
    this.coinsImageView = coinsImageView;
    this.contentConstraintLayout = contentConstraintLayout;
    this.priceTextView = priceTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is done separately below, so bind
    // receives the item root.
    View root = inflater.inflate(R.layout.item_ads_free, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsFreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the ID it searches for, then breaks on null, so the code after the block
    // knows which view was missing. For example, if price_text_view is absent, id equals
    // R.id.price_text_view when the exception is built.
    missingId: {
      id = R.id.coins_count_text_view;
      MaterialTextView coinsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinsCountTextView == null) {
        break missingId;
      }

      id = R.id.coins_description_text_view;
      MaterialTextView coinsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.coins_image_view;
      ImageView coinsImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinsImageView == null) {
        break missingId;
      }

      id = R.id.content_constraint_layout;
      ConstraintLayout contentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      MaterialTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, since a child search would not return the root
      // itself. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      // The constructor receives the same root twice, once for getRoot and once as
      // rootConstraintLayout.
      return new ItemAdsFreeBinding((ConstraintLayout) rootView, coinsCountTextView,
          coinsDescriptionTextView, coinsImageView, contentConstraintLayout, priceTextView,
          rootConstraintLayout);
    }
    // Runs only after a break, turning the recorded ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
