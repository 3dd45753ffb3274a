/*
 * Holds typed references to the views of a coin pack item shown inside the dialog shop: an
 * ads-free label, coin count, image, content container, deal label and price. inflate builds the
 * tree and funnels its root into bind, and bind also works on a root inflated elsewhere. bind
 * checks six children in a fixed order and throws, naming the first absent one. The root is
 * reachable both through getRoot and through rootConstraintLayout.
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

public final class ItemDialogCoinPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView adsFreeTextView;

  @NonNull
  public final MaterialTextView coinsCountTextView;

  @NonNull
  public final ImageView coinsImageView;

  @NonNull
  public final ConstraintLayout contentConstraintLayout;

  @NonNull
  public final MaterialTextView dealTextView;

  @NonNull
  public final MaterialTextView priceTextView;

  /**
   * The same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Private, so any instance has passed bind's checks and holds no null view.
   */
  private ItemDialogCoinPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView adsFreeTextView, @NonNull MaterialTextView coinsCountTextView,
      @NonNull ImageView coinsImageView, @NonNull ConstraintLayout contentConstraintLayout,
      @NonNull MaterialTextView dealTextView, @NonNull MaterialTextView priceTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.adsFreeTextView = adsFreeTextView;
    this.coinsCountTextView = coinsCountTextView;
    this.coinsImageView = coinsImageView;
    this.contentConstraintLayout = contentConstraintLayout;
    this.dealTextView = dealTextView;
    this.priceTextView = priceTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCoinPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCoinPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the item root, not the parent, is what bind receives and getRoot
    // returns.
    View root = inflater.inflate(R.layout.item_dialog_coin_pack, parent, false);
    if (attachToParent) {
      // Requires a parent when attachToParent is true. A null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCoinPackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order written, and the first null exits the block with id left on that
    // view. For example, if content_constraint_layout is missing, id holds its ID and the deal and
    // price lookups never run.
    missingId: {
      id = R.id.ads_free_text_view;
      MaterialTextView adsFreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (adsFreeTextView == null) {
        break missingId;
      }

      id = R.id.coins_count_text_view;
      MaterialTextView coinsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinsCountTextView == null) {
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

      id = R.id.deal_text_view;
      MaterialTextView dealTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      MaterialTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // Cast directly from the root because the root is not among the children searched. A root of
      // another type throws ClassCastException.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      // The single root is passed both as rootView and as rootConstraintLayout.
      return new ItemDialogCoinPackBinding((ConstraintLayout) rootView, adsFreeTextView,
          coinsCountTextView, coinsImageView, contentConstraintLayout, dealTextView, priceTextView,
          rootConstraintLayout);
    }
    // Entered only via a break, so id is the failing view's ID, converted to its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
