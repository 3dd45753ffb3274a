/*
 * Maps the puzzle screen layout, which has a ConstraintLayout root, onto twenty-seven typed public
 * view fields. inflate() inflates the layout detached, optionally attaches it to the given parent,
 * and hands the root to bind(). bind() looks up twenty-six children by id in the order the fields
 * are declared and takes rootConstraintLayout from the root itself. The first missing id ends the
 * lookups with a NullPointerException naming that id, so the private constructor only ever
 * receives views that were found. Callers read the fields directly and use getRoot() for the root
 * view.
 */
package com.oblatro.lines.gamecontainer.databinding;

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
import com.oblatro.lines.gamecontainer.R;
import com.oblatro.lines.ui.CoinBalanceView;
import com.oblatro.lines.ui.ColorPressPanelView;
import com.oblatro.lines.ui.NavigationButton;
import com.oblatro.lines.ui.NavigationPriceButton;

public final class FragmentPuzzleBinding implements ViewBinding {
  /**
   * Same object as rootConstraintLayout, kept private and exposed through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adButton and tipButton share the NavigationPriceButton type, and nextPuzzleButton and
   * previousPuzzleButton share NavigationButton. A mix-up between the two ids of either pair in
   * bind() would therefore still compile.
   */
  @NonNull
  public final NavigationPriceButton adButton;

  @NonNull
  public final FrameLayout backFrameLayout;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ConstraintLayout bannerConstraintLayout;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final CoinBalanceView coinBalanceView;

  @NonNull
  public final FrameLayout gameplayContainerAFrameLayout;

  @NonNull
  public final FrameLayout gameplayContainerBFrameLayout;

  /**
   * headerPanelView and levelCompleteFaderView are typed as plain View, so bind() accepts any view
   * class under those ids, and callers get only View methods.
   */
  @NonNull
  public final View headerPanelView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final View levelCompleteFaderView;

  @NonNull
  public final LinearLayout levelCompleteLinearLayout;

  @NonNull
  public final ConstraintLayout levelCompleteNavigationConstraintLayout;

  @NonNull
  public final ImageView levelCompleteStarsImageView;

  @NonNull
  public final TextView levelCompleteTextView;

  @NonNull
  public final ConstraintLayout navigationConstraintLayout;

  /**
   * The two ColorPressPanelView fields sit beside nextLevelImageView and restartLevelImageView
   * under parallel id names, but bind() resolves each id on its own and checks no parent-child
   * link between them.
   */
  @NonNull
  public final ColorPressPanelView nextLevelColorPressPanelView;

  @NonNull
  public final ImageView nextLevelImageView;

  @NonNull
  public final TextView nextLevelTextView;

  @NonNull
  public final NavigationButton nextPuzzleButton;

  @NonNull
  public final NavigationButton previousPuzzleButton;

  /**
   * The typed lookup in bind() casts to BannerView, so the layout must declare that class or a
   * subclass under puzzle_banner_view, or a ClassCastException is thrown.
   */
  @NonNull
  public final BannerView puzzleBannerView;

  @NonNull
  public final ColorPressPanelView restartLevelColorPressPanelView;

  @NonNull
  public final ImageView restartLevelImageView;

