/*
 * Binds the challenge gameplay layout to typed fields. inflate builds the view tree from the
 * fragment_challenge_gameplay layout, can attach it to a parent, and hands the root to bind, which
 * looks up nineteen child views by id in a fixed order. Every lookup must succeed: the first id
 * that finds nothing stops the search and is reported by its resource name in a
 * NullPointerException. A successful bind returns a holder whose root is the inflated
 * ConstraintLayout and whose public final fields give callers direct access to the banner, timer,
 * buttons, score, hint and gameplay container views.
 */
package com.oblatro.lines.challenge.databinding;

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

import com.appodeal.ads.BannerView;
import com.oblatro.lines.challenge.GameplayTimerView;
import com.oblatro.lines.challenge.R;
import com.oblatro.lines.ui.NavigationPriceButton;

public final class FragmentChallengeGameplayBinding implements ViewBinding {
    /**
     * Kept private; getRoot is its only accessor, and it is the same object that bind received as
     * rootView.
     */
    private final ConstraintLayout rootView;

    public final TextView addedPointsTextView;

    public final ConstraintLayout bannerConstraintLayout;

    public final ImageView bannerImageView;

    public final BannerView bannerView;

    public final FrameLayout closeFrameLayout;

    public final NavigationPriceButton coinShopButton;

    public final ConstraintLayout freezeConstraintLayout;

    public final ImageView freezeImageView;

    /**
     * Containers A and B are distinct required children; bind fails if either id is absent from
     * the layout.
     */
    public final FrameLayout gameplayContainerAFrameLayout;

    public final FrameLayout gameplayContainerBFrameLayout;

    public final GameplayTimerView gameplayTimerView;

    public final TextView hintTextView;

    public final ConstraintLayout navigationConstraintLayout;

    public final NavigationPriceButton nextPuzzleButton;

    public final NavigationPriceButton pauseGameButton;

    public final FrameLayout scoreFrameLayout;

    public final TextView scoreTextView;

    public final NavigationPriceButton tipButton;

    public final TextView tutorialTitleTextView;

