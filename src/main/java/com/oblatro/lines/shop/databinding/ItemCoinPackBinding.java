/*
 * Holds typed references to the views of a coin pack product item, covering its image, coin count,
 * description, deal label, price and ads-free marker. inflate builds the view tree and routes its
 * root through bind, and bind can also be used directly on an inflated root. bind checks eight
 * children in order and throws with the name of the first missing one. The root is also exposed as
 * rootConstraintLayout, so callers can reach it through a field as well as through getRoot.
 */
package com.oblatro.lines.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.shop.R;

public final class ItemCoinPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adsFreeImageView;

  @NonNull
  public final TextView adsFreeTextView;

  @NonNull
  public final TextView coinsCountTextView;

  @NonNull
  public final TextView coinsDescriptionTextView;

  @NonNull
  public final ImageView coinsImageView;

  @NonNull
  public final ConstraintLayout contentConstraintLayout;

  @NonNull
  public final TextView dealTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * The same object as rootView, taken from the root itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Private, so instances exist only after bind has confirmed that every referenced view is
   * present.
   */
  private ItemCoinPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adsFreeImageView, @NonNull TextView adsFreeTextView,
      @NonNull TextView coinsCountTextView, @NonNull TextView coinsDescriptionTextView,
      @NonNull ImageView coinsImageView, @NonNull ConstraintLayout contentConstraintLayout,
      @NonNull TextView dealTextView, @NonNull TextView priceTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.adsFreeImageView = adsFreeImageView;
    this.adsFreeTextView = adsFreeTextView;
    this.coinsCountTextView = coinsCountTextView;
    this.coinsDescriptionTextView = coinsDescriptionTextView;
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
  public static ItemCoinPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container, such as building an item view outside a
    // list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the item root. That root is what bind must
    // search, and getRoot later returns it.
    View root = inflater.inflate(R.layout.item_coin_pack, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so callers supplying true must pass a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinPackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup exit through one shared error path. Because id
    // is assigned before each search, its value at the break identifies the failure. For example,
    // a missing deal_text_view leaves id at R.id.deal_text_view, and price_text_view is never
    // searched.
    missingId: {
      id = R.id.ads_free_image_view;
      ImageView adsFreeImageView = ViewBindings.findChildViewById(rootView, id);
      if (adsFreeImageView == null) {
        break missingId;
      }

      id = R.id.ads_free_text_view;
      TextView adsFreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (adsFreeTextView == null) {
        break missingId;
      }

      id = R.id.coins_count_text_view;
      TextView coinsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinsCountTextView == null) {
        break missingId;
      }

      id = R.id.coins_description_text_view;
      TextView coinsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.deal_text_view;
      TextView dealTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // A direct cast instead of a lookup, because the root is not among the children searched. A
      // root of another type throws ClassCastException.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      // rootView and rootConstraintLayout receive the same object here.
      return new ItemCoinPackBinding((ConstraintLayout) rootView, adsFreeImageView, adsFreeTextView,
          coinsCountTextView, coinsDescriptionTextView, coinsImageView, contentConstraintLayout,
          dealTextView, priceTextView, rootConstraintLayout);
    }
    // Reached only by a break, converting the failing ID to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