  /**
   * bind() does not look this field up by id but casts the root itself, so this field and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final NavigationPriceButton tipButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind() is the only way in, and bind() calls it only after all twenty-six lookups
   * have returned non-null views.
   */
  private FragmentPuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationPriceButton adButton, @NonNull FrameLayout backFrameLayout,
      @NonNull ImageView backgroundImageView, @NonNull ConstraintLayout bannerConstraintLayout,
      @NonNull ImageView bannerImageView, @NonNull CoinBalanceView coinBalanceView,
      @NonNull FrameLayout gameplayContainerAFrameLayout,
      @NonNull FrameLayout gameplayContainerBFrameLayout, @NonNull View headerPanelView,
      @NonNull TextView hintTextView, @NonNull View levelCompleteFaderView,
      @NonNull LinearLayout levelCompleteLinearLayout,
      @NonNull ConstraintLayout levelCompleteNavigationConstraintLayout,
      @NonNull ImageView levelCompleteStarsImageView, @NonNull TextView levelCompleteTextView,
      @NonNull ConstraintLayout navigationConstraintLayout,
      @NonNull ColorPressPanelView nextLevelColorPressPanelView,
      @NonNull ImageView nextLevelImageView, @NonNull TextView nextLevelTextView,
      @NonNull NavigationButton nextPuzzleButton, @NonNull NavigationButton previousPuzzleButton,
      @NonNull BannerView puzzleBannerView,
      @NonNull ColorPressPanelView restartLevelColorPressPanelView,
      @NonNull ImageView restartLevelImageView, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull NavigationPriceButton tipButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.backFrameLayout = backFrameLayout;
    this.backgroundImageView = backgroundImageView;
    this.bannerConstraintLayout = bannerConstraintLayout;
    this.bannerImageView = bannerImageView;
    this.coinBalanceView = coinBalanceView;
    this.gameplayContainerAFrameLayout = gameplayContainerAFrameLayout;
    this.gameplayContainerBFrameLayout = gameplayContainerBFrameLayout;
    this.headerPanelView = headerPanelView;
    this.hintTextView = hintTextView;
    this.levelCompleteFaderView = levelCompleteFaderView;
    this.levelCompleteLinearLayout = levelCompleteLinearLayout;
    this.levelCompleteNavigationConstraintLayout = levelCompleteNavigationConstraintLayout;
    this.levelCompleteStarsImageView = levelCompleteStarsImageView;
    this.levelCompleteTextView = levelCompleteTextView;
    this.navigationConstraintLayout = navigationConstraintLayout;
    this.nextLevelColorPressPanelView = nextLevelColorPressPanelView;
    this.nextLevelImageView = nextLevelImageView;
    this.nextLevelTextView = nextLevelTextView;
    this.nextPuzzleButton = nextPuzzleButton;
    this.previousPuzzleButton = previousPuzzleButton;
    this.puzzleBannerView = puzzleBannerView;
    this.restartLevelColorPressPanelView = restartLevelColorPressPanelView;
    this.restartLevelImageView = restartLevelImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.tipButton = tipButton;
    this.titleTextView = titleTextView;
  }

  /**
   * Satisfies ViewBinding.getRoot() with a covariant ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, which gives a standalone root whose own layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is fragment_game_container_puzzle, and this constant, not the class name,
    // decides which XML is inflated. Passing false keeps the return value the layout root that
    // bind() needs, while the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_game_container_puzzle, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPuzzleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path below with a single break.
    // id holds the id of the lookup that just ran, so the message names the view that was missing.
    missingId: {
      // Lookups run in field order and stop at the first miss, so each call reports only one
      // missing view. If both ad_button and tip_button are absent, id is ad_button when the break
      // happens, and tip_button is never checked.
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

      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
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

      id = R.id.coin_balance_view;
      CoinBalanceView coinBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (coinBalanceView == null) {
        break missingId;
      }

      // The A and B containers have separate ids and both are required, so a layout with only one
      // of them fails at the other's lookup.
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
      View headerPanelView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.level_complete_stars_image_view;
      ImageView levelCompleteStarsImageView = ViewBindings.findChildViewById(rootView, id);
      if (levelCompleteStarsImageView == null) {
        break missingId;
      }

      id = R.id.level_complete_text_view;
      TextView levelCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelCompleteTextView == null) {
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
      NavigationButton nextPuzzleButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPuzzleButton == null) {
        break missingId;
      }

      id = R.id.previous_puzzle_button;
      NavigationButton previousPuzzleButton = ViewBindings.findChildViewById(rootView, id);
      if (previousPuzzleButton == null) {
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

      // This step does no lookup and leaves id at restart_level_image_view. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException before tip_button and title_text_view
      // are checked.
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

      // The arguments are positional and many share a type, such as the several ImageView and
      // TextView parameters. Swapping two of the same type still compiles but binds the wrong
      // views, so this order must stay in step with the constructor.
      return new FragmentPuzzleBinding((ConstraintLayout) rootView, adButton, backFrameLayout,
          backgroundImageView, bannerConstraintLayout, bannerImageView, coinBalanceView,
          gameplayContainerAFrameLayout, gameplayContainerBFrameLayout, headerPanelView,
          hintTextView, levelCompleteFaderView, levelCompleteLinearLayout,
          levelCompleteNavigationConstraintLayout, levelCompleteStarsImageView,
          levelCompleteTextView, navigationConstraintLayout, nextLevelColorPressPanelView,
          nextLevelImageView, nextLevelTextView, nextPuzzleButton, previousPuzzleButton,
          puzzleBannerView, restartLevelColorPressPanelView, restartLevelImageView,
          rootConstraintLayout, tipButton, titleTextView);
    }
    // For a missing tip_button, the message is "Missing required view with ID:" followed by the
    // package:type/entry name from getResourceName, which ends in id/tip_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
