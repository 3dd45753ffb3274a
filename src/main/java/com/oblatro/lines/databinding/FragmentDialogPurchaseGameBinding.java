/*
 * Wraps the purchase-game dialog layout so callers reach its fifteen child views through typed
 * final fields instead of repeated id lookups. Both inflate overloads end in bind, which resolves
 * every child once under the root and passes them to the private constructor. A missing id stops
 * binding with an exception that names that id. Once built, the object holds no mutable state;
 * getRoot returns the layout's top ConstraintLayout.
 */
package com.oblatro.lines.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.R;

public final class FragmentDialogPurchaseGameBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, reachable only through getRoot; bind casts it to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ConstraintLayout earnCoinsConstraintLayout;

  @NonNull
  public final ImageView earnCoinsImageView;

  @NonNull
  public final TextView earnCoinsTextView;

  @NonNull
  public final CardView gameCardView;

  @NonNull
  public final ImageView gameLogoImageView;

  @NonNull
  public final TextView gamePriceTextView;

  @NonNull
  public final TextView gameTitleTextView;

  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final ConstraintLayout purchaseGameConstraintLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * This group and the two try-demo views after it are the only views this binding has that the
   * unlock-game binding lacks; the other twelve ids are bound the same way in both.
   */
  @NonNull
  public final ConstraintLayout tryDemoConstraintLayout;

  @NonNull
  public final ImageView tryDemoImageView;

  @NonNull
  public final TextView tryDemoTextView;

  private FragmentDialogPurchaseGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView descriptionTextView,
      @NonNull ConstraintLayout earnCoinsConstraintLayout, @NonNull ImageView earnCoinsImageView,
      @NonNull TextView earnCoinsTextView, @NonNull CardView gameCardView,
      @NonNull ImageView gameLogoImageView, @NonNull TextView gamePriceTextView,
      @NonNull TextView gameTitleTextView, @NonNull ImageView lockImageView,
      @NonNull ConstraintLayout purchaseGameConstraintLayout, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout tryDemoConstraintLayout, @NonNull ImageView tryDemoImageView,
      @NonNull TextView tryDemoTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.descriptionTextView = descriptionTextView;
    this.earnCoinsConstraintLayout = earnCoinsConstraintLayout;
    this.earnCoinsImageView = earnCoinsImageView;
    this.earnCoinsTextView = earnCoinsTextView;
    this.gameCardView = gameCardView;
    this.gameLogoImageView = gameLogoImageView;
    this.gamePriceTextView = gamePriceTextView;
    this.gameTitleTextView = gameTitleTextView;
    this.lockImageView = lockImageView;
    this.purchaseGameConstraintLayout = purchaseGameConstraintLayout;
    this.titleTextView = titleTextView;
    this.tryDemoConstraintLayout = tryDemoConstraintLayout;
    this.tryDemoImageView = tryDemoImageView;
    this.tryDemoTextView = tryDemoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent-derived layout params and stays detached, so attaching
   * it is left to the caller.
   */
  @NonNull
  public static FragmentDialogPurchaseGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPurchaseGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of its type; attaching is
    // always false here and done by addView below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_dialog_purchase_game, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws a
    // NullPointerException before binding starts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first one not
   * found, so it also accepts a view inflated elsewhere if its root is a ConstraintLayout holding
   * all fifteen ids.
   */
  @NonNull
  public static FragmentDialogPurchaseGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break leaves this block and skips the constructor call, landing on the error path while id
    // still holds the id that was just not found.
    missingId: {
      // id is set before each lookup so the error path can name it; if close_image_view and
      // title_text_view were both absent, only close_image_view is reported because it is checked
      // first.
      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.earn_coins_constraint_layout;
      ConstraintLayout earnCoinsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (earnCoinsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.earn_coins_image_view;
      ImageView earnCoinsImageView = ViewBindings.findChildViewById(rootView, id);
      if (earnCoinsImageView == null) {
        break missingId;
      }

      id = R.id.earn_coins_text_view;
      TextView earnCoinsTextView = ViewBindings.findChildViewById(rootView, id);
      if (earnCoinsTextView == null) {
        break missingId;
      }

      id = R.id.game_card_view;
      CardView gameCardView = ViewBindings.findChildViewById(rootView, id);
      if (gameCardView == null) {
        break missingId;
      }

      id = R.id.game_logo_image_view;
      ImageView gameLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameLogoImageView == null) {
        break missingId;
      }

      id = R.id.game_price_text_view;
      TextView gamePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (gamePriceTextView == null) {
        break missingId;
      }

      id = R.id.game_title_text_view;
      TextView gameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleTextView == null) {
        break missingId;
      }

      id = R.id.lock_image_view;
      ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.purchase_game_constraint_layout;
      ConstraintLayout purchaseGameConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseGameConstraintLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.try_demo_constraint_layout;
      ConstraintLayout tryDemoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryDemoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.try_demo_image_view;
      ImageView tryDemoImageView = ViewBindings.findChildViewById(rootView, id);
      if (tryDemoImageView == null) {
        break missingId;
      }

      id = R.id.try_demo_text_view;
      TextView tryDemoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tryDemoTextView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root's type is not checked above, so
      // a non-ConstraintLayout root throws ClassCastException here.
      return new FragmentDialogPurchaseGameBinding((ConstraintLayout) rootView, closeImageView,
          descriptionTextView, earnCoinsConstraintLayout, earnCoinsImageView, earnCoinsTextView,
          gameCardView, gameLogoImageView, gamePriceTextView, gameTitleTextView, lockImageView,
          purchaseGameConstraintLayout, titleTextView, tryDemoConstraintLayout, tryDemoImageView,
          tryDemoTextView);
    }
    // Turns the integer id into its full package:type/entry resource name, so the message shows
    // which view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
