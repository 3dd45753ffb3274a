/*
 * Binds one item_coin_pack row, which has the same count, description, image, content and price
 * views as the ads-free row plus an ads-free label and two deal labels. bind resolves eight child
 * ids in a fixed order, breaks out of the labeled block at the first null, and then throws a
 * NullPointerException naming that id. The root ConstraintLayout is cast rather than searched for,
 * and it is stored both as rootView and as rootConstraintLayout.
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

public final class ItemCoinPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView adsFreeTextView;

  @NonNull
  public final MaterialTextView coinsCountTextView;

  @NonNull
  public final MaterialTextView coinsDescriptionTextView;

  @NonNull
  public final ImageView coinsImageView;

  @NonNull
  public final ConstraintLayout contentConstraintLayout;

  /**
   * Separate from dealTextView and also required, so the layout must define
   * deal_duplicate_text_view and deal_text_view as two distinct ids.
   */
  @NonNull
  public final MaterialTextView dealDuplicateTextView;

  @NonNull
  public final MaterialTextView dealTextView;

  @NonNull
  public final MaterialTextView priceTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ItemCoinPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView adsFreeTextView, @NonNull MaterialTextView coinsCountTextView,
      @NonNull MaterialTextView coinsDescriptionTextView, @NonNull ImageView coinsImageView,
      @NonNull ConstraintLayout contentConstraintLayout,
      @NonNull MaterialTextView dealDuplicateTextView, @NonNull MaterialTextView dealTextView,
      @NonNull MaterialTextView priceTextView, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.adsFreeTextView = adsFreeTextView;
    this.coinsCountTextView = coinsCountTextView;
    this.coinsDescriptionTextView = coinsDescriptionTextView;
    this.coinsImageView = coinsImageView;
    this.contentConstraintLayout = contentConstraintLayout;
    this.dealDuplicateTextView = dealDuplicateTextView;
    this.dealTextView = dealTextView;
    this.priceTextView = priceTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that rootConstraintLayout holds.
    return rootView;
  }

  @NonNull
  public static ItemCoinPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view equal to the inflated root; attaching
    // is then done by addView only when requested, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_coin_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinPackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves the failing id behind; with
    // adsFreeTextView present but coinsCountTextView absent, the error names coins_count_text_view
    // and the remaining six ids are never searched.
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

      id = R.id.deal_duplicate_text_view;
      MaterialTextView dealDuplicateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealDuplicateTextView == null) {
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

      // The root gets no lookup: it is the view passed in, cast to ConstraintLayout, and the
      // constructor receives it twice.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ItemCoinPackBinding((ConstraintLayout) rootView, adsFreeTextView,
          coinsCountTextView, coinsDescriptionTextView, coinsImageView, contentConstraintLayout,
          dealDuplicateTextView, dealTextView, priceTextView, rootConstraintLayout);
    }
    // getResourceName puts the full resource entry name in the message instead of the bare integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
