/*
 * Gives typed access to the views of the game result layout, so callers can reach them without
 * looking up ids. Both inflate overloads pass the new tree to bind. bind looks up thirty required
 * views in a fixed order and hands them all to the private constructor, which is the only way an
 * instance is made. Every field is set once and never changes. getRoot returns the top-level
 * ConstraintLayout that the lookups searched. A layout that lacks any one of the ids makes bind
 * throw, so no half-filled binding is ever returned.
 */
package com.oblatro.lines.challenge.databinding;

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
import com.oblatro.lines.challenge.R;
import com.oblatro.lines.view.ColorPressPanelView;

/**
 * Implementing ViewBinding lets generic fragment or adapter code reach the layout root through
 * getRoot without knowing the concrete binding class.
 */
public final class FragmentGameResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the passed view to ConstraintLayout,
   * so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerConstraintLayout;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final LinearLayout bonusLinearLayout;

  @NonNull
  public final TextView bonusTitleTextView;

  /**
   * Declared as the Appodeal BannerView. The element with this id must be that class or a
   * subclass, otherwise assigning the lookup result fails with a ClassCastException.
   */
  @NonNull
  public final BannerView challengeBannerView;

  @NonNull
  public final FrameLayout closeFrameLayout;

  @NonNull
  public final ConstraintLayout coinBonusConstraintLayout;

  @NonNull
  public final TextView coinBonusTextView;

  @NonNull
  public final ImageView crowdImageView;

  @NonNull
  public final TextView gameScoreLabelTextView;

  @NonNull
  public final TextView gameScoreTextView;

  @NonNull
  public final TextView keepOnTooltipTextView;

  /**
   * Both the regular and the compact next-game panels are bound. The layout must contain both ids
   * even if only one is shown at a time, or bind throws.
   */
  @NonNull
  public final ColorPressPanelView nextGameColorPressPanelView;

  @NonNull
  public final ColorPressPanelView nextGameCompactColorPressPanelView;

  @NonNull
  public final ConstraintLayout nextGameCompactConstraintLayout;

  @NonNull
  public final ConstraintLayout nextGameConstraintLayout;

  @NonNull
  public final TextView nextGameTextView;

  @NonNull
  public final ConstraintLayout outperformConstraintLayout;

  @NonNull
  public final TextView outperformPercentDescriptionTextView;

  @NonNull
  public final TextView outperformPercentTextView;

  @NonNull
  public final ConstraintLayout pauseBonusConstraintLayout;

  @NonNull
  public final TextView pauseBonusTextView;

  @NonNull
  public final ConstraintLayout replayConstraintLayout;

  @NonNull
  public final ImageView replayImageView;

  @NonNull
  public final TextView replayTextView;

  @NonNull
  public final ConstraintLayout tipBonusConstraintLayout;

  @NonNull
  public final TextView tipBonusTextView;

  @NonNull
  public final TextView totalTodayTextView;

  /**
   * Declared as a plain View, so any view class placed under this id passes the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final android.view.View viewDivider1;

  @NonNull
  public final android.view.View viewDivider2;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private FragmentGameResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerConstraintLayout, @NonNull ImageView bannerImageView,
      @NonNull LinearLayout bonusLinearLayout, @NonNull TextView bonusTitleTextView,
      @NonNull BannerView challengeBannerView, @NonNull FrameLayout closeFrameLayout,
      @NonNull ConstraintLayout coinBonusConstraintLayout, @NonNull TextView coinBonusTextView,
      @NonNull ImageView crowdImageView, @NonNull TextView gameScoreLabelTextView,
      @NonNull TextView gameScoreTextView, @NonNull TextView keepOnTooltipTextView,
      @NonNull ColorPressPanelView nextGameColorPressPanelView,
      @NonNull ColorPressPanelView nextGameCompactColorPressPanelView,
      @NonNull ConstraintLayout nextGameCompactConstraintLayout,
      @NonNull ConstraintLayout nextGameConstraintLayout, @NonNull TextView nextGameTextView,
      @NonNull ConstraintLayout outperformConstraintLayout,
      @NonNull TextView outperformPercentDescriptionTextView,
      @NonNull TextView outperformPercentTextView,
      @NonNull ConstraintLayout pauseBonusConstraintLayout, @NonNull TextView pauseBonusTextView,
      @NonNull ConstraintLayout replayConstraintLayout, @NonNull ImageView replayImageView,
      @NonNull TextView replayTextView, @NonNull ConstraintLayout tipBonusConstraintLayout,
      @NonNull TextView tipBonusTextView, @NonNull TextView totalTodayTextView,
      @NonNull android.view.View viewDivider1, @NonNull android.view.View viewDivider2) {
    this.rootView = rootView;
    this.bannerConstraintLayout = bannerConstraintLayout;
    this.bannerImageView = bannerImageView;
    this.bonusLinearLayout = bonusLinearLayout;
    this.bonusTitleTextView = bonusTitleTextView;
    this.challengeBannerView = challengeBannerView;
    this.closeFrameLayout = closeFrameLayout;
    this.coinBonusConstraintLayout = coinBonusConstraintLayout;
    this.coinBonusTextView = coinBonusTextView;
    this.crowdImageView = crowdImageView;
    this.gameScoreLabelTextView = gameScoreLabelTextView;
    this.gameScoreTextView = gameScoreTextView;
    this.keepOnTooltipTextView = keepOnTooltipTextView;
    this.nextGameColorPressPanelView = nextGameColorPressPanelView;
    this.nextGameCompactColorPressPanelView = nextGameCompactColorPressPanelView;
    this.nextGameCompactConstraintLayout = nextGameCompactConstraintLayout;
    this.nextGameConstraintLayout = nextGameConstraintLayout;
    this.nextGameTextView = nextGameTextView;
    this.outperformConstraintLayout = outperformConstraintLayout;
    this.outperformPercentDescriptionTextView = outperformPercentDescriptionTextView;
    this.outperformPercentTextView = outperformPercentTextView;
    this.pauseBonusConstraintLayout = pauseBonusConstraintLayout;
    this.pauseBonusTextView = pauseBonusTextView;
    this.replayConstraintLayout = replayConstraintLayout;
    this.replayImageView = replayImageView;
    this.replayTextView = replayTextView;
    this.tipBonusConstraintLayout = tipBonusConstraintLayout;
    this.tipBonusTextView = tipBonusTextView;
    this.totalTodayTextView = totalTodayTextView;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  /**
   * Narrows the return type from View to ConstraintLayout, so callers can use constraint-specific
   * APIs on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With no parent, the inflater creates no LayoutParams for the root, so
   * its layout_width and layout_height attributes take effect only once some container adds it.
   */
  @NonNull
  public static FragmentGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation unless attachToParent is true. In that case
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true the inflater returns the parent instead of the
    // new layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_game_result, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the LayoutParams that were generated from parent during
      // the inflate call above.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere, such as one handed to a fragment. It must be a
   * ConstraintLayout that contains all thirty ids.
   */
  @NonNull
  public static FragmentGameResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is written before each lookup so that, after a break, it names the view that failed.
      // Lookups stop at the first miss: if banner_image_view is absent, id holds
      // R.id.banner_image_view when the block is left, and bonus_linear_layout is never searched
      // or reported.
      id = R.id.banner_constraint_layout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none carries the id. The result type is inferred from the variable, so a view of the
      // wrong class throws ClassCastException here instead of yielding null.
      ConstraintLayout bannerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.banner_image_view;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.bonus_linear_layout;
      LinearLayout bonusLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLinearLayout == null) {
        break missingId;
      }

      id = R.id.bonus_title_text_view;
      TextView bonusTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitleTextView == null) {
        break missingId;
      }

      id = R.id.challenge_banner_view;
      BannerView challengeBannerView = ViewBindings.findChildViewById(rootView, id);
      if (challengeBannerView == null) {
        break missingId;
      }

      id = R.id.close_frame_layout;
      FrameLayout closeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeFrameLayout == null) {
        break missingId;
      }

      id = R.id.coin_bonus_constraint_layout;
      ConstraintLayout coinBonusConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinBonusConstraintLayout == null) {
        break missingId;
      }

      id = R.id.coin_bonus_text_view;
      TextView coinBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinBonusTextView == null) {
        break missingId;
      }

      id = R.id.crowd_image_view;
      ImageView crowdImageView = ViewBindings.findChildViewById(rootView, id);
      if (crowdImageView == null) {
        break missingId;
      }

      id = R.id.game_score_label_text_view;
      TextView gameScoreLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameScoreLabelTextView == null) {
        break missingId;
      }

      id = R.id.game_score_text_view;
      TextView gameScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameScoreTextView == null) {
        break missingId;
      }

      id = R.id.keep_on_tooltip_text_view;
      TextView keepOnTooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (keepOnTooltipTextView == null) {
        break missingId;
      }

      id = R.id.next_game_color_press_panel_view;
      ColorPressPanelView nextGameColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (nextGameColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.next_game_compact_color_press_panel_view;
      ColorPressPanelView nextGameCompactColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (nextGameCompactColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.next_game_compact_constraint_layout;
      ConstraintLayout nextGameCompactConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextGameCompactConstraintLayout == null) {
        break missingId;
      }

      id = R.id.next_game_constraint_layout;
      ConstraintLayout nextGameConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextGameConstraintLayout == null) {
        break missingId;
      }

      id = R.id.next_game_text_view;
      TextView nextGameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextGameTextView == null) {
        break missingId;
      }

      id = R.id.outperform_constraint_layout;
      ConstraintLayout outperformConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (outperformConstraintLayout == null) {
        break missingId;
      }

      id = R.id.outperform_percent_description_text_view;
      TextView outperformPercentDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (outperformPercentDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.outperform_percent_text_view;
      TextView outperformPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (outperformPercentTextView == null) {
        break missingId;
      }

      id = R.id.pause_bonus_constraint_layout;
      ConstraintLayout pauseBonusConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (pauseBonusConstraintLayout == null) {
        break missingId;
      }

      id = R.id.pause_bonus_text_view;
      TextView pauseBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (pauseBonusTextView == null) {
        break missingId;
      }

      id = R.id.replay_constraint_layout;
      ConstraintLayout replayConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayConstraintLayout == null) {
        break missingId;
      }

      id = R.id.replay_image_view;
      ImageView replayImageView = ViewBindings.findChildViewById(rootView, id);
      if (replayImageView == null) {
        break missingId;
      }

      id = R.id.replay_text_view;
      TextView replayTextView = ViewBindings.findChildViewById(rootView, id);
      if (replayTextView == null) {
        break missingId;
      }

      id = R.id.tip_bonus_constraint_layout;
      ConstraintLayout tipBonusConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipBonusConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tip_bonus_text_view;
      TextView tipBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipBonusTextView == null) {
        break missingId;
      }

      id = R.id.total_today_text_view;
      TextView totalTodayTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTodayTextView == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      android.view.View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      android.view.View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentGameResultBinding((ConstraintLayout) rootView, bannerConstraintLayout,
          bannerImageView, bonusLinearLayout, bonusTitleTextView, challengeBannerView,
          closeFrameLayout, coinBonusConstraintLayout, coinBonusTextView, crowdImageView,
          gameScoreLabelTextView, gameScoreTextView, keepOnTooltipTextView,
          nextGameColorPressPanelView, nextGameCompactColorPressPanelView,
          nextGameCompactConstraintLayout, nextGameConstraintLayout, nextGameTextView,
          outperformConstraintLayout, outperformPercentDescriptionTextView,
          outperformPercentTextView, pauseBonusConstraintLayout, pauseBonusTextView,
          replayConstraintLayout, replayImageView, replayTextView, tipBonusConstraintLayout,
          tipBonusTextView, totalTodayTextView, viewDivider1, viewDivider2);
    }
    // getResourceName returns the full package:id/entry form, so the message names the exact
    // missing id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception here makes a layout mismatch fail as soon as bind runs, rather than
    // surfacing later as a null field during use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
