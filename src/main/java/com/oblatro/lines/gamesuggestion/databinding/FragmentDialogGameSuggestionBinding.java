/*
 * Binds the views of the fragment_dialog_game_suggestion layout to typed fields, so callers need
 * no view lookups of their own. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up ten child views by id in a fixed order and builds the instance through the
 * private constructor. The root must be a ConstraintLayout, and it serves both as getRoot() and as
 * rootConstraintLayout. If a required child is missing, bind throws rather than returning a
 * partial binding.
 */
package com.oblatro.lines.gamesuggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.oblatro.lines.gamesuggestion.R;
import com.oblatro.lines.view.ColorPressPanelView;

public final class FragmentDialogGameSuggestionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it holds the same object as
   * rootConstraintLayout, since both come from the one root view.
   */
  private final ConstraintLayout rootView;

  public final ImageView closeImageView;

  public final MaterialTextView descriptionTextView;

  public final TextView gamePriceTextView;

  public final ImageView lockImageView;

  public final ConstraintLayout purchaseGameConstraintLayout;

  public final ConstraintLayout rootConstraintLayout;

  public final ColorPressPanelView startGameColorPressPanelView;

  /**
   * A ConstraintLayout helper whose visibility setting applies to the views it references; it does
   * not contain those views itself.
   */
  public final Group startGameGroup;

  public final MaterialTextView startGameTextView;

  public final RecyclerView suggestionsRecyclerView;

  public final MaterialTextView titleTextView;

  private FragmentDialogGameSuggestionBinding(ConstraintLayout rootView,
      ImageView closeImageView, MaterialTextView descriptionTextView,
      TextView gamePriceTextView, ImageView lockImageView,
      ConstraintLayout purchaseGameConstraintLayout,
      ConstraintLayout rootConstraintLayout,
      ColorPressPanelView startGameColorPressPanelView, Group startGameGroup,
      MaterialTextView startGameTextView, RecyclerView suggestionsRecyclerView,
      MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.descriptionTextView = descriptionTextView;
    this.gamePriceTextView = gamePriceTextView;
    this.lockImageView = lockImageView;
    this.purchaseGameConstraintLayout = purchaseGameConstraintLayout;
    this.rootConstraintLayout = rootConstraintLayout;
    this.startGameColorPressPanelView = startGameColorPressPanelView;
    this.startGameGroup = startGameGroup;
    this.startGameTextView = startGameTextView;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached.
   */
  public static FragmentDialogGameSuggestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDialogGameSuggestionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match it, while false delays
    // attaching until the check below. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_game_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, and NullPointerException
   * naming the first required child that cannot be found.
   */
  public static FragmentDialogGameSuggestionBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the return and falls through to
    // the error below. Lookups run in source order, so only the first missing id is ever reported.
    missingId: {
      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.game_price_text_view;
      TextView gamePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (gamePriceTextView == null) {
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

      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // below the root and would not match the root's own id.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.start_game_color_press_panel_view;
      ColorPressPanelView startGameColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (startGameColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.start_game_group;
      Group startGameGroup = ViewBindings.findChildViewById(rootView, id);
      if (startGameGroup == null) {
        break missingId;
      }

      id = R.id.start_game_text_view;
      MaterialTextView startGameTextView = ViewBindings.findChildViewById(rootView, id);
      if (startGameTextView == null) {
        break missingId;
      }

      id = R.id.suggestions_recycler_view;
      RecyclerView suggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentDialogGameSuggestionBinding((ConstraintLayout) rootView, closeImageView,
          descriptionTextView, gamePriceTextView, lockImageView, purchaseGameConstraintLayout,
          rootConstraintLayout, startGameColorPressPanelView, startGameGroup, startGameTextView,
          suggestionsRecyclerView, titleTextView);
    }
    // Example: if the close, description and price views are found but lock_image_view is not, id
    // still holds R.id.lock_image_view, and the message ends with that view's full resource name
    // in the form package:id/lock_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
