/*
 * Binds one item_dialog_ads_free row, a smaller variant that holds a coin count, an image, a deal
 * label and a price, without the description and content container of the ads-free row. bind
 * checks four child ids in order and throws at the first one that is missing. The root is cast to
 * ConstraintLayout and kept as both rootView and rootConstraintLayout.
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

public final class ItemDialogAdsFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView coinsCountTextView;

  @NonNull
  public final ImageView coinsImageView;

  /**
   * This row requires deal_duplicate_text_view but, unlike the coin pack row, has no
   * deal_text_view.
   */
  @NonNull
  public final MaterialTextView dealDuplicateTextView;

  @NonNull
  public final MaterialTextView priceTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ItemDialogAdsFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView coinsCountTextView, @NonNull ImageView coinsImageView,
      @NonNull MaterialTextView dealDuplicateTextView, @NonNull MaterialTextView priceTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.coinsCountTextView = coinsCountTextView;
    this.coinsImageView = coinsImageView;
    this.dealDuplicateTextView = dealDuplicateTextView;
    this.priceTextView = priceTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogAdsFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogAdsFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added afterwards, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_dialog_ads_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogAdsFreeBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order; if coins_image_view is absent, the block exits right after the
    // second search with id set to it, and price_text_view is never checked.
    missingId: {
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

      id = R.id.deal_duplicate_text_view;
      MaterialTextView dealDuplicateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealDuplicateTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      MaterialTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The root is not searched, only cast; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ItemDialogAdsFreeBinding((ConstraintLayout) rootView, coinsCountTextView,
          coinsImageView, dealDuplicateTextView, priceTextView, rootConstraintLayout);
    }
    // Reached only after a break; the numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
