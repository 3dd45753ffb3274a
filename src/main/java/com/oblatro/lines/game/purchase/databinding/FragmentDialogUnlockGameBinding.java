/*
 * Binds the views of the fragment_dialog_unlock_game layout to typed final fields, resolving the
 * same twelve ids as the purchase-game binding. inflate() builds the tree and passes its root to
 * bind(), which looks up each child by id in a fixed order and constructs the binding only when
 * all are present. A missing view aborts the search at that point and surfaces as a
 * NullPointerException naming its resource. The binding then holds those views unchanged and
 * returns the root ConstraintLayout from getRoot().
 */
package com.oblatro.lines.game.purchase.databinding;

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

import com.oblatro.lines.game.purchase.R;

public final class FragmentDialogUnlockGameBinding implements ViewBinding {
  /**
   * Private root handed back by getRoot(), whose override narrows the return type from View to
   * ConstraintLayout.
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
   * Callable only from bind(), which passes views it has already confirmed to be non-null.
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
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); without a parent, no container layout params are
   * applied and nothing is attached.
   */
  @NonNull
  public static FragmentDialogUnlockGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogUnlockGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout root itself, not parent, while
    // a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_unlock_game, parent, false);
    // Adding the view after inflation keeps root as the object given to bind(); a true
    // attachToParent is only valid with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogUnlockGameBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, on break, it names the first missing view; e.g.
    // with close_image_view and description_text_view present but earn_coins_constraint_layout
    // absent, id ends as R.id.earn_coins_constraint_layout and the nine later lookups never run.
    missingId: {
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

      // Only reached once all twelve views are found; rootView must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentDialogUnlockGameBinding((ConstraintLayout) rootView, closeImageView,
          descriptionTextView, earnCoinsConstraintLayout, earnCoinsImageView, earnCoinsTextView,
          gameCardView, gameLogoImageView, gamePriceTextView, gameTitleTextView, lockImageView,
          purchaseGameConstraintLayout, titleTextView);
    }
    // Converts the failing id to its package:type/entry resource name for the message;
    // getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
