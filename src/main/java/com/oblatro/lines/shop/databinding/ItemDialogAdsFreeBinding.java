/*
 * Holds typed references to the views of the dialog's ads-free item, which shows a coin count, an
 * image, a deal label and a price. inflate creates the tree and hands its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind needs four children and throws with the
 * name of the first one absent. The root is exposed both through getRoot and as
 * rootConstraintLayout.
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

public final class ItemDialogAdsFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView coinsCountTextView;

  @NonNull
  public final ImageView coinsImageView;

  @NonNull
  public final MaterialTextView dealDuplicateTextView;

  @NonNull
  public final MaterialTextView priceTextView;

  /**
   * Points to the same object as rootView, taken straight from the root.
   */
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
    // Unattached inflation returns the item root itself, which is the tree bind searches.
    View root = inflater.inflate(R.layout.item_dialog_ads_free, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogAdsFreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is stored before every search, so on a null result the break leaves id naming that
    // view. If coins_image_view is missing, id is R.id.coins_image_view and the deal and price
    // lookups are skipped.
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

      // The root is cast rather than searched for, because the child search does not return the
      // root. The cast fails if the root is not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      // The root object goes in twice, once as rootView and once as rootConstraintLayout.
      return new ItemDialogAdsFreeBinding((ConstraintLayout) rootView, coinsCountTextView,
          coinsImageView, dealDuplicateTextView, priceTextView, rootConstraintLayout);
    }
    // Only runs after a break, naming the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
