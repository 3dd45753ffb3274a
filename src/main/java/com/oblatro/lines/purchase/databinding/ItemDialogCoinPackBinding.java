/*
 * Wraps the item_dialog_coin_pack layout and gives callers typed, non-null references to its
 * views. Both inflate overloads end in bind, and an existing view tree can also be passed to bind
 * directly. bind looks up each required child in turn and builds the one immutable instance
 * through the private constructor. If any of the six looked-up children is absent, it fails at
 * once and names the first missing id, so the public fields can never hold null.
 */
package com.oblatro.lines.purchase.databinding;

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
import com.oblatro.lines.purchase.R;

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
   * Holds the same object as rootView, since bind casts the root into both this field and
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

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
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // has to place it in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCoinPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params, and always attaches as false so
    // that bind receives this layout's root and not the parent. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_dialog_coin_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCoinPackBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id left in "id".
    int id;
    // The lookups run in a fixed order, so when several views are missing the error names the
    // earliest one. If only coins_image_view is absent, the first two lookups succeed, the third
    // returns null, and id still holds R.id.coins_image_view when the block exits.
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

      // The root fills this field by a cast rather than a search, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ItemDialogCoinPackBinding((ConstraintLayout) rootView, adsFreeTextView,
          coinsCountTextView, coinsImageView, contentConstraintLayout, dealTextView, priceTextView,
          rootConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
