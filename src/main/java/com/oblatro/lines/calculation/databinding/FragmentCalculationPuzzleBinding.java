/*
 * Binds the views of the fragment_calculation_puzzle layout to typed final fields, so callers
 * reach them without their own findViewById calls. inflate builds the view tree from that layout,
 * adds it to a parent only when asked, and hands the root to bind. bind looks up each child by ID
 * and stops at the first one that is absent; only when all are found does it call the private
 * constructor. The resulting object holds plain references and does no further work, so every
 * field points into the tree that getRoot returns.
 */
package com.oblatro.lines.calculation.databinding;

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
import com.oblatro.lines.calculation.R;
import com.oblatro.lines.calculation.engine.CalculationPuzzleView;
import com.oblatro.lines.game.LevelProgressView;

/**
 * Instances exist only through bind, so a caller holding one can rely on every public field being
 * non-null and belonging to the same view tree.
 */
public final class FragmentCalculationPuzzleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as rootConstraintLayout, since
   * bind passes the one root view into both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adButton, nextPuzzleButton, previousPuzzleButton and tipButton share the NavigationPriceButton
   * type; each is bound by its own ID, so swapping two of those IDs in the layout changes which
   * field points where without any error.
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

  /**
   * Declared as plain View, so whatever view class the layout uses for this ID binds without a
   * type mismatch; levelCompleteFaderView is typed the same way.
   */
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

  /**
   * An ad banner view from the Appodeal SDK; it is required like every other field, so a layout
   * that drops it makes bind throw.
   */
  @NonNull
  public final BannerView puzzleBannerView;

  /**
   * The puzzle's own view from the engine package; this binding only stores the reference and does
   * not configure it.
   */
  @NonNull
  public final CalculationPuzzleView puzzleView;

  @NonNull
  public final ColorPressPanelView restartLevelColorPressPanelView;

  @NonNull
  public final ImageView restartLevelImageView;

  /**
   * Public alias of the private rootView; both name the same ConstraintLayout, so code may use
   * either.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final NavigationPriceButton tipButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private and unchecked: it simply stores its arguments, relying on bind having already found
   * every view and cast the root.
   */
  private FragmentCalculationPuzzleBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull CalculationPuzzleView puzzleView,
      @NonNull ColorPressPanelView restartLevelColorPressPanelView,
      @NonNull ImageView restartLevelImageView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull NavigationPriceButton tipButton,
      @NonNull TextView titleTextView) {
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
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the layout's
   * root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater cannot build layout params for the root, and the root's
   * layout_ attributes from the XML are not applied; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentCalculationPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; with a non-null parent, the root gets layout params suited to
   * that parent even when it is not attached.
   */
  @NonNull
  public static FragmentCalculationPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot: with true, LayoutInflater would return the parent
    // rather than the inflated root, and bind would then search the wrong tree and cast the parent
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_calculation_puzzle, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because the view is added by
      // calling addView on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout containing every ID below; a missing ID throws
   * NullPointerException, and a root or child of the wrong class throws ClassCastException.
   */
  @NonNull
  public static FragmentCalculationPuzzleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // A labeled block replaces nested ifs: any break jumps past the return to the throw below,
    // with id still holding the ID that failed, while success returns from inside the block.
    missingId: {
      // IDs are checked in constructor-parameter order, so when several are absent only the
      // earliest is named; for example, with both ad_button and tip_button missing, the message
      // names ad_button.
      id = R.id.ad_button;
      // findChildViewById is generic, so this assignment inserts a cast; a view with this ID but a
      // different class fails with ClassCastException rather than returning null.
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
      // Found like the simpler views; nothing here checks its state, so configuring it is left to
      // the code that holds the binding.
      CalculationPuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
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

      // The root needs no lookup because it is the view passed in, so it can never be the reported
      // missing ID; the cast throws if the layout's root is some other class.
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

      // Reached only when every lookup succeeded; rootView is cast a second time here, which
      // yields the same object already stored as rootConstraintLayout.
      return new FragmentCalculationPuzzleBinding((ConstraintLayout) rootView, adButton,
          backFrameLayout, bannerConstraintLayout, bannerImageView, coinBalanceTextView,
          coinImageView, feedbackFadeView, feedbackImageView, feedbackRewardTextView,
          headerPanelView, levelCompleteFaderView, levelCompleteNavigationConstraintLayout,
          levelCompleteStarsAnimationView, levelCompleteTextView, levelProgressView,
          navigationConstraintLayout, nextLevelColorPressPanelView, nextLevelImageView,
          nextLevelTextView, nextPuzzleButton, previousPuzzleButton, puzzleBannerView, puzzleView,
          restartLevelColorPressPanelView, restartLevelImageView, rootConstraintLayout, tipButton,
          titleTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException rather than a null result, so callers never
    // receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
