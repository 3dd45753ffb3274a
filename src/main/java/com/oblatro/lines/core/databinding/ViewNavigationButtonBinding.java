/*
 * Wraps one inflated navigation-button view tree and exposes its eleven required child views as
 * typed public fields. Callers either pass a LayoutInflater to inflate, which builds the tree from
 * the layout resource and hands its root to bind, or they call bind on a root that is already
 * inflated. bind looks up each child by ID in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that gives that ID's resource name. The constructor is
 * private and only bind calls it, so every instance has all fields non-null.
 */
package com.oblatro.lines.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.core.R;

public final class ViewNavigationButtonBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View badgeBackground1View;

  @NonNull
  public final View badgeBackground2View;

  @NonNull
  public final ImageView buttonImageView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final ConstraintLayout coinsConstraintLayout;

  @NonNull
  public final View infinityBackground1View;

  @NonNull
  public final View infinityBackground2View;

  @NonNull
  public final ConstraintLayout infinityConstraintLayout;

  @NonNull
  public final ImageView infinityImageView;

  @NonNull
  public final TextView priceTextView;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the arguments is null.
   */
  private ViewNavigationButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View badgeBackground1View, @NonNull View badgeBackground2View,
      @NonNull ImageView buttonImageView, @NonNull Guideline centerGuideline,
      @NonNull ImageView coinImageView, @NonNull ConstraintLayout coinsConstraintLayout,
      @NonNull View infinityBackground1View, @NonNull View infinityBackground2View,
      @NonNull ConstraintLayout infinityConstraintLayout, @NonNull ImageView infinityImageView,
      @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.badgeBackground1View = badgeBackground1View;
    this.badgeBackground2View = badgeBackground2View;
    this.buttonImageView = buttonImageView;
    this.centerGuideline = centerGuideline;
    this.coinImageView = coinImageView;
    this.coinsConstraintLayout = coinsConstraintLayout;
    this.infinityBackground1View = infinityBackground1View;
    this.infinityBackground2View = infinityBackground2View;
    this.infinityConstraintLayout = infinityConstraintLayout;
    this.infinityImageView = infinityImageView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and the inflater has no parent from which to
    // build layout parameters for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent is still passed so the root gets layout parameters
    // from it, and attaching is done below by addView.
    View root = inflater.inflate(R.layout.view_navigation_button, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationButtonBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw after it; reaching the
    // return means all eleven views were found.
    missingId: {
      id = R.id.badge_background_1_view;
      // Lookups run in this order, so when several views are absent the error reports only the
      // first one in this sequence.
      View badgeBackground1View = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackground1View == null) {
        break missingId;
      }

      id = R.id.badge_background_2_view;
      View badgeBackground2View = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackground2View == null) {
        break missingId;
      }

      id = R.id.button_image_view;
      ImageView buttonImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageView == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.coin_image_view;
      ImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.coins_constraint_layout;
      ConstraintLayout coinsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.infinity_background_1_view;
      View infinityBackground1View = ViewBindings.findChildViewById(rootView, id);
      if (infinityBackground1View == null) {
        break missingId;
      }

      id = R.id.infinity_background_2_view;
      View infinityBackground2View = ViewBindings.findChildViewById(rootView, id);
      if (infinityBackground2View == null) {
        break missingId;
      }

      id = R.id.infinity_constraint_layout;
      ConstraintLayout infinityConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (infinityConstraintLayout == null) {
        break missingId;
      }

      id = R.id.infinity_image_view;
      ImageView infinityImageView = ViewBindings.findChildViewById(rootView, id);
      if (infinityImageView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewNavigationButtonBinding((ConstraintLayout) rootView, badgeBackground1View,
          badgeBackground2View, buttonImageView, centerGuideline, coinImageView,
          coinsConstraintLayout, infinityBackground1View, infinityBackground2View,
          infinityConstraintLayout, infinityImageView, priceTextView);
    }
    // Turns the numeric ID into its resource name for the message; for example, if only
    // price_text_view is absent, id still holds R.id.price_text_view and the message ends with
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
