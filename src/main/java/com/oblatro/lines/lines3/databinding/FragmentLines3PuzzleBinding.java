/*
 * Binds the views of the R.layout.fragment_lines_3_puzzle layout to typed, non-null fields, so
 * callers reach them without repeated id lookups. Either inflate overload creates the view tree
 * and hands its root to bind, which can also be called directly on a root that is already
 * inflated. bind looks up each child by its resource id in a fixed order, stops at the first one
 * not found and throws with that id's resource name. Only when every lookup succeeds does it call
 * the private constructor, which stores the references. The root must be a ConstraintLayout, since
 * it is cast and exposed both through getRoot and rootConstraintLayout.
 */
package com.oblatro.lines.lines3.databinding;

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
import com.oblatro.lines.lines3.R;
import com.oblatro.lines.lines3.engine.Lines3PuzzleView;
import com.oblatro.lines.lines3.puzzle.Lines3MovesCounterTextView;
import com.oblatro.lines.lines3.puzzle.Lines3TimerView;
import com.oblatro.lines.lines3.puzzle.TipTimerTextView;

/**
 * Holds references only: it keeps no other state and never queries the tree again, so a view
 * replaced or removed after bind stays referenced here.
 */
public final class FragmentLines3PuzzleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as
   * rootConstraintLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four NavigationPriceButton fields, with nextPuzzleButton, previousPuzzleButton and
   * tipButton; each is resolved from its own id in bind.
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
  public final Lines3MovesCounterTextView movesCounter;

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
  public final Lines3PuzzleView puzzleView;

  @NonNull
  public final ColorPressPanelView restartLevelColorPressPanelView;

  @NonNull
  public final ImageView restartLevelImageView;

  /**
   * Not looked up by id like the other fields: bind fills it with the root view itself, so it
   * never refers to a child of the layout.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ConstraintLayout skipPreview;

  @NonNull
  public final ColorPressPanelView skipPreviewPanel;

  @NonNull
  public final Lines3TimerView timerCountdownView;

  @NonNull
  public final NavigationPriceButton tipButton;

  @NonNull
  public final ConstraintLayout tipTime;

  @NonNull
  public final TipTimerTextView tipTimer;

  @NonNull
  public final ColorPressPanelView tipTimerPanel;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores each reference as given, with no checks of its own. Parameters follow
   * rootView in alphabetical order of field name, and bind's call must match them position by
   * position, since several share a type (four NavigationPriceButton, four ColorPressPanelView,
   * several ConstraintLayout) and a swap would still compile.
   */
  private FragmentLines3PuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationPriceButton adButton, @NonNull FrameLayout backFrameLayout,
      @NonNull ConstraintLayout bannerConstraintLayout, @NonNull ImageView bannerImageView,
      @NonNull TextView coinBalanceTextView, @NonNull ImageView coinImageView,
      @NonNull View feedbackFadeView, @NonNull ImageView feedbackImageView,
      @NonNull TextView feedbackRewardTextView, @NonNull HeaderPanelView headerPanelView,
      @NonNull View levelCompleteFaderView,
      @NonNull ConstraintLayout levelCompleteNavigationConstraintLayout,
      @NonNull LottieAnimationView levelCompleteStarsAnimationView,
      @NonNull TextView levelCompleteTextView, @NonNull LevelProgressView levelProgressView,
      @NonNull Lines3MovesCounterTextView movesCounter,
      @NonNull ConstraintLayout navigationConstraintLayout,
      @NonNull ColorPressPanelView nextLevelColorPressPanelView,
      @NonNull ImageView nextLevelImageView, @NonNull TextView nextLevelTextView,
      @NonNull NavigationPriceButton nextPuzzleButton,
      @NonNull NavigationPriceButton previousPuzzleButton, @NonNull BannerView puzzleBannerView,
      @NonNull Lines3PuzzleView puzzleView,
      @NonNull ColorPressPanelView restartLevelColorPressPanelView,
      @NonNull ImageView restartLevelImageView, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull ConstraintLayout skipPreview, @NonNull ColorPressPanelView skipPreviewPanel,
      @NonNull Lines3TimerView timerCountdownView, @NonNull NavigationPriceButton tipButton,
      @NonNull ConstraintLayout tipTime, @NonNull TipTimerTextView tipTimer,
      @NonNull ColorPressPanelView tipTimerPanel, @NonNull TextView titleTextView) {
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
    this.movesCounter = movesCounter;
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
    this.skipPreview = skipPreview;
    this.skipPreviewPanel = skipPreviewPanel;
    this.timerCountdownView = timerCountdownView;
    this.tipButton = tipButton;
    this.tipTime = tipTime;
    this.tipTimer = tipTimer;
    this.tipTimerPanel = tipTimerPanel;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the root captured at bind time, the same instance on every call, whether or not it is
   * still attached anywhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add it to one.
   */
  @NonNull
  public static FragmentLines3PuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent before binding. When attachToParent is
   * true, parent must be non-null, because addView is then called on it directly.
   */
  @NonNull
  public static FragmentLines3PuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false keeps the
    // return value the new root; with true, LayoutInflater would return parent instead, and bind
    // would be handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_lines_3_puzzle, parent, false);
    if (attachToParent) {
      // Adds the root with the params created above, so the layout's width and height attributes
      // take effect in parent.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing and bind throws, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and builds the binding, or throws
   * NullPointerException naming the first missing id. The lookups only read the tree, so bind
   * works on any root inflated from this layout, not only one made by inflate.
   */
  @NonNull
  public static FragmentLines3PuzzleBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    // Ids are checked in the order written, so when several are missing only the earliest is
    // reported; for example, if ad_button is found but back_frame_layout is not, the block is left
    // with id equal to R.id.back_frame_layout and later ids are never looked up.
    missingId: {
      // id is assigned before each lookup, not after, so that at a break it always holds the id of
      // the view just found missing.
      id = R.id.ad_button;
      // findChildViewById searches the descendants of rootView and returns null when none matches;
      // the result is cast to the declared type at this assignment, so a view of another class
      // under this id fails with ClassCastException rather than the missing-view error.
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

      id = R.id.moves_counter;
      Lines3MovesCounterTextView movesCounter = ViewBindings.findChildViewById(rootView, id);
      if (movesCounter == null) {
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
      Lines3PuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast instead of searched for, and id is left unchanged, so a root that is not
      // a ConstraintLayout fails here with ClassCastException, not through the missing-id path.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.skip_preview;
      ConstraintLayout skipPreview = ViewBindings.findChildViewById(rootView, id);
      if (skipPreview == null) {
        break missingId;
      }

      id = R.id.skip_preview_panel;
      ColorPressPanelView skipPreviewPanel = ViewBindings.findChildViewById(rootView, id);
      if (skipPreviewPanel == null) {
        break missingId;
      }

      id = R.id.timer_countdown_view;
      Lines3TimerView timerCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (timerCountdownView == null) {
        break missingId;
      }

      id = R.id.tip_button;
      NavigationPriceButton tipButton = ViewBindings.findChildViewById(rootView, id);
      if (tipButton == null) {
        break missingId;
      }

      id = R.id.tip_time;
      ConstraintLayout tipTime = ViewBindings.findChildViewById(rootView, id);
      if (tipTime == null) {
        break missingId;
      }

      id = R.id.tip_timer;
      TipTimerTextView tipTimer = ViewBindings.findChildViewById(rootView, id);
      if (tipTimer == null) {
        break missingId;
      }

      id = R.id.tip_timer_panel;
      ColorPressPanelView tipTimerPanel = ViewBindings.findChildViewById(rootView, id);
      if (tipTimerPanel == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what allows the
      // constructor's parameters to be marked NonNull; rootView is cast again here and is the same
      // object as rootConstraintLayout.
      return new FragmentLines3PuzzleBinding((ConstraintLayout) rootView, adButton, backFrameLayout,
          bannerConstraintLayout, bannerImageView, coinBalanceTextView, coinImageView,
          feedbackFadeView, feedbackImageView, feedbackRewardTextView, headerPanelView,
          levelCompleteFaderView, levelCompleteNavigationConstraintLayout,
          levelCompleteStarsAnimationView, levelCompleteTextView, levelProgressView, movesCounter,
          navigationConstraintLayout, nextLevelColorPressPanelView, nextLevelImageView,
          nextLevelTextView, nextPuzzleButton, previousPuzzleButton, puzzleBannerView, puzzleView,
          restartLevelColorPressPanelView, restartLevelImageView, rootConstraintLayout, skipPreview,
          skipPreviewPanel, timerCountdownView, tipButton, tipTime, tipTimer, tipTimerPanel,
          titleTextView);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so the
    // message can be read; the bare int would mean little in a log.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match a required view that came back null; for a missing
    // tip_timer the message is "Missing required view with ID: " followed by that view's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
