/*
 * Wraps the fragment_challenge_game_result layout. It inflates the layout or accepts an existing
 * root, resolves twenty-one required child views by id, and keeps them as public final fields next
 * to the ConstraintLayout root. The inflate overloads funnel into bind, which returns a binding
 * only when every lookup succeeds and otherwise throws naming the first missing id, so callers can
 * use each field without null checks.
 */
package com.oblatro.lines.onboarding.challenge.databinding;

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

import com.oblatro.lines.onboarding.challenge.R;
import com.oblatro.lines.ui.ColorPressPanelView;

public final class FragmentChallengeGameResultBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which satisfies ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the three emoji entries is a FrameLayout and an ImageView with separate ids. Each id
   * is resolved on its own from the root, so how a frame and its image relate is whatever the
   * layout defines.
   */
  @NonNull
  public final FrameLayout angryEmojiFrameLayout;

  @NonNull
  public final ImageView angryEmojiImageView;

  @NonNull
  public final ConstraintLayout centerContentConstraintLayout;

  @NonNull
  public final ConstraintLayout coinConstraintLayout;

  @NonNull
  public final TextView coinsCoinTextView;

  @NonNull
  public final TextView feedbackQuestionTextView;

  @NonNull
  public final TextView gameRewardTextView;

  @NonNull
  public final ImageView giftImageView;

  @NonNull
  public final FrameLayout happyEmojiFrameLayout;

  @NonNull
  public final ImageView happyEmojiImageView;

  @NonNull
  public final FrameLayout neutralEmojiFrameLayout;

  @NonNull
  public final ImageView neutralEmojiImageView;

  @NonNull
  public final ColorPressPanelView nextColorPressPanelView;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final ImageView radiantGlowImageView;

  @NonNull
  public final TextView resultMessageTextView;

  @NonNull
  public final TextView resultTitleTextView;

  @NonNull
  public final TextView rewardCoinTextView;

  @NonNull
  public final FrameLayout ribbonFrameLayout;

  @NonNull
  public final TextView ribbonTextView;

  @NonNull
  public final TextView yourRewardCoinTextView;

  /**
   * The private constructor takes the root plus all twenty-one views in field order, and bind
   * passes them in that same order. Adding a view means changing the fields, this signature and
   * the call in bind together.
   */
  private FragmentChallengeGameResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout angryEmojiFrameLayout, @NonNull ImageView angryEmojiImageView,
      @NonNull ConstraintLayout centerContentConstraintLayout,
      @NonNull ConstraintLayout coinConstraintLayout, @NonNull TextView coinsCoinTextView,
      @NonNull TextView feedbackQuestionTextView, @NonNull TextView gameRewardTextView,
      @NonNull ImageView giftImageView, @NonNull FrameLayout happyEmojiFrameLayout,
      @NonNull ImageView happyEmojiImageView, @NonNull FrameLayout neutralEmojiFrameLayout,
      @NonNull ImageView neutralEmojiImageView,
      @NonNull ColorPressPanelView nextColorPressPanelView, @NonNull TextView nextTextView,
      @NonNull ImageView radiantGlowImageView, @NonNull TextView resultMessageTextView,
      @NonNull TextView resultTitleTextView, @NonNull TextView rewardCoinTextView,
      @NonNull FrameLayout ribbonFrameLayout, @NonNull TextView ribbonTextView,
      @NonNull TextView yourRewardCoinTextView) {
    // The fields are assigned once here and are final, so a binding always refers to the views
    // found by its own bind call.
    this.rootView = rootView;
    this.angryEmojiFrameLayout = angryEmojiFrameLayout;
    this.angryEmojiImageView = angryEmojiImageView;
    this.centerContentConstraintLayout = centerContentConstraintLayout;
    this.coinConstraintLayout = coinConstraintLayout;
    this.coinsCoinTextView = coinsCoinTextView;
    this.feedbackQuestionTextView = feedbackQuestionTextView;
    this.gameRewardTextView = gameRewardTextView;
    this.giftImageView = giftImageView;
    this.happyEmojiFrameLayout = happyEmojiFrameLayout;
    this.happyEmojiImageView = happyEmojiImageView;
    this.neutralEmojiFrameLayout = neutralEmojiFrameLayout;
    this.neutralEmojiImageView = neutralEmojiImageView;
    this.nextColorPressPanelView = nextColorPressPanelView;
    this.nextTextView = nextTextView;
    this.radiantGlowImageView = radiantGlowImageView;
    this.resultMessageTextView = resultMessageTextView;
    this.resultTitleTextView = resultTitleTextView;
    this.rewardCoinTextView = rewardCoinTextView;
    this.ribbonFrameLayout = ribbonFrameLayout;
    this.ribbonTextView = ribbonTextView;
    this.yourRewardCoinTextView = yourRewardCoinTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to bind or created by inflate, already cast to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentChallengeGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container without
    // attaching it; the explicit addView attaches it when asked. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_challenge_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so a missing child still throws even though parent
    // already holds the root.
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeGameResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so on a break it holds the id that failed. The
    // twenty-one checks run in declaration order and the first null wins. If both gift_image_view
    // and ribbon_text_view were absent, the first seven lookups succeed, the eighth leaves id at
    // R.id.gift_image_view, and the later miss is never reached.
    missingId: {
      id = R.id.angry_emoji_frame_layout;
      FrameLayout angryEmojiFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (angryEmojiFrameLayout == null) {
        break missingId;
      }

      id = R.id.angry_emoji_image_view;
      ImageView angryEmojiImageView = ViewBindings.findChildViewById(rootView, id);
      if (angryEmojiImageView == null) {
        break missingId;
      }

      id = R.id.center_content_constraint_layout;
      ConstraintLayout centerContentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerContentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.coin_constraint_layout;
      ConstraintLayout coinConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinConstraintLayout == null) {
        break missingId;
      }

      id = R.id.coins_coin_text_view;
      TextView coinsCoinTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinsCoinTextView == null) {
        break missingId;
      }

      id = R.id.feedback_question_text_view;
      TextView feedbackQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackQuestionTextView == null) {
        break missingId;
      }

      id = R.id.game_reward_text_view;
      TextView gameRewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameRewardTextView == null) {
        break missingId;
      }

      id = R.id.gift_image_view;
      ImageView giftImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.happy_emoji_frame_layout;
      FrameLayout happyEmojiFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (happyEmojiFrameLayout == null) {
        break missingId;
      }

      id = R.id.happy_emoji_image_view;
      ImageView happyEmojiImageView = ViewBindings.findChildViewById(rootView, id);
      if (happyEmojiImageView == null) {
        break missingId;
      }

      id = R.id.neutral_emoji_frame_layout;
      FrameLayout neutralEmojiFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (neutralEmojiFrameLayout == null) {
        break missingId;
      }

      id = R.id.neutral_emoji_image_view;
      ImageView neutralEmojiImageView = ViewBindings.findChildViewById(rootView, id);
      if (neutralEmojiImageView == null) {
        break missingId;
      }

      id = R.id.next_color_press_panel_view;
      // findChildViewById returns the view with its static type inferred from this local variable.
      // A view with this id but of another class fails here with ClassCastException rather than
      // the missing-view error.
      ColorPressPanelView nextColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (nextColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.next_text_view;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.radiant_glow_image_view;
      ImageView radiantGlowImageView = ViewBindings.findChildViewById(rootView, id);
      if (radiantGlowImageView == null) {
        break missingId;
      }

      id = R.id.result_message_text_view;
      TextView resultMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultMessageTextView == null) {
        break missingId;
      }

      id = R.id.result_title_text_view;
      TextView resultTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleTextView == null) {
        break missingId;
      }

      id = R.id.reward_coin_text_view;
      TextView rewardCoinTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardCoinTextView == null) {
        break missingId;
      }

      id = R.id.ribbon_frame_layout;
      FrameLayout ribbonFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (ribbonFrameLayout == null) {
        break missingId;
      }

      id = R.id.ribbon_text_view;
      TextView ribbonTextView = ViewBindings.findChildViewById(rootView, id);
      if (ribbonTextView == null) {
        break missingId;
      }

      id = R.id.your_reward_coin_text_view;
      TextView yourRewardCoinTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourRewardCoinTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException, even after all lookups have passed.
      return new FragmentChallengeGameResultBinding((ConstraintLayout) rootView,
          angryEmojiFrameLayout, angryEmojiImageView, centerContentConstraintLayout,
          coinConstraintLayout, coinsCoinTextView, feedbackQuestionTextView, gameRewardTextView,
          giftImageView, happyEmojiFrameLayout, happyEmojiImageView, neutralEmojiFrameLayout,
          neutralEmojiImageView, nextColorPressPanelView, nextTextView, radiantGlowImageView,
          resultMessageTextView, resultTitleTextView, rewardCoinTextView, ribbonFrameLayout,
          ribbonTextView, yourRewardCoinTextView);
    }
    // The numeric id is turned into its full resource name so the exception message identifies
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
