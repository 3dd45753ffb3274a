/*
 * Holds direct references to the views of the fragment_drawing_calculation_puzzle layout so
 * callers can reach them without repeated id searches. Either inflate overload inflates that
 * layout and hands the root to bind. bind looks up each required child by id beneath the root,
 * casts the root itself to ConstraintLayout, and passes everything to the private constructor.
 * Every view field is final and set once, and getRoot returns the same object that
 * rootConstraintLayout holds. A required child that cannot be found makes bind throw rather than
 * return a partly filled binding.
 */
package com.oblatro.lines.drawingcalculation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appodeal.ads.BannerView;
import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.HeaderPanelView;
import com.oblatro.lines.NavigationPriceButton;
import com.oblatro.lines.drawingcalculation.R;
import com.oblatro.lines.drawingcalculation.recognition.InkDrawingView;
import com.oblatro.lines.game.LevelProgressView;

/**
 * Implements ViewBinding, so getRoot is the view a caller attaches or hands over as content; the
 * other fields point at that root or at views found beneath it.
 */
public final class FragmentDrawingCalculationPuzzleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it refers to the same object as
   * rootConstraintLayout, so either reference reaches the same layout.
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
  public final ConstraintLayout checkConstraintLayout;

  @NonNull
  public final TextView coinBalanceTextView;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final View drawingBackgroundView;

  @NonNull
  public final View faderView;

  @NonNull
  public final ImageView feedbackImageView;

  @NonNull
  public final TextView feedbackRewardTextView;

  @NonNull
  public final HeaderPanelView headerPanelView;

  @NonNull
  public final InkDrawingView inkDrawingView;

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
  public final View problemBottomSeparatorView;

  @NonNull
  public final TextView problemTextView;

  @NonNull
  public final View problemTopSeparatorView;

  @NonNull
  public final View progressView;

  @NonNull
  public final TextView promptTextView;

  @NonNull
  public final BannerView puzzleBannerView;

  @NonNull
  public final ColorPressPanelView restartLevelColorPressPanelView;

  @NonNull
  public final ImageView restartLevelImageView;

  /**
   * Not looked up by id: bind sets it by casting the root view, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView solutionTextView;

  @NonNull
  public final ConstraintLayout timeoutProgressConstraintLayout;

  @NonNull
  public final Guideline timeoutProgressGuideline;

  @NonNull
  public final NavigationPriceButton tipButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView tutorialImageView;

  @NonNull
  public final TextView tutorialLine1TextView;

  @NonNull
  public final TextView tutorialLine2TextView;

  @NonNull
  public final ConstraintLayout undoConstraintLayout;

  @NonNull
  public final ImageView undoImageView;

  @NonNull
  public final TextView undoTextView;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked that
   * none of these views is null. The argument order must match the call in bind, because many
   * parameters share a type and a swapped pair would still compile.
   */
  private FragmentDrawingCalculationPuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationPriceButton adButton, @NonNull FrameLayout backFrameLayout,
      @NonNull ConstraintLayout bannerConstraintLayout, @NonNull ImageView bannerImageView,
      @NonNull ConstraintLayout checkConstraintLayout, @NonNull TextView coinBalanceTextView,
      @NonNull ImageView coinImageView, @NonNull View drawingBackgroundView, @NonNull View faderView,
      @NonNull ImageView feedbackImageView, @NonNull TextView feedbackRewardTextView,
      @NonNull HeaderPanelView headerPanelView, @NonNull InkDrawingView inkDrawingView,
      @NonNull ConstraintLayout levelCompleteNavigationConstraintLayout,
      @NonNull LottieAnimationView levelCompleteStarsAnimationView,
      @NonNull TextView levelCompleteTextView, @NonNull LevelProgressView levelProgressView,
      @NonNull ConstraintLayout navigationConstraintLayout,
      @NonNull ColorPressPanelView nextLevelColorPressPanelView,
      @NonNull ImageView nextLevelImageView, @NonNull TextView nextLevelTextView,
      @NonNull NavigationPriceButton nextPuzzleButton,
      @NonNull NavigationPriceButton previousPuzzleButton,
      @NonNull View problemBottomSeparatorView, @NonNull TextView problemTextView,
      @NonNull View problemTopSeparatorView, @NonNull View progressView,
      @NonNull TextView promptTextView, @NonNull BannerView puzzleBannerView,
      @NonNull ColorPressPanelView restartLevelColorPressPanelView,
      @NonNull ImageView restartLevelImageView, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull TextView solutionTextView,
      @NonNull ConstraintLayout timeoutProgressConstraintLayout,
      @NonNull Guideline timeoutProgressGuideline, @NonNull NavigationPriceButton tipButton,
      @NonNull TextView titleTextView, @NonNull ImageView tutorialImageView,
      @NonNull TextView tutorialLine1TextView, @NonNull TextView tutorialLine2TextView,
      @NonNull ConstraintLayout undoConstraintLayout, @NonNull ImageView undoImageView,
      @NonNull TextView undoTextView) {
    // Each field receives its parameter unchanged; no view is created or altered here, so the
    // binding only records references into the hierarchy under rootView.
    this.rootView = rootView;
    this.adButton = adButton;
    this.backFrameLayout = backFrameLayout;
    this.bannerConstraintLayout = bannerConstraintLayout;
    this.bannerImageView = bannerImageView;
    this.checkConstraintLayout = checkConstraintLayout;
    this.coinBalanceTextView = coinBalanceTextView;
    this.coinImageView = coinImageView;
    this.drawingBackgroundView = drawingBackgroundView;
    this.faderView = faderView;
    this.feedbackImageView = feedbackImageView;
    this.feedbackRewardTextView = feedbackRewardTextView;
    this.headerPanelView = headerPanelView;
    this.inkDrawingView = inkDrawingView;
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
    this.problemBottomSeparatorView = problemBottomSeparatorView;
    this.problemTextView = problemTextView;
    this.problemTopSeparatorView = problemTopSeparatorView;
    this.progressView = progressView;
    this.promptTextView = promptTextView;
    this.puzzleBannerView = puzzleBannerView;
    this.restartLevelColorPressPanelView = restartLevelColorPressPanelView;
    this.restartLevelImageView = restartLevelImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.solutionTextView = solutionTextView;
    this.timeoutProgressConstraintLayout = timeoutProgressConstraintLayout;
    this.timeoutProgressGuideline = timeoutProgressGuideline;
    this.tipButton = tipButton;
    this.titleTextView = titleTextView;
    this.tutorialImageView = tutorialImageView;
    this.tutorialLine1TextView = tutorialLine1TextView;
    this.tutorialLine2TextView = tutorialLine2TextView;
    this.undoConstraintLayout = undoConstraintLayout;
    this.undoImageView = undoImageView;
    this.undoTextView = undoTextView;
  }

  /**
   * Returns the top-level layout, the single view that must be attached or returned as content for
   * any bound field to appear on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from its XML attributes and is
   * left unattached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentDrawingCalculationPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the puzzle layout, using parent only to build layout parameters for the root,
   * optionally attaches the result, and binds it; getRoot on the returned binding is the inflated
   * view, not parent.
   */
  @NonNull
  public static FragmentDrawingCalculationPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: when it is true, LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search and wrap the wrong view.
    View root = inflater.inflate(R.layout.fragment_drawing_calculation_puzzle, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only searches beneath root, so it works the same whether or not root was just added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated view of this layout and requires it to be a ConstraintLayout. A
   * root of another type fails with a ClassCastException at the cast, provided the earlier lookups
   * all succeeded.
   */
  @NonNull
  public static FragmentDrawingCalculationPuzzleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // The labelled block lets every failed lookup jump straight to the error code after it. id
    // always holds the id of the lookup in progress, so on a break it names the view that was not
    // found. Lookups run in alphabetical order of field name: if tip_button and undo_text_view
    // were both absent, only tip_button would be reported.
    missingId: {
      id = R.id.ad_button;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. Its result is cast to the declared local type, so an id bound to a
      // view of another class fails with a ClassCastException instead of reaching the null check.
      NavigationPriceButton adButton = ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        // Leaving the block skips all remaining lookups and the constructor, so no partly built
        // binding is ever returned.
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

      id = R.id.check_constraint_layout;
      ConstraintLayout checkConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkConstraintLayout == null) {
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

      id = R.id.drawing_background_view;
      View drawingBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (drawingBackgroundView == null) {
        break missingId;
      }

      id = R.id.fader_view;
      View faderView = ViewBindings.findChildViewById(rootView, id);
      if (faderView == null) {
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

      id = R.id.ink_drawing_view;
      InkDrawingView inkDrawingView = ViewBindings.findChildViewById(rootView, id);
      if (inkDrawingView == null) {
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

      id = R.id.problem_bottom_separator_view;
      View problemBottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (problemBottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.problem_text_view;
      TextView problemTextView = ViewBindings.findChildViewById(rootView, id);
      if (problemTextView == null) {
        break missingId;
      }

      id = R.id.problem_top_separator_view;
      View problemTopSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (problemTopSeparatorView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.prompt_text_view;
      TextView promptTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptTextView == null) {
        break missingId;
      }

      id = R.id.puzzle_banner_view;
      BannerView puzzleBannerView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleBannerView == null) {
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

      // The root is cast rather than searched for, because findChildViewById looks only below the
      // root. The cast leaves id unchanged, so a failure in the following lookup still reports
      // solution_text_view correctly.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.solution_text_view;
      TextView solutionTextView = ViewBindings.findChildViewById(rootView, id);
      if (solutionTextView == null) {
        break missingId;
      }

      id = R.id.timeout_progress_constraint_layout;
      ConstraintLayout timeoutProgressConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeoutProgressConstraintLayout == null) {
        break missingId;
      }

      id = R.id.timeout_progress_guideline;
      // A Guideline is found and null-checked like any other child, and the same assignment cast
      // checks its type.
      Guideline timeoutProgressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (timeoutProgressGuideline == null) {
        break missingId;
      }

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

      id = R.id.tutorial_image_view;
      ImageView tutorialImageView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImageView == null) {
        break missingId;
      }

      id = R.id.tutorial_line_1_text_view;
      TextView tutorialLine1TextView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLine1TextView == null) {
        break missingId;
      }

      id = R.id.tutorial_line_2_text_view;
      TextView tutorialLine2TextView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLine2TextView == null) {
        break missingId;
      }

      id = R.id.undo_constraint_layout;
      ConstraintLayout undoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (undoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.undo_image_view;
      ImageView undoImageView = ViewBindings.findChildViewById(rootView, id);
      if (undoImageView == null) {
        break missingId;
      }

      id = R.id.undo_text_view;
      TextView undoTextView = ViewBindings.findChildViewById(rootView, id);
      if (undoTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast a second time for the
      // rootView parameter, giving the same object as rootConstraintLayout.
      return new FragmentDrawingCalculationPuzzleBinding((ConstraintLayout) rootView, adButton,
          backFrameLayout, bannerConstraintLayout, bannerImageView, checkConstraintLayout,
          coinBalanceTextView, coinImageView, drawingBackgroundView, faderView, feedbackImageView,
          feedbackRewardTextView, headerPanelView, inkDrawingView,
          levelCompleteNavigationConstraintLayout, levelCompleteStarsAnimationView,
          levelCompleteTextView, levelProgressView, navigationConstraintLayout,
          nextLevelColorPressPanelView, nextLevelImageView, nextLevelTextView, nextPuzzleButton,
          previousPuzzleButton, problemBottomSeparatorView, problemTextView,
          problemTopSeparatorView, progressView, promptTextView, puzzleBannerView,
          restartLevelColorPressPanelView, restartLevelImageView, rootConstraintLayout,
          solutionTextView, timeoutProgressConstraintLayout, timeoutProgressGuideline, tipButton,
          titleTextView, tutorialImageView, tutorialLine1TextView, tutorialLine2TextView,
          undoConstraintLayout, undoImageView, undoTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id's name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind, and any inflate call that reached it, with no binding, so a
    // layout lacking a required view fails at binding time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
