/*
 * Wraps the unlock-game dialog layout the same way the purchase-game binding does, with the same
 * twelve ids but without its three try-demo views. inflate hands the new view tree to bind, which
 * resolves every child once and throws naming the first missing id. Otherwise bind returns an
 * immutable holder, and getRoot gives back the top ConstraintLayout.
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

public final class FragmentDialogUnlockGameBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to ConstraintLayout, so the layout root must be of that
   * type.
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
   * Private, so bind is the only way to build one, and it calls this only after all twelve lookups
   * returned non-null views.
   */
  private FragmentDialogUnlockGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView descriptionTextView,
      @NonNull ConstraintLayout earnCoinsConstraintLayout, @NonNull ImageView earnCoinsImageView,
      @NonNull TextView earnCoinsTextView, @NonNull CardView gameCardView,
      @NonNull ImageView gameLogoImageView, @NonNull TextView gamePriceTextView,
      @NonNull TextView gameTitleTextView, @NonNull ImageView lockImageView,
      @NonNull ConstraintLayout purchaseGameConstraintLayout, @NonNull TextView titleTextView) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received rather than creating a view.
    return rootView;
  }

  @NonNull
  public static FragmentDialogUnlockGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the root detached with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogUnlockGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; the parent only sets layout params, and
    // addView below attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_dialog_unlock_game, parent, false);
    // attachToParent true requires a non-null parent; a null one makes addView throw before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogUnlockGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break jumps past the constructor to the error path, leaving id set to the view that was not
    // found.
    missingId: {
      // id is set before each lookup; if both close_image_view and lock_image_view were missing,
      // only close_image_view would be named, because it is checked first.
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

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentDialogUnlockGameBinding((ConstraintLayout) rootView, closeImageView,
          descriptionTextView, earnCoinsConstraintLayout, earnCoinsImageView, earnCoinsTextView,
          gameCardView, gameLogoImageView, gamePriceTextView, gameTitleTextView, lockImageView,
          purchaseGameConstraintLayout, titleTextView);
    }
    // Converts the numeric id into its package:type/entry name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
