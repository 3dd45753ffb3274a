/*
 * Binds the views of the fragment_lines_2_puzzle layout to typed final fields, so callers reach
 * them without repeated lookups. Callers start with one of the two inflate methods, which inflate
 * the layout and hand its root to bind, or they call bind directly on a root that is already
 * inflated. bind looks up each required child by id in a fixed order. It stops at the first one
 * that is absent and throws with that id's resource name; otherwise it passes every view to the
 * private constructor. The finished object only holds references, and getRoot returns the same
 * ConstraintLayout that rootConstraintLayout holds.
 */
package com.oblatro.lines.lines2.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.appodeal.ads.BannerView;
import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.HeaderPanelView;
import com.oblatro.lines.NavigationPriceButton;
import com.oblatro.lines.game.LevelProgressView;
import com.oblatro.lines.lines2.R;
import com.oblatro.lines.game.lines2.engine.Lines2PuzzleView;

/**
 * Instances exist only through bind, so every field is set once and none is null after
 * construction.
 */
public final class FragmentLines2PuzzleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the very object also exposed as
   * rootConstraintLayout, since bind casts the root view rather than searching for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is filled from the child whose id matches its name in snake case, e.g.
   * adButton from R.id.ad_button, and bind refuses to build the object if any of them is missing.
   */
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
  public final HeaderPanelView headerPanelView;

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

  /**
   * Same Lines2PuzzleView class, field name and id (R.id.puzzle_view) that the tutorial binding
   * exposes.
   */
  @NonNull
  public final Lines2PuzzleView puzzleView;

  @NonNull
  public final ColorPressPanelView restartLevelColorPressPanelView;

  @NonNull
  public final ImageView restartLevelImageView;

  /**
   * Not a child lookup: bind fills it by casting the root view itself, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final NavigationPriceButton tipButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this constructor. It stores each reference as given and performs no checks of
   * its own, relying on bind having rejected every null lookup first.
   */
  private FragmentLines2PuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationPriceButton adButton, @NonNull FrameLayout backFrameLayout,
      @NonNull ConstraintLayout bannerConstraintLayout, @NonNull ImageView bannerImageView,
      @NonNull TextView coinBalanceTextView, @NonNull ImageView coinImageView,
      @NonNull View feedbackFadeView, @NonNull ImageView feedbackImageView,
      @NonNull TextView feedbackRewardTextView, @NonNull HeaderPanelView headerPanelView,
      @NonNull View levelCompleteFaderView,
      @NonNull ConstraintLayout levelCompleteNavigationConstraintLayout,
      @NonNull LottieAnimationView levelCompleteStarsAnimationView,
      @NonNull TextView levelCompleteTextView, @NonNull LevelProgressView levelProgressView,
      @NonNull ConstraintLayout navigationConstraintLayout,
      @NonNull ColorPressPanelView nextLevelColorPressPanelView,
      @NonNull ImageView nextLevelImageView, @NonNull TextView nextLevelTextView,
      @NonNull NavigationPriceButton nextPuzzleButton,
      @NonNull NavigationPriceButton previousPuzzleButton, @NonNull BannerView puzzleBannerView,
      @NonNull Lines2PuzzleView puzzleView,
      @NonNull ColorPressPanelView restartLevelColorPressPanelView,
      @NonNull ImageView restartLevelImageView, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull NavigationPriceButton tipButton, @NonNull TextView titleTextView) {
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
    this.headerPanelView = headerPanelView;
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
    this.puzzleView = puzzleView;
    this.restartLevelColorPressPanelView = restartLevelColorPressPanelView;
    this.restartLevelImageView = restartLevelImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.tipButton = tipButton;
    this.titleTextView = titleTextView;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the top of the tree that every public
   * field lives under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater creates no
   * LayoutParams for the root, so its own layout_ attributes take effect only once some container
   * adds it.
   */
  @NonNull
  public static FragmentLines2PuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because attaching calls parent.addView directly.
   */
  @NonNull
  public static FragmentLines2PuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here, so the inflater returns the layout root itself rather
    // than the parent. A non-null parent still supplies matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_lines_2_puzzle, parent, false);
    // Attaching manually after inflation gives the same end result as attachToRoot true, while
    // keeping root pointed at the inflated view that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so inflate can fail after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Checks the children of an existing root one by one via ViewBindings.findChildViewById and
   * builds the binding only if all are found. A root that passes every lookup but is not a
   * ConstraintLayout throws ClassCastException at the casts below.
   */
  @NonNull
  public static FragmentLines2PuzzleBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    // The order of the checks decides which id the error names. If both ad_button and tip_button
    // are absent, the first check breaks out and the message names ad_button, never tip_button.
    missingId: {
      // id must be assigned before each lookup, since the error path reads whatever value it holds
      // when the break happens.
      id = R.id.ad_button;
      // The generic return is cast to the local's type at this assignment. A view with this id but
      // of another class therefore throws ClassCastException here instead of reaching the
      // missing-id path.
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

      id = R.id.header_panel_view;
      HeaderPanelView headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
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

      id = R.id.puzzle_view;
      Lines2PuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.restart_level_color_press_panel_view;
      ColorPressPanelView restartLevelColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (restartLevelColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.restart_level_image_view;
      ImageView restartLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (restartLevelImageView == null) {
        break missingId;
      }

      // No lookup and no id change here: the root is cast, so a failure of this step is a
      // ClassCastException, never a missing-id error.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.tip_button;
      NavigationPriceButton tipButton = ViewBindings.findChildViewById(rootView, id);
      if (tipButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast a second time and passed both
      // as rootView and, through rootConstraintLayout, as a public field.
      return new FragmentLines2PuzzleBinding((ConstraintLayout) rootView, adButton, backFrameLayout,
          bannerConstraintLayout, bannerImageView, coinBalanceTextView, coinImageView,
          feedbackFadeView, feedbackImageView, feedbackRewardTextView, headerPanelView,
          levelCompleteFaderView, levelCompleteNavigationConstraintLayout,
          levelCompleteStarsAnimationView, levelCompleteTextView, levelProgressView,
          navigationConstraintLayout, nextLevelColorPressPanelView, nextLevelImageView,
          nextLevelTextView, nextPuzzleButton, previousPuzzleButton, puzzleBannerView, puzzleView,
          restartLevelColorPressPanelView, restartLevelImageView, rootConstraintLayout, tipButton,
          titleTextView);
    }
    // id still holds the value of the failed lookup. getResourceName turns it into the
    // package:type/entry form, so a missing R.id.tip_button is reported by that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view. Callers of inflate or bind see it directly,
    // since nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
