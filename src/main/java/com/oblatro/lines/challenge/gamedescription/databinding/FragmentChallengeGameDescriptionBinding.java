/*
 * Inflates the fragment_challenge_game_description layout and looks up its eleven required child
 * views by id, holding them as final fields. Both inflate overloads end in bind(), which does
 * every lookup in one fixed order and either builds the binding or throws on the first view it
 * cannot find. The root view must be a ConstraintLayout, since bind() casts it to one and
 * getRoot() returns it.
 */
package com.oblatro.lines.challenge.gamedescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.challenge.gamedescription.R;

public final class FragmentChallengeGameDescriptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout closeFrameLayout;

  public final ImageView gameDescriptionItem1ImageView;

  public final TextView gameDescriptionItem1TextView;

  public final ImageView gameDescriptionItem2ImageView;

  public final TextView gameDescriptionItem2TextView;

  public final ImageView gameDescriptionItem3ImageView;

  public final TextView gameDescriptionItem3TextView;

  public final ImageView gameLogoImageView;

  public final TextView gameNameTextView;

  public final TextView startChallengeTextView;

  public final ConstraintLayout startConstraintLayout;

  /**
   * Private so instances come only from bind(), which has already checked every argument is
   * non-null.
   */
  private FragmentChallengeGameDescriptionBinding(ConstraintLayout rootView,
      FrameLayout closeFrameLayout, ImageView gameDescriptionItem1ImageView,
      TextView gameDescriptionItem1TextView,
      ImageView gameDescriptionItem2ImageView,
      TextView gameDescriptionItem2TextView,
      ImageView gameDescriptionItem3ImageView,
      TextView gameDescriptionItem3TextView, ImageView gameLogoImageView,
      TextView gameNameTextView, TextView startChallengeTextView,
      ConstraintLayout startConstraintLayout) {
    this.rootView = rootView;
    this.closeFrameLayout = closeFrameLayout;
    this.gameDescriptionItem1ImageView = gameDescriptionItem1ImageView;
    this.gameDescriptionItem1TextView = gameDescriptionItem1TextView;
    this.gameDescriptionItem2ImageView = gameDescriptionItem2ImageView;
    this.gameDescriptionItem2TextView = gameDescriptionItem2TextView;
    this.gameDescriptionItem3ImageView = gameDescriptionItem3ImageView;
    this.gameDescriptionItem3TextView = gameDescriptionItem3TextView;
    this.gameLogoImageView = gameLogoImageView;
    this.gameNameTextView = gameNameTextView;
    this.startChallengeTextView = startChallengeTextView;
    this.startConstraintLayout = startConstraintLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own layout attributes are dropped.
   */
  public static FragmentChallengeGameDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  public static FragmentChallengeGameDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root rather than the parent, while the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_challenge_game_description, parent, false);
    if (attachToParent) {
      // Attached by hand so the value handed to bind() stays the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is searched for below rootView with ViewBindings.findChildViewById, and the first
   * absent one aborts with a NullPointerException.
   */
  public static FragmentChallengeGameDescriptionBinding bind(View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found; the labeled block sends every failed check to the same error path.
    missingId: {
      // Checks run in this order, so only the first missing id is reported: if close_frame_layout
      // is found but game_description_item_1_image_view is not, id ends as the item-1 image id and
      // no later view is looked up.
      id = R.id.close_frame_layout;
      FrameLayout closeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeFrameLayout == null) {
        break missingId;
      }

      id = R.id.game_description_item_1_image_view;
      ImageView gameDescriptionItem1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameDescriptionItem1ImageView == null) {
        break missingId;
      }

      id = R.id.game_description_item_1_text_view;
      TextView gameDescriptionItem1TextView = ViewBindings.findChildViewById(rootView, id);
      if (gameDescriptionItem1TextView == null) {
        break missingId;
      }

      id = R.id.game_description_item_2_image_view;
      ImageView gameDescriptionItem2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameDescriptionItem2ImageView == null) {
        break missingId;
      }

      id = R.id.game_description_item_2_text_view;
      TextView gameDescriptionItem2TextView = ViewBindings.findChildViewById(rootView, id);
      if (gameDescriptionItem2TextView == null) {
        break missingId;
      }

      id = R.id.game_description_item_3_image_view;
      ImageView gameDescriptionItem3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameDescriptionItem3ImageView == null) {
        break missingId;
      }

      id = R.id.game_description_item_3_text_view;
      TextView gameDescriptionItem3TextView = ViewBindings.findChildViewById(rootView, id);
      if (gameDescriptionItem3TextView == null) {
        break missingId;
      }

      id = R.id.game_logo_image_view;
      ImageView gameLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameLogoImageView == null) {
        break missingId;
      }

      id = R.id.game_name_text_view;
      TextView gameNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTextView == null) {
        break missingId;
      }

      id = R.id.start_challenge_text_view;
      TextView startChallengeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startChallengeTextView == null) {
        break missingId;
      }

      id = R.id.start_constraint_layout;
      ConstraintLayout startConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (startConstraintLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentChallengeGameDescriptionBinding((ConstraintLayout) rootView,
          closeFrameLayout, gameDescriptionItem1ImageView, gameDescriptionItem1TextView,
          gameDescriptionItem2ImageView, gameDescriptionItem2TextView,
          gameDescriptionItem3ImageView, gameDescriptionItem3TextView, gameLogoImageView,
          gameNameTextView, startChallengeTextView, startConstraintLayout);
    }
    // getResourceName turns the failed id into its full name, of the form package:id/entry, which
    // is easier to trace than the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
