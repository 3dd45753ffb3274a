/*
 * Binds the views of the fragment_puzzle layout to typed, final fields, so callers reach them
 * without repeated id lookups. Either inflate method builds the view tree from the layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order. It stops at
 * the first one that is missing and throws a NullPointerException naming it; otherwise it passes
 * every found view to the private constructor. getRoot returns the root, and rootConstraintLayout
 * points to that same root object rather than to a child. No field is reassigned after
 * construction.
 */
package com.oblatro.lines.game.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.oblatro.lines.game.base.LevelProgressView;
import com.oblatro.lines.game.base.R;
import com.oblatro.lines.view.BlurOvalView;
import com.oblatro.lines.view.ColorPressPanelView;
import com.oblatro.lines.view.HeaderPanelView;
import com.oblatro.lines.ui.NavigationPriceButton;
import com.oblatro.lines.view.OutlineTextView;
import com.oblatro.lines.view.SegmentedBrainView;

public final class FragmentPuzzleBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed only through getRoot; bind casts
   * it to ConstraintLayout, so a layout whose root is another class fails there.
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
  public final ConstraintLayout brainFrameLayout;

  @NonNull
  public final TextView coinBalanceTextView;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final FrameLayout gameplayContainerAFrameLayout;

  @NonNull
  public final FrameLayout gameplayContainerBFrameLayout;

  @NonNull
  public final HeaderPanelView headerPanelView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final BlurOvalView levelCompleteBlurOvalView;

  @NonNull
  public final FrameLayout levelCompleteBrainFrameLayout;

  @NonNull
  public final SegmentedBrainView levelCompleteBrainView;

  @NonNull
  public final View levelCompleteFaderView;

  @NonNull
  public final LinearLayout levelCompleteLinearLayout;

  @NonNull
  public final ConstraintLayout levelCompleteNavigationConstraintLayout;

  @NonNull
  public final TextView levelCompleteTextView;

  @NonNull
  public final LevelProgressView levelProgressView;

  @NonNull
  public final ConstraintLayout navigationConstraintLayout;

  @NonNull
  public final LinearLayout neuroplasticityProgressLinearLayout;

  @NonNull
  public final OutlineTextView neuroplasticityProgressTextView;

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
  public final SegmentedBrainView progressBrainView;

  @NonNull
  public final BannerView puzzleBannerView;

  @NonNull
  public final ColorPressPanelView restartLevelColorPressPanelView;

  @NonNull
  public final ImageView restartLevelImageView;

  /**
   * Not found by id like the other fields: bind fills it with the root view itself, so it is
   * always the same object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final NavigationPriceButton tipButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView tutorialCompleteImageView;

  /**
   * Private, so bind is the only way to build an instance, and it receives views that were all
   * checked to be non-null. Arguments are positional and several share a type, such as the four
   * NavigationPriceButton parameters. Passing nextPuzzleButton and previousPuzzleButton in swapped
   * order would still compile and would silently bind each field to the wrong view, so this list
   * and the call in bind must stay in the same order.
   */
  private FragmentPuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationPriceButton adButton, @NonNull FrameLayout backFrameLayout,
      @NonNull ConstraintLayout bannerConstraintLayout, @NonNull ImageView bannerImageView,
      @NonNull ConstraintLayout brainFrameLayout, @NonNull TextView coinBalanceTextView,
      @NonNull ImageView coinImageView, @NonNull FrameLayout gameplayContainerAFrameLayout,
      @NonNull FrameLayout gameplayContainerBFrameLayout, @NonNull HeaderPanelView headerPanelView,
      @NonNull TextView hintTextView, @NonNull BlurOvalView levelCompleteBlurOvalView,
      @NonNull FrameLayout levelCompleteBrainFrameLayout,
      @NonNull SegmentedBrainView levelCompleteBrainView, @NonNull View levelCompleteFaderView,
      @NonNull LinearLayout levelCompleteLinearLayout,
      @NonNull ConstraintLayout levelCompleteNavigationConstraintLayout,
      @NonNull TextView levelCompleteTextView, @NonNull LevelProgressView levelProgressView,
      @NonNull ConstraintLayout navigationConstraintLayout,
      @NonNull LinearLayout neuroplasticityProgressLinearLayout,
      @NonNull OutlineTextView neuroplasticityProgressTextView,
      @NonNull ColorPressPanelView nextLevelColorPressPanelView,
      @NonNull ImageView nextLevelImageView, @NonNull TextView nextLevelTextView,
      @NonNull NavigationPriceButton nextPuzzleButton,
      @NonNull NavigationPriceButton previousPuzzleButton,
      @NonNull SegmentedBrainView progressBrainView, @NonNull BannerView puzzleBannerView,
      @NonNull ColorPressPanelView restartLevelColorPressPanelView,
      @NonNull ImageView restartLevelImageView, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull NavigationPriceButton tipButton, @NonNull TextView titleTextView,
      @NonNull ImageView tutorialCompleteImageView) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.backFrameLayout = backFrameLayout;
    this.bannerConstraintLayout = bannerConstraintLayout;
    this.bannerImageView = bannerImageView;
    this.brainFrameLayout = brainFrameLayout;
    this.coinBalanceTextView = coinBalanceTextView;
    this.coinImageView = coinImageView;
    this.gameplayContainerAFrameLayout = gameplayContainerAFrameLayout;
    this.gameplayContainerBFrameLayout = gameplayContainerBFrameLayout;
    this.headerPanelView = headerPanelView;
    this.hintTextView = hintTextView;
    this.levelCompleteBlurOvalView = levelCompleteBlurOvalView;
    this.levelCompleteBrainFrameLayout = levelCompleteBrainFrameLayout;
    this.levelCompleteBrainView = levelCompleteBrainView;
    this.levelCompleteFaderView = levelCompleteFaderView;
    this.levelCompleteLinearLayout = levelCompleteLinearLayout;
    this.levelCompleteNavigationConstraintLayout = levelCompleteNavigationConstraintLayout;
    this.levelCompleteTextView = levelCompleteTextView;
    this.levelProgressView = levelProgressView;
    this.navigationConstraintLayout = navigationConstraintLayout;
    this.neuroplasticityProgressLinearLayout = neuroplasticityProgressLinearLayout;
    this.neuroplasticityProgressTextView = neuroplasticityProgressTextView;
    this.nextLevelColorPressPanelView = nextLevelColorPressPanelView;
    this.nextLevelImageView = nextLevelImageView;
    this.nextLevelTextView = nextLevelTextView;
    this.nextPuzzleButton = nextPuzzleButton;
    this.previousPuzzleButton = previousPuzzleButton;
    this.progressBrainView = progressBrainView;
    this.puzzleBannerView = puzzleBannerView;
    this.restartLevelColorPressPanelView = restartLevelColorPressPanelView;
    this.restartLevelImageView = restartLevelImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.tipButton = tipButton;
    this.titleTextView = titleTextView;
    this.tutorialCompleteImageView = tutorialCompleteImageView;
  }

  /**
   * Returns the stored root rather than searching for it; the caller attaches this view to a
   * parent or returns it as a fragment's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root gets no LayoutParams from a parent. The Android inflater
   * applies the root's layout_ attributes only when it has a parent to build them from, so these
   * are left unset here.
   */
  @NonNull
  public static FragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams for the root.
    // Attaching happens separately below, and inflate never returns the parent in place of the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_puzzle, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly. With
    // false, a null parent is accepted and the root is simply returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same checks as a view handed to bind directly, so both inflate
    // paths fail the same way on a missing view.
    return bind(root);
  }

  /**
   * Works on any already inflated fragment_puzzle tree, not only on trees built by inflate.
   * rootView must be a ConstraintLayout and must contain every required id, or this throws instead
   * of returning.
   */
  @NonNull
  public static FragmentPuzzleBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can name it in the exception.
    int id;
    // Each lookup that finds nothing breaks out of this block, which skips the return and falls
    // through to the throw below. Reaching the end of the block is therefore possible only when
    // all lookups succeeded.
    missingId: {
      // The lookups run in this order, and the first failure ends the method. If both ad_button
      // and tip_button are absent, the exception names only ad_button, and the later views are
      // never searched for.
      id = R.id.ad_button;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view that has this id but is a different class throws ClassCastException rather than
      // counting as missing. The search looks among rootView's descendants.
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

      id = R.id.brain_frame_layout;
      ConstraintLayout brainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (brainFrameLayout == null) {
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

      id = R.id.gameplay_container_a_frame_layout;
      FrameLayout gameplayContainerAFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameplayContainerAFrameLayout == null) {
        break missingId;
      }

      id = R.id.gameplay_container_b_frame_layout;
      FrameLayout gameplayContainerBFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameplayContainerBFrameLayout == null) {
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

      id = R.id.level_complete_blur_oval_view;
      BlurOvalView levelCompleteBlurOvalView = ViewBindings.findChildViewById(rootView, id);
      if (levelCompleteBlurOvalView == null) {
        break missingId;
      }

      id = R.id.level_complete_brain_frame_layout;
      FrameLayout levelCompleteBrainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelCompleteBrainFrameLayout == null) {
        break missingId;
      }

      id = R.id.level_complete_brain_view;
      SegmentedBrainView levelCompleteBrainView = ViewBindings.findChildViewById(rootView, id);
      if (levelCompleteBrainView == null) {
        break missingId;
      }

      id = R.id.level_complete_fader_view;
      View levelCompleteFaderView = ViewBindings.findChildViewById(rootView, id);
      if (levelCompleteFaderView == null) {
        break missingId;
      }

      id = R.id.level_complete_linear_layout;
      LinearLayout levelCompleteLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelCompleteLinearLayout == null) {
        break missingId;
      }

      id = R.id.level_complete_navigation_constraint_layout;
      ConstraintLayout levelCompleteNavigationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelCompleteNavigationConstraintLayout == null) {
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

      id = R.id.neuroplasticity_progress_linear_layout;
      LinearLayout neuroplasticityProgressLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (neuroplasticityProgressLinearLayout == null) {
        break missingId;
      }

      id = R.id.neuroplasticity_progress_text_view;
      OutlineTextView neuroplasticityProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (neuroplasticityProgressTextView == null) {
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

      id = R.id.progress_brain_view;
      SegmentedBrainView progressBrainView = ViewBindings.findChildViewById(rootView, id);
      if (progressBrainView == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Because it sits
      // after the restart_level lookup, a missing view earlier in the sequence is reported first.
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

      id = R.id.tutorial_complete_image_view;
      ImageView tutorialCompleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCompleteImageView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView and rootConstraintLayout
      // are passed as the same object, once as rootView and once as the field value.
      return new FragmentPuzzleBinding((ConstraintLayout) rootView, adButton, backFrameLayout,
          bannerConstraintLayout, bannerImageView, brainFrameLayout, coinBalanceTextView,
          coinImageView, gameplayContainerAFrameLayout, gameplayContainerBFrameLayout,
          headerPanelView, hintTextView, levelCompleteBlurOvalView, levelCompleteBrainFrameLayout,
          levelCompleteBrainView, levelCompleteFaderView, levelCompleteLinearLayout,
          levelCompleteNavigationConstraintLayout, levelCompleteTextView, levelProgressView,
          navigationConstraintLayout, neuroplasticityProgressLinearLayout,
          neuroplasticityProgressTextView, nextLevelColorPressPanelView, nextLevelImageView,
          nextLevelTextView, nextPuzzleButton, previousPuzzleButton, progressBrainView,
          puzzleBannerView, restartLevelColorPressPanelView, restartLevelImageView,
          rootConstraintLayout, tipButton, titleTextView, tutorialCompleteImageView);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into the resource's
    // full name. For example, if hint_text_view is absent, the message ends in id/hint_text_view,
    // which shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message, not a null return, so a caller never receives a
    // binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
