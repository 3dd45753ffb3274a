/*
 * Binds the game result layout to typed references for twenty-one required child views plus the
 * ConstraintLayout root. inflate loads fragment_challenge_game_result, may attach it to a parent,
 * and passes the root to bind. bind looks up every view by id before calling the private
 * constructor. The lookups run in a fixed order, and the first absent view aborts binding with a
 * NullPointerException that names its resource, so a returned binding never holds a null field.
 * The views include three emoji frame-and-image pairs, coin and reward texts, ribbon, gift and
 * glow views, title and message texts, and a ColorPressPanelView with a next text.
 */
package com.oblatro.lines.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.onboarding.R;
import com.oblatro.lines.view.ColorPressPanelView;

/**
 * Every field is final and assigned once in the private constructor, which bind alone calls; no
 * code here replaces or clears a reference.
 */
public final class FragmentChallengeGameResultBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The angry, happy and neutral emoji each come as a FrameLayout field and an ImageView field.
     * Each is looked up by its own id, so the binding does not rely on how they nest in the
     * layout.
     */
    public final FrameLayout angryEmojiFrameLayout;

    public final ImageView angryEmojiImageView;

    public final ConstraintLayout centerContentConstraintLayout;

    /**
     * Besides the root, there are two more ConstraintLayout fields, for the center content and the
     * coin group, each found by id like the leaf views.
     */
    public final ConstraintLayout coinConstraintLayout;

    public final TextView coinsCoinTextView;

    public final TextView feedbackQuestionTextView;

    public final TextView gameRewardTextView;

    public final ImageView giftImageView;

    public final FrameLayout happyEmojiFrameLayout;

    public final ImageView happyEmojiImageView;

    public final FrameLayout neutralEmojiFrameLayout;

    public final ImageView neutralEmojiImageView;

    /**
     * ColorPressPanelView comes from com.oblatro.lines.view, outside this package.
     */
    public final ColorPressPanelView nextColorPressPanelView;

    public final TextView nextTextView;

    public final ImageView radiantGlowImageView;

    public final TextView resultMessageTextView;

    public final TextView resultTitleTextView;

    public final TextView rewardCoinTextView;

    public final FrameLayout ribbonFrameLayout;

    public final TextView ribbonTextView;

    public final TextView yourRewardCoinTextView;

    /**
     * The parameters follow the same order as the lookups in bind. Adding a view means matching
     * changes here, in the field list and in the constructor call in bind.
     */
    private FragmentChallengeGameResultBinding(ConstraintLayout rootView,
            FrameLayout angryEmojiFrameLayout, ImageView angryEmojiImageView,
            ConstraintLayout centerContentConstraintLayout,
            ConstraintLayout coinConstraintLayout, TextView coinsCoinTextView,
            TextView feedbackQuestionTextView, TextView gameRewardTextView, ImageView giftImageView,
            FrameLayout happyEmojiFrameLayout, ImageView happyEmojiImageView,
            FrameLayout neutralEmojiFrameLayout, ImageView neutralEmojiImageView,
            ColorPressPanelView nextColorPressPanelView, TextView nextTextView,
            ImageView radiantGlowImageView, TextView resultMessageTextView,
            TextView resultTitleTextView, TextView rewardCoinTextView,
            FrameLayout ribbonFrameLayout, TextView ribbonTextView,
            TextView yourRewardCoinTextView) {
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
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment, so the returned root is detached and has no
     * container layout params.
     */
    public static FragmentChallengeGameResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChallengeGameResultBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached: the parent, when given, only supplies layout params, and
        // attaching is done explicitly below. Both cases then reach bind the same way.
        View root = inflater.inflate(R.layout.fragment_challenge_game_result, parent, false);
        // A true flag with a null parent fails in addView, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when all twenty-one views are present. rootView must be the inflated
     * result root, because the lookups search its children and it is cast to ConstraintLayout at
     * the end.
     */
    public static FragmentChallengeGameResultBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // A break jumps past the return to the error lines below, carrying the id of the failed
        // lookup.
        missingId: {
            // The lookups follow the alphabetical order of the id names, and that order decides
            // which view is reported when several are absent. With both happy_emoji_image_view and
            // ribbon_text_view missing, the error names happy_emoji_image_view.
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

            // This lookup only checks that a view with this id exists. findChildViewById is
            // generic, so if the view at this id has another class, the assignment fails with
            // ClassCastException rather than the missing-view error.
            id = R.id.next_color_press_panel_view;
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

            // This is the last lookup; passing it means every required view was found.
            id = R.id.your_reward_coin_text_view;
            TextView yourRewardCoinTextView = ViewBindings.findChildViewById(rootView, id);
            if (yourRewardCoinTextView == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so a layout whose root has another type fails
            // here with ClassCastException even after all children were found.
            return new FragmentChallengeGameResultBinding((ConstraintLayout) rootView,
                    angryEmojiFrameLayout, angryEmojiImageView, centerContentConstraintLayout,
                    coinConstraintLayout, coinsCoinTextView, feedbackQuestionTextView,
                    gameRewardTextView, giftImageView, happyEmojiFrameLayout, happyEmojiImageView,
                    neutralEmojiFrameLayout, neutralEmojiImageView, nextColorPressPanelView,
                    nextTextView, radiantGlowImageView, resultMessageTextView, resultTitleTextView,
                    rewardCoinTextView, ribbonFrameLayout, ribbonTextView, yourRewardCoinTextView);
        }
        // Resolves the recorded id to its full resource name, for example
        // <package>:id/ribbon_frame_layout, so the message identifies the view by name instead of
        // by number.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned; the caller gets this exception instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
