/*
 * View binding for the navigation button layout: it inflates the layout, finds seventeen required
 * child views by id and keeps them in public final fields beside the root ConstraintLayout.
 * inflate always creates the view unattached, optionally adds it to the parent itself, then hands
 * the root to bind. bind looks the children up one at a time and either builds the binding with
 * every view present or throws naming the first id it could not find, so a binding never holds a
 * null view.
 */
package com.oblatro.lines.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.view.R;

public final class ViewNavigationButtonBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is kept private while the children are
   * public.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout adsFreeConstraintLayout;

  public final View badgeBackground1View;

  public final View badgeBackground2View;

  public final View badgeBalanceBackground1View;

  public final View badgeBalanceBackground2View;

  public final ConstraintLayout balanceConstraintLayout;

  public final TextView balanceTextView;

  public final ImageView buttonImageView;

  public final Guideline centerGuideline;

  public final ImageView coinBalanceImageView;

  public final ImageView coinImageView;

  public final ConstraintLayout coinsConstraintLayout;

  public final View infinityBackground1View;

  public final View infinityBackground2View;

  public final ConstraintLayout infinityConstraintLayout;

  public final ImageView infinityImageView;

  public final TextView priceTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewNavigationButtonBinding(ConstraintLayout rootView,
      ConstraintLayout adsFreeConstraintLayout, View badgeBackground1View, View badgeBackground2View,
      View badgeBalanceBackground1View, View badgeBalanceBackground2View,
      ConstraintLayout balanceConstraintLayout, TextView balanceTextView, ImageView buttonImageView,
      Guideline centerGuideline, ImageView coinBalanceImageView, ImageView coinImageView,
      ConstraintLayout coinsConstraintLayout, View infinityBackground1View,
      View infinityBackground2View, ConstraintLayout infinityConstraintLayout,
      ImageView infinityImageView, TextView priceTextView) {
    this.rootView = rootView;
    this.adsFreeConstraintLayout = adsFreeConstraintLayout;
    this.badgeBackground1View = badgeBackground1View;
    this.badgeBackground2View = badgeBackground2View;
    this.badgeBalanceBackground1View = badgeBalanceBackground1View;
    this.badgeBalanceBackground2View = badgeBalanceBackground2View;
    this.balanceConstraintLayout = balanceConstraintLayout;
    this.balanceTextView = balanceTextView;
    this.buttonImageView = buttonImageView;
    this.centerGuideline = centerGuideline;
    this.coinBalanceImageView = coinBalanceImageView;
    this.coinImageView = coinImageView;
    this.coinsConstraintLayout = coinsConstraintLayout;
    this.infinityBackground1View = infinityBackground1View;
    this.infinityBackground2View = infinityBackground2View;
    this.infinityConstraintLayout = infinityConstraintLayout;
    this.infinityImageView = infinityImageView;
    this.priceTextView = priceTextView;
  }

  /**
   * Satisfies ViewBinding and returns the same root instance on every call.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so layout_ attributes on the root element are
   * not turned into layout parameters.
   */
  public static ViewNavigationButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewNavigationButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; passing parent still lets it build layout parameters
    // for the root from the parent's type. When attachToParent is true, parent must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.view_navigation_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all the required children; the cast at the end
   * throws ClassCastException for any other root type.
   */
  public static ViewNavigationButtonBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Labelled block: every failed lookup breaks out to the error path after it, and only a run
    // that finds all seventeen views reaches the return inside.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, the one reported is the
      // earliest, for example ads_free_constraint_layout before price_text_view.
      id = R.id.ads_free_constraint_layout;
      ConstraintLayout adsFreeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsFreeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.badge_background_1_view;
      View badgeBackground1View = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackground1View == null) {
        break missingId;
      }

      id = R.id.badge_background_2_view;
      View badgeBackground2View = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackground2View == null) {
        break missingId;
      }

      id = R.id.badge_balance_background_1_view;
      View badgeBalanceBackground1View = ViewBindings.findChildViewById(rootView, id);
      if (badgeBalanceBackground1View == null) {
        break missingId;
      }

      id = R.id.badge_balance_background_2_view;
      View badgeBalanceBackground2View = ViewBindings.findChildViewById(rootView, id);
      if (badgeBalanceBackground2View == null) {
        break missingId;
      }

      id = R.id.balance_constraint_layout;
      ConstraintLayout balanceConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceConstraintLayout == null) {
        break missingId;
      }

      id = R.id.balance_text_view;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.button_image_view;
      ImageView buttonImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageView == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      // A Guideline is a layout helper rather than a visible child, yet it is required here like
      // the others.
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.coin_balance_image_view;
      ImageView coinBalanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinBalanceImageView == null) {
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

      // Reached only when all seventeen lookups returned views; the root itself is cast, not
      // looked up.
      return new ViewNavigationButtonBinding((ConstraintLayout) rootView, adsFreeConstraintLayout,
          badgeBackground1View, badgeBackground2View, badgeBalanceBackground1View,
          badgeBalanceBackground2View, balanceConstraintLayout, balanceTextView, buttonImageView,
          centerGuideline, coinBalanceImageView, coinImageView, coinsConstraintLayout,
          infinityBackground1View, infinityBackground2View, infinityConstraintLayout,
          infinityImageView, priceTextView);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
