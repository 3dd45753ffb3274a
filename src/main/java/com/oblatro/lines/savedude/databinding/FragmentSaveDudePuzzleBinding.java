/*
 * Keeps direct references to the views of the puzzle screen layout so callers never look them up
 * by id again. Both inflate methods end in bind, and callers with an already inflated root can
 * call bind directly. bind looks up each required child by id in a fixed order, stops at the first
 * one that is absent and throws a NullPointerException naming that id. On success the private
 * constructor stores the root and every child in final fields, so the object keeps pointing at
 * that one view tree for its whole life.
 */
package com.oblatro.lines.savedude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appodeal.ads.BannerView;
import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.HeaderPanelView;
import com.oblatro.lines.NavigationPriceButton;
import com.oblatro.lines.game.LevelProgressView;
import com.oblatro.lines.savedude.R;

public final class FragmentSaveDudePuzzleBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object as rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationPriceButton adButton;

  @NonNull
  public final FrameLayout backFrameLayout;

  @NonNull
  public final ConstraintLayout bannerConstraintLayout;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final TextView coinBalanceTextView;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final View feedbackFadeView;

  @NonNull
  public final ImageView feedbackImageView;

  @NonNull
  public final TextView feedbackRewardTextView;

  @NonNull
  public final FragmentContainerView gameFragmentContainerView;

  @NonNull
  public final HeaderPanelView headerPanelView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final View levelCompleteFaderView;

  @NonNull
  public final ConstraintLayout levelCompleteNavigationConstraintLayout;

  @NonNull
  public final LottieAnimationView levelCompleteStarsAnimationView;

  @NonNull
  public final TextView levelCompleteTextView;

  @NonNull
  public final LevelProgressView levelProgressView;

  @NonNull
  public final ConstraintLayout navigationConstraintLayout;

  @NonNull
  public final ColorPressPanelView nextLevelColorPressPanelView;

  @NonNull
  public final ImageView nextLevelImageView;

  @NonNull
  public final TextView nextLevelTextView;

  @NonNull
  public final NavigationPriceButton nextPuzzleButton;

  @NonNull
  public final NavigationPriceButton previousPuzzleButton;

  @NonNull
  public final BannerView puzzleBannerView;

  @NonNull
  public final ColorPressPanelView restartColorPressPanelView;

  @NonNull
  public final ImageView restartImageView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot() return one
   * object.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this. Many parameters share a type (eight ImageView or TextView slots among
   * them), so swapping two arguments of the same type would still compile and silently wire the
   * wrong view to a field.
   */
  private FragmentSaveDudePuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationPriceButton adButton, @NonNull FrameLayout backFrameLayout,
      @NonNull ConstraintLayout bannerConstraintLayout, @NonNull ImageView bannerImageView,
      @NonNull TextView coinBalanceTextView, @NonNull ImageView coinImageView,
      @NonNull View feedbackFadeView, @NonNull ImageView feedbackImageView,
      @NonNull TextView feedbackRewardTextView,
      @NonNull FragmentContainerView gameFragmentContainerView,
      @NonNull HeaderPanelView headerPanelView, @NonNull TextView hintTextView,
      @NonNull View levelCompleteFaderView,
      @NonNull ConstraintLayout levelCompleteNavigationConstraintLayout,
      @NonNull LottieAnimationView levelCompleteStarsAnimationView,
      @NonNull TextView levelCompleteTextView, @NonNull LevelProgressView levelProgressView,
      @NonNull ConstraintLayout navigationConstraintLayout,
      @NonNull ColorPressPanelView nextLevelColorPressPanelView,
      @NonNull ImageView nextLevelImageView, @NonNull TextView nextLevelTextView,
      @NonNull NavigationPriceButton nextPuzzleButton,
      @NonNull NavigationPriceButton previousPuzzleButton, @NonNull BannerView puzzleBannerView,
      @NonNull ColorPressPanelView restartColorPressPanelView,
      @NonNull ImageView restartImageView, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull TextView titleTextView) {
    // Plain stores only; no view is changed, measured or given a listener here.
    this.rootView = rootView;
    this.adButton = adButton;
    this.backFrameLayout = backFrameLayout;
    this.bannerConstraintLayout = bannerConstraintLayout;
    this.bannerImageView = bannerImageView;
    this.coinBalanceTextView = coinBalanceTextView;
    this.coinImageView = coinImageView;
    this.feedbackFadeView = feedbackFadeView;
    this.feedbackImageView = feedbackImageView;
    this.feedbackRewardTextView = feedbackRewardTextView;
    this.gameFragmentContainerView = gameFragmentContainerView;
    this.headerPanelView = headerPanelView;
    this.hintTextView = hintTextView;
    this.levelCompleteFaderView = levelCompleteFaderView;
    this.levelCompleteNavigationConstraintLayout = levelCompleteNavigationConstraintLayout;
    this.levelCompleteStarsAnimationView = levelCompleteStarsAnimationView;
    this.levelCompleteTextView = levelCompleteTextView;
    this.levelProgressView = levelProgressView;
    this.navigationConstraintLayout = navigationConstraintLayout;
    this.nextLevelColorPressPanelView = nextLevelColorPressPanelView;
    this.nextLevelImageView = nextLevelImageView;
    this.nextLevelTextView = nextLevelTextView;
    this.nextPuzzleButton = nextPuzzleButton;
    this.previousPuzzleButton = previousPuzzleButton;
    this.puzzleBannerView = puzzleBannerView;
    this.restartColorPressPanelView = restartColorPressPanelView;
    this.restartImageView = restartImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have nothing to be resolved against and the
   * view is not attached, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentSaveDudePuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only so the root's layout params are built
   * for it. The inflater is always told not to attach, because with attaching on it would return
   * the parent instead of the inflated root. Passing attachToParent true with a null parent fails
   * at addView with a NullPointerException.
   */
  @NonNull
  public static FragmentSaveDudePuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_save_dude_puzzle, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the inflated view that bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout holding every listed id beneath it. A
   * missing id ends in a NullPointerException. A root of another type ends in a ClassCastException
   * at the cast just before the title lookup.
   */
  @NonNull
  public static FragmentSaveDudePuzzleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves this block with id still set to the lookup that failed, so control falls
    // to the throw after it. The return inside the block runs only when every lookup succeeds.
    missingId: {
      // The order of these lookups decides which id is reported. If both ad_button and
      // title_text_view are absent, only ad_button appears in the message.
      id = R.id.ad_button;
      NavigationPriceButton adButton = ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.back_frame_layout;
      FrameLayout backFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (backFrameLayout == null) {
        break missingId;
      }

      id = R.id.banner_constraint_layout;
      ConstraintLayout bannerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.banner_image_view;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.coin_balance_text_view;
      TextView coinBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinBalanceTextView == null) {
        break missingId;
      }

      id = R.id.coin_image_view;
      ImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.feedback_fade_view;
      View feedbackFadeView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFadeView == null) {
        break missingId;
      }

      id = R.id.feedback_image_view;
      ImageView feedbackImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImageView == null) {
        break missingId;
      }

      id = R.id.feedback_reward_text_view;
      TextView feedbackRewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRewardTextView == null) {
        break missingId;
      }

      id = R.id.game_fragment_container_view;
      FragmentContainerView gameFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (gameFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      HeaderPanelView headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.hint_text_view;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.level_complete_fader_view;
      View levelCompleteFaderView = ViewBindings.findChildViewById(rootView, id);
      if (levelCompleteFaderView == null) {
        break missingId;
      }

      id = R.id.level_complete_navigation_constraint_layout;
      ConstraintLayout levelCompleteNavigationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelCompleteNavigationConstraintLayout == null) {
        break missingId;
      }

      id = R.id.level_complete_stars_animation_view;
      LottieAnimationView levelCompleteStarsAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (levelCompleteStarsAnimationView == null) {
        break missingId;
      }

      id = R.id.level_complete_text_view;
      TextView levelCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelCompleteTextView == null) {
        break missingId;
      }

      id = R.id.level_progress_view;
      LevelProgressView levelProgressView = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressView == null) {
        break missingId;
      }

      id = R.id.navigation_constraint_layout;
      ConstraintLayout navigationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationConstraintLayout == null) {
        break missingId;
      }

      id = R.id.next_level_color_press_panel_view;
      ColorPressPanelView nextLevelColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.next_level_image_view;
      ImageView nextLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelImageView == null) {
        break missingId;
      }

      id = R.id.next_level_text_view;
      TextView nextLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelTextView == null) {
        break missingId;
      }

      id = R.id.next_puzzle_button;
      NavigationPriceButton nextPuzzleButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPuzzleButton == null) {
        break missingId;
      }

      id = R.id.previous_puzzle_button;
      NavigationPriceButton previousPuzzleButton = ViewBindings.findChildViewById(rootView, id);
      if (previousPuzzleButton == null) {
        break missingId;
      }

      id = R.id.puzzle_banner_view;
      BannerView puzzleBannerView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleBannerView == null) {
        break missingId;
      }

      id = R.id.restart_color_press_panel_view;
      ColorPressPanelView restartColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (restartColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.restart_image_view;
      ImageView restartImageView = ViewBindings.findChildViewById(rootView, id);
      if (restartImageView == null) {
        break missingId;
      }

      // This cast runs before the title lookup. With a root of another type, the title_text_view
      // check is never reached and the error is a ClassCastException, not the missing-view
      // exception.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootConstraintLayout, which is why
      // the two fields are always identical.
      return new FragmentSaveDudePuzzleBinding((ConstraintLayout) rootView, adButton, backFrameLayout,
          bannerConstraintLayout, bannerImageView, coinBalanceTextView, coinImageView,
          feedbackFadeView, feedbackImageView, feedbackRewardTextView, gameFragmentContainerView,
          headerPanelView, hintTextView, levelCompleteFaderView,
          levelCompleteNavigationConstraintLayout, levelCompleteStarsAnimationView,
          levelCompleteTextView, levelProgressView, navigationConstraintLayout,
          nextLevelColorPressPanelView, nextLevelImageView, nextLevelTextView, nextPuzzleButton,
          previousPuzzleButton, puzzleBannerView, restartColorPressPanelView, restartImageView,
          rootConstraintLayout, titleTextView);
    }
    // getResourceName returns a name of the form package:id/entry. If title_text_view was the
    // first lookup to fail, the message ends in id/title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers are not forced to handle a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
