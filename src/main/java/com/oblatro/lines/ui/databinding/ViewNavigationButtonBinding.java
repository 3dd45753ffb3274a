/*
 * Exposes the seventeen required children of the view_navigation_button layout as typed fields
 * over a ConstraintLayout root: four ConstraintLayouts, six plain Views, four ImageViews, two
 * TextViews and a Guideline. inflate builds a detached root and may add it to a parent, then calls
 * bind. bind looks up every child by id in the order the fields are declared and stops at the
 * first one absent with a NullPointerException naming it. Only after all seventeen are found does
 * it cast the root and build the binding. Every field is final and set once in the constructor.
 */
package com.oblatro.lines.ui.databinding;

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

import com.oblatro.lines.ui.R;

public final class ViewNavigationButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view with this id must be one; the same holds for the
   * balance, coins and infinity layout fields.
   */
  @NonNull
  public final ConstraintLayout adsFreeConstraintLayout;

  /**
   * The two badge, two badge-balance and two infinity background fields are plain View, so any
   * view class carrying those ids passes bind.
   */
  @NonNull
  public final View badgeBackground1View;

  @NonNull
  public final View badgeBackground2View;

  @NonNull
  public final View badgeBalanceBackground1View;

  @NonNull
  public final View badgeBalanceBackground2View;

  @NonNull
  public final ConstraintLayout balanceConstraintLayout;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final ImageView buttonImageView;

  /**
   * Like the other children, the guideline must exist in the layout; bind does not treat it as
   * optional.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView coinBalanceImageView;

  /**
   * R.id.coin_image_view is also looked up by other bindings; each lookup searches only the
   * children of its own root, so the shared id does not clash.
   */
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
   * Private: instances come only from bind, which has checked every argument for null; the
   * parameters follow the field order.
   */
  private ViewNavigationButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adsFreeConstraintLayout, @NonNull View badgeBackground1View,
      @NonNull View badgeBackground2View, @NonNull View badgeBalanceBackground1View,
      @NonNull View badgeBalanceBackground2View, @NonNull ConstraintLayout balanceConstraintLayout,
      @NonNull TextView balanceTextView, @NonNull ImageView buttonImageView,
      @NonNull Guideline centerGuideline, @NonNull ImageView coinBalanceImageView,
      @NonNull ImageView coinImageView, @NonNull ConstraintLayout coinsConstraintLayout,
      @NonNull View infinityBackground1View, @NonNull View infinityBackground2View,
      @NonNull ConstraintLayout infinityConstraintLayout, @NonNull ImageView infinityImageView,
      @NonNull TextView priceTextView) {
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
   * Returns the root typed as ConstraintLayout, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent-derived layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_navigation_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seventeen lookups run in sequence; the first null breaks out, so later ids are never checked
    // and the exception names only the earliest absent view.
    missingId: {
      // id is reassigned before every lookup so that after a break it still identifies the view
      // that failed.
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

      // Ninth lookup; the result is cast to Guideline at assignment, so a different view class
      // under this id throws ClassCastException rather than breaking.
      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.coin_balance_image_view;
      ImageView coinBalanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinBalanceImageView == null) {
        break missingId;
      }

      // Eleventh lookup; the same R.id constant as in the other bindings, resolved within this
      // root only.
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

      // Last lookup; once it passes, every constructor argument is known to be non-null.
      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all children are found, so a root of
      // another class fails late with ClassCastException.
      return new ViewNavigationButtonBinding((ConstraintLayout) rootView, adsFreeConstraintLayout,
          badgeBackground1View, badgeBackground2View, badgeBalanceBackground1View,
          badgeBalanceBackground2View, balanceConstraintLayout, balanceTextView, buttonImageView,
          centerGuideline, coinBalanceImageView, coinImageView, coinsConstraintLayout,
          infinityBackground1View, infinityBackground2View, infinityConstraintLayout,
          infinityImageView, priceTextView);
    }
    // For example, if balance_text_view is absent, lookups one to six pass, the seventh breaks,
    // and the message reads "Missing required view with ID: " followed by that id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
