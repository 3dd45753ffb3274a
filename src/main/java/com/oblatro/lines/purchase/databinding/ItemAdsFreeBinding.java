/*
 * Binds one item_ads_free row: coin count, description, price, an image and a content container,
 * plus the root itself, which is exposed both through getRoot() and as rootConstraintLayout.
 * inflate creates the row, and bind checks five child ids in order, throwing with the resource
 * name of the first one that is missing. The root is never looked up by id, so unlike the children
 * it cannot be reported missing; only its type is checked, by the cast.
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
   * Same object as rootView, because bind passes the one cast root for both constructor arguments;
   * it gives the root a public named field.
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
  public static ItemAdsFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and adding the view by hand keeps the returned View as the row's
    // own root, which is what bind needs to search.
    View root = inflater.inflate(R.layout.item_ads_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsFreeBinding bind(@NonNull View rootView) {
    int id;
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

      // The root is the view passed in, not a child lookup; a root of another type throws
      // ClassCastException here before the constructor runs.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ItemAdsFreeBinding((ConstraintLayout) rootView, coinsCountTextView,
          coinsDescriptionTextView, coinsImageView, contentConstraintLayout, priceTextView,
          rootConstraintLayout);
    }
    // Only a failed lookup reaches this line; id still holds the last id tried, for example
    // price_text_view if the first four views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
