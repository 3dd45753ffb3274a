/*
 * Binds the views of the challenge game description layout to typed fields. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind looks up twenty-one required
 * views by id and passes them, with the root cast to ConstraintLayout, to the private constructor.
 * A lookup that finds nothing stops bind at once and raises an exception naming that id, so a
 * binding exists only when every field holds a view. Callers then read the public final fields and
 * getRoot; the object holds no other state and changes nothing after construction.
 */
package com.oblatro.lines.game.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.base.R;
import com.oblatro.lines.view.ColorPressPanelView;
import com.oblatro.lines.view.HeaderPanelView;
import com.oblatro.lines.view.ShuffleTooltipView;

public final class FragmentChallengeGameDescriptionBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot; it is the same object
   * bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeFrameLayout;

  @NonNull
  public final ImageView dice1ImageView;

  @NonNull
  public final ImageView dice2ImageView;

  @NonNull
  public final ImageView gameDescriptionItem1ImageView;

  @NonNull
  public final TextView gameDescriptionItem1TextView;

  @NonNull
  public final ImageView gameDescriptionItem2ImageView;

  @NonNull
  public final TextView gameDescriptionItem2TextView;

  @NonNull
  public final ImageView gameDescriptionItem3ImageView;

  @NonNull
  public final TextView gameDescriptionItem3TextView;

  @NonNull
  public final FrameLayout gameGenreFrameLayout;

  @NonNull
  public final TextView gameGenreTextView;

  @NonNull
  public final ImageView gameLogoImageView;

  @NonNull
  public final TextView gameNameTextView;

  @NonNull
  public final HeaderPanelView headerPanelView;

  @NonNull
  public final ImageView rewardedImageView;

  @NonNull
  public final FrameLayout shuffleFrameLayout;

  @NonNull
  public final TextView shuffleTextView;

  @NonNull
  public final ShuffleTooltipView shuffleTooltipView;

  @NonNull
  public final TextView startChallengeTextView;

  @NonNull
  public final ColorPressPanelView startColorPressPanelView;

  @NonNull
  public final ConstraintLayout startConstraintLayout;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a non-null view; the arguments are stored as given, one per field.
   */
  private FragmentChallengeGameDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeFrameLayout, @NonNull ImageView dice1ImageView,
      @NonNull ImageView dice2ImageView, @NonNull ImageView gameDescriptionItem1ImageView,
      @NonNull TextView gameDescriptionItem1TextView,
      @NonNull ImageView gameDescriptionItem2ImageView,
      @NonNull TextView gameDescriptionItem2TextView,
      @NonNull ImageView gameDescriptionItem3ImageView,
      @NonNull TextView gameDescriptionItem3TextView, @NonNull FrameLayout gameGenreFrameLayout,
      @NonNull TextView gameGenreTextView, @NonNull ImageView gameLogoImageView,
      @NonNull TextView gameNameTextView, @NonNull HeaderPanelView headerPanelView,
      @NonNull ImageView rewardedImageView, @NonNull FrameLayout shuffleFrameLayout,
      @NonNull TextView shuffleTextView, @NonNull ShuffleTooltipView shuffleTooltipView,
      @NonNull TextView startChallengeTextView,
      @NonNull ColorPressPanelView startColorPressPanelView,
      @NonNull ConstraintLayout startConstraintLayout) {
    this.rootView = rootView;
    this.closeFrameLayout = closeFrameLayout;
    this.dice1ImageView = dice1ImageView;
    this.dice2ImageView = dice2ImageView;
    this.gameDescriptionItem1ImageView = gameDescriptionItem1ImageView;
    this.gameDescriptionItem1TextView = gameDescriptionItem1TextView;
    this.gameDescriptionItem2ImageView = gameDescriptionItem2ImageView;
    this.gameDescriptionItem2TextView = gameDescriptionItem2TextView;
    this.gameDescriptionItem3ImageView = gameDescriptionItem3ImageView;
    this.gameDescriptionItem3TextView = gameDescriptionItem3TextView;
    this.gameGenreFrameLayout = gameGenreFrameLayout;
    this.gameGenreTextView = gameGenreTextView;
    this.gameLogoImageView = gameLogoImageView;
    this.gameNameTextView = gameNameTextView;
    this.headerPanelView = headerPanelView;
    this.rewardedImageView = rewardedImageView;
    this.shuffleFrameLayout = shuffleFrameLayout;
    this.shuffleTextView = shuffleTextView;
    this.shuffleTooltipView = shuffleTooltipView;
    this.startChallengeTextView = startChallengeTextView;
    this.startColorPressPanelView = startColorPressPanelView;
    this.startConstraintLayout = startConstraintLayout;
  }

  /**
   * Returns the view passed to bind, the top of the tree under which all the named fields were
   * found.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; without a parent the inflater has nothing to build
   * the root's layout parameters from, so the caller must add the view to a container later.
   */
  @NonNull
  public static FragmentChallengeGameDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeGameDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is asked for, so the call
    // returns the layout's own root rather than the parent; a given parent still supplies layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.fragment_challenge_game_description, parent, false);
    // Attaching is done by hand here; attachToParent true needs a non-null parent, since addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout's ids don't match the fields, bind throws here, after the view has already
    // been added to parent when attaching was asked for.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate; the top view must be a ConstraintLayout,
   * because the cast when building the result fails otherwise.
   */
  @NonNull
  public static FragmentChallengeGameDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a break happens id names the view just
      // looked for; the lookups run in field order, so the first missing one decides the message.
      id = R.id.close_frame_layout;
      FrameLayout closeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeFrameLayout == null) {
        break missingId;
      }

      id = R.id.dice_1_image_view;
      ImageView dice1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (dice1ImageView == null) {
        break missingId;
      }

      id = R.id.dice_2_image_view;
      ImageView dice2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (dice2ImageView == null) {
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

      id = R.id.game_genre_frame_layout;
      FrameLayout gameGenreFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameGenreFrameLayout == null) {
        break missingId;
      }

      id = R.id.game_genre_text_view;
      TextView gameGenreTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameGenreTextView == null) {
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

      id = R.id.header_panel_view;
      HeaderPanelView headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.rewarded_image_view;
      ImageView rewardedImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardedImageView == null) {
        break missingId;
      }

      id = R.id.shuffle_frame_layout;
      FrameLayout shuffleFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shuffleFrameLayout == null) {
        break missingId;
      }

      id = R.id.shuffle_text_view;
      TextView shuffleTextView = ViewBindings.findChildViewById(rootView, id);
      if (shuffleTextView == null) {
        break missingId;
      }

      id = R.id.shuffle_tooltip_view;
      ShuffleTooltipView shuffleTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (shuffleTooltipView == null) {
        break missingId;
      }

      id = R.id.start_challenge_text_view;
      TextView startChallengeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startChallengeTextView == null) {
        break missingId;
      }

      id = R.id.start_color_press_panel_view;
      ColorPressPanelView startColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (startColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.start_constraint_layout;
      ConstraintLayout startConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (startConstraintLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view; the root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentChallengeGameDescriptionBinding((ConstraintLayout) rootView,
          closeFrameLayout, dice1ImageView, dice2ImageView, gameDescriptionItem1ImageView,
          gameDescriptionItem1TextView, gameDescriptionItem2ImageView, gameDescriptionItem2TextView,
          gameDescriptionItem3ImageView, gameDescriptionItem3TextView, gameGenreFrameLayout,
          gameGenreTextView, gameLogoImageView, gameNameTextView, headerPanelView,
          rewardedImageView, shuffleFrameLayout, shuffleTextView, shuffleTooltipView,
          startChallengeTextView, startColorPressPanelView, startConstraintLayout);
    }
    // Turns the numeric id into its resource name in package:type/name form; for example, if
    // dice_2_image_view and shuffle_text_view are both missing, the break after the dice lookup
    // leaves id on dice_2_image_view, so only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than left as a null field, so
    // callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