    /**
     * Private, so bind is its only caller, and bind reaches it only after every lookup returned
     * non-null; no field of a constructed binding is null.
     */
    private FragmentChallengeGameplayBinding(ConstraintLayout rootView,
            TextView addedPointsTextView, ConstraintLayout bannerConstraintLayout,
            ImageView bannerImageView, BannerView bannerView, FrameLayout closeFrameLayout,
            NavigationPriceButton coinShopButton, ConstraintLayout freezeConstraintLayout,
            ImageView freezeImageView, FrameLayout gameplayContainerAFrameLayout,
            FrameLayout gameplayContainerBFrameLayout, GameplayTimerView gameplayTimerView,
            TextView hintTextView, ConstraintLayout navigationConstraintLayout,
            NavigationPriceButton nextPuzzleButton, NavigationPriceButton pauseGameButton,
            FrameLayout scoreFrameLayout, TextView scoreTextView, NavigationPriceButton tipButton,
            TextView tutorialTitleTextView) {
        this.rootView = rootView;
        this.addedPointsTextView = addedPointsTextView;
        this.bannerConstraintLayout = bannerConstraintLayout;
        this.bannerImageView = bannerImageView;
        this.bannerView = bannerView;
        this.closeFrameLayout = closeFrameLayout;
        this.coinShopButton = coinShopButton;
        this.freezeConstraintLayout = freezeConstraintLayout;
        this.freezeImageView = freezeImageView;
        this.gameplayContainerAFrameLayout = gameplayContainerAFrameLayout;
        this.gameplayContainerBFrameLayout = gameplayContainerBFrameLayout;
        this.gameplayTimerView = gameplayTimerView;
        this.hintTextView = hintTextView;
        this.navigationConstraintLayout = navigationConstraintLayout;
        this.nextPuzzleButton = nextPuzzleButton;
        this.pauseGameButton = pauseGameButton;
        this.scoreFrameLayout = scoreFrameLayout;
        this.scoreTextView = scoreTextView;
        this.tipButton = tipButton;
        this.tutorialTitleTextView = tutorialTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root gets no layout params from a parent and is never attached.
     */
    @NonNull
    public static FragmentChallengeGameplayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentChallengeGameplayBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive the root's layout params from parent
        // without adding it, so the call returns the layout root itself; with true it would return
        // parent, and bind would then search the wrong tree.
        View root = layoutInflater.inflate(R.layout.fragment_challenge_gameplay, parent, false);
        // Attaching happens here, before binding, so parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChallengeGameplayBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed and the code after the block can name it.
        int id;
        // Each lookup assigns id before searching, and a null result breaks out of the block to
        // the error path, skipping every lookup after it. The order therefore decides which id is
        // reported when several are missing: the earliest in this sequence wins.
        missingId: {
            id = R.id.added_points_text_view;
            // findChildViewById searches the descendants of rootView; a match of the wrong view
            // type fails with ClassCastException at this assignment rather than producing null.
            TextView addedPointsTextView = ViewBindings.findChildViewById(rootView, id);
            if (addedPointsTextView == null) {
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

            id = R.id.banner_view;
            // Worked case: if the layout lacks banner_view, the three earlier lookups succeed, id
            // is set to the banner_view id, this check breaks, and the exception message ends with
            // that id's full resource name.
            BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.close_frame_layout;
            FrameLayout closeFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeFrameLayout == null) {
                break missingId;
            }

            id = R.id.coin_shop_button;
            NavigationPriceButton coinShopButton = ViewBindings.findChildViewById(rootView, id);
            if (coinShopButton == null) {
                break missingId;
            }

            id = R.id.freeze_constraint_layout;
            ConstraintLayout freezeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (freezeConstraintLayout == null) {
                break missingId;
            }

            id = R.id.freeze_image_view;
            ImageView freezeImageView = ViewBindings.findChildViewById(rootView, id);
            if (freezeImageView == null) {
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

            id = R.id.gameplay_timer_view;
            GameplayTimerView gameplayTimerView = ViewBindings.findChildViewById(rootView, id);
            if (gameplayTimerView == null) {
                break missingId;
            }

            id = R.id.hint_text_view;
            TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
            if (hintTextView == null) {
                break missingId;
            }

            id = R.id.navigation_constraint_layout;
            ConstraintLayout navigationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (navigationConstraintLayout == null) {
                break missingId;
            }

            id = R.id.next_puzzle_button;
            NavigationPriceButton nextPuzzleButton = ViewBindings.findChildViewById(rootView, id);
            if (nextPuzzleButton == null) {
                break missingId;
            }

            id = R.id.pause_game_button;
            NavigationPriceButton pauseGameButton = ViewBindings.findChildViewById(rootView, id);
            if (pauseGameButton == null) {
                break missingId;
            }

            id = R.id.score_frame_layout;
            FrameLayout scoreFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (scoreFrameLayout == null) {
                break missingId;
            }

            id = R.id.score_text_view;
            TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
            if (scoreTextView == null) {
                break missingId;
            }

            id = R.id.tip_button;
            NavigationPriceButton tipButton = ViewBindings.findChildViewById(rootView, id);
            if (tipButton == null) {
                break missingId;
            }

            id = R.id.tutorial_title_text_view;
            TextView tutorialTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (tutorialTitleTextView == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; the cast needs the layout root to
            // be a ConstraintLayout, or it throws ClassCastException here.
            return new FragmentChallengeGameplayBinding((ConstraintLayout) rootView, addedPointsTextView, bannerConstraintLayout, bannerImageView, bannerView, closeFrameLayout, coinShopButton, freezeConstraintLayout, freezeImageView, gameplayContainerAFrameLayout, gameplayContainerBFrameLayout, gameplayTimerView, hintTextView, navigationConstraintLayout, nextPuzzleButton, pauseGameButton, scoreFrameLayout, scoreTextView, tipButton, tutorialTitleTextView);
        }
        // Only reachable through a break, so id is the failed lookup; getResourceName turns the
        // integer into its package, type and entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown even though nothing was dereferenced, so a caller that
        // wants to handle a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
