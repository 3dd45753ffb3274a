/*
 * Binds the main classic puzzle screen: its puzzle view, navigation and price buttons, coin
 * balance, level progress, feedback overlay, level-complete overlay with its star animation, and
 * an ad banner. inflate builds the tree from R.layout.fragment_classic_puzzle and passes it to
 * bind, which resolves each child by ID in a fixed order inside a labelled block. If any lookup
 * returns null the block is left and the last assigned ID becomes the resource name in a
 * NullPointerException; otherwise every view goes to the private constructor. The root is exposed
 * twice, through getRoot and the rootConstraintLayout field.
 */
package com.oblatro.lines.classic.databinding;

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
import com.oblatro.lines.classic.R;
import com.oblatro.lines.classic.engine.ClassicPuzzleView;
import com.oblatro.lines.game.LevelProgressView;

/**
 * All public fields are final and set once by the constructor; callers read them directly instead
 * of searching the tree again.
 */
public final class FragmentClassicPuzzleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adButton, nextPuzzleButton, previousPuzzleButton and tipButton share the NavigationPriceButton
   * type, so each of their lookups accepts only that class or a subclass.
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
   * Declared as plain View, like levelCompleteFaderView, so the layout may use any view class
   * under this ID without the lookup's implicit cast failing.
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

  /**
   * Lottie animation view, so the view under its ID must be a LottieAnimationView or subclass.
   */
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
  public final ClassicPuzzleView puzzleView;

  @NonNull
  public final ColorPressPanelView restartLevelColorPressPanelView;

  @NonNull
  public final ImageView restartLevelImageView;

  /**
   * Same object as rootView: bind takes it from the root itself instead of searching, so it needs
   * no ID of its own in the layout.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final NavigationPriceButton tipButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Arguments follow the field order; being private, the constructor is reached only from bind
   * after every lookup has succeeded.
   */
  private FragmentClassicPuzzleBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull ColorPressPanelView nextLevelColorPressPanelView, @NonNull ImageView nextLevelImageView,
      @NonNull TextView nextLevelTextView, @NonNull NavigationPriceButton nextPuzzleButton,
      @NonNull NavigationPriceButton previousPuzzleButton, @NonNull BannerView puzzleBannerView,
      @NonNull ClassicPuzzleView puzzleView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root then gets no layout parameters from a container until one
   * adds it.
   */
  @NonNull
  public static FragmentClassicPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassicPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // that parent while leaving the actual add to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_classic_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassicPuzzleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; the error path after the block reads it to name the
    // view that was not found.
    int id;
    // Every break lands just past this block, skipping the constructor call; lookups run in
    // alphabetical order of field name, which decides which ID is reported when several views are
    // absent.
    missingId: {
      id = R.id.ad_button;
      // findChildViewById searches the root's children and their subtrees but never matches the
      // root itself, and with duplicate IDs the first match in child order wins; if the root is
      // not a ViewGroup every lookup returns null, so the error names ad_button.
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
      // A lookup typed as plain View cannot fail on type; only the absence of the ID stops it.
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
      // HeaderPanelView is the same header class the level selector and tutorial bindings also
      // require.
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
      // The assignment inserts a cast to LottieAnimationView, so a view of another class under
      // this ID throws ClassCastException here instead of breaking out.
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
      // ColorPressPanelView backs both the next-level and restart-level panels; each lookup
      // requires that class or a subclass.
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
      // The ad banner type from the ad library; as with every other field here, its absence stops
      // the binding.
      BannerView puzzleBannerView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleBannerView == null) {
        break missingId;
      }

      id = R.id.puzzle_view;
      // Same ID name as in the tutorial binding, but resolved within this layout's own tree.
      ClassicPuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast sits between lookups, so a ViewGroup root that is not a ConstraintLayout passes
      // the earlier checks and then throws ClassCastException here, before tip_button is looked
      // up, instead of taking the missing-view path. id is not reassigned because no lookup
      // happens.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.tip_button;
      // Lookups after the cast still search through the original View reference, so they behave
      // exactly as the earlier ones.
      NavigationPriceButton tipButton = ViewBindings.findChildViewById(rootView, id);
      if (tipButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootConstraintLayout, matching the
      // constructor's parameter order.
      return new FragmentClassicPuzzleBinding((ConstraintLayout) rootView, adButton, backFrameLayout,
          bannerConstraintLayout, bannerImageView, coinBalanceTextView, coinImageView,
          feedbackFadeView, feedbackImageView, feedbackRewardTextView, headerPanelView,
          levelCompleteFaderView, levelCompleteNavigationConstraintLayout,
          levelCompleteStarsAnimationView, levelCompleteTextView, levelProgressView,
          navigationConstraintLayout, nextLevelColorPressPanelView, nextLevelImageView,
          nextLevelTextView, nextPuzzleButton, previousPuzzleButton, puzzleBannerView, puzzleView,
          restartLevelColorPressPanelView, restartLevelImageView, rootConstraintLayout, tipButton,
          titleTextView);
    }
    // Reached only through a break, with id holding the failing lookup's ID; for example, an
    // absent tip button gives a message ending in id/tip_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
