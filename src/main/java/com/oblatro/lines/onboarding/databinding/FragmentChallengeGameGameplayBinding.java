/*
 * Binds the gameplay layout to typed view references. inflate loads
 * fragment_challenge_game_gameplay, optionally attaches it to a parent and hands the root to bind.
 * bind finds seven required child views by id and returns a binding that holds them. If any view
 * cannot be found, binding stops with a NullPointerException naming the missing id, so a caller
 * gets either every field non-null or no binding at all.
 */
package com.oblatro.lines.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.onboarding.OnboardingProgressView;
import com.oblatro.lines.onboarding.R;

/**
 * Immutable holder: every field is final and is set once by the private constructor, which only
 * bind calls.
 */
public final class FragmentChallengeGameGameplayBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as ViewBinding requires.
     */
    private final ConstraintLayout rootView;

    public final OnboardingProgressView challengeProgressView;

    public final FragmentContainerView game1FragmentContainerView;

    public final FragmentContainerView game2FragmentContainerView;

    public final TextView hintTextView;

    public final ConstraintLayout timerConstraintLayout;

    public final TextView timerLabelTextView;

    public final TextView timerTextView;

    private FragmentChallengeGameGameplayBinding(ConstraintLayout rootView,
            OnboardingProgressView challengeProgressView,
            FragmentContainerView game1FragmentContainerView,
            FragmentContainerView game2FragmentContainerView, TextView hintTextView,
            ConstraintLayout timerConstraintLayout, TextView timerLabelTextView,
            TextView timerTextView) {
        this.rootView = rootView;
        this.challengeProgressView = challengeProgressView;
        this.game1FragmentContainerView = game1FragmentContainerView;
        this.game2FragmentContainerView = game2FragmentContainerView;
        this.hintTextView = hintTextView;
        this.timerConstraintLayout = timerConstraintLayout;
        this.timerLabelTextView = timerLabelTextView;
        this.timerTextView = timerTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static FragmentChallengeGameGameplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChallengeGameGameplayBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The third argument is always false. A non-null parent only lets the inflater build
        // layout params for the root; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_challenge_game_gameplay, parent, false);
        // With a true flag the root is added through parent.addView, so parent must then be
        // non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding can still throw here if the inflated layout lacks a required view.
        return bind(root);
    }

    /**
     * Finds the required views in the declared order and stops at the first one that is absent. If
     * hint_text_view and timer_text_view were both missing, only hint_text_view would be named.
     */
    public static FragmentChallengeGameGameplayBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // Any break leaves this block with id holding the failed lookup and falls through to the
        // error below. Reaching the return means all seven views were found.
        missingId: {
            id = R.id.challenge_progress_view;
            OnboardingProgressView challengeProgressView = ViewBindings.findChildViewById(rootView, id);
            if (challengeProgressView == null) {
                break missingId;
            }

            id = R.id.game_1_fragment_container_view;
            FragmentContainerView game1FragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (game1FragmentContainerView == null) {
                break missingId;
            }

            id = R.id.game_2_fragment_container_view;
            FragmentContainerView game2FragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (game2FragmentContainerView == null) {
                break missingId;
            }

            id = R.id.hint_text_view;
            TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
            if (hintTextView == null) {
                break missingId;
            }

            id = R.id.timer_constraint_layout;
            ConstraintLayout timerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (timerConstraintLayout == null) {
                break missingId;
            }

            id = R.id.timer_label_text_view;
            TextView timerLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (timerLabelTextView == null) {
                break missingId;
            }

            id = R.id.timer_text_view;
            TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
            if (timerTextView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. Any other root type
            // raises ClassCastException here rather than the missing-view error.
            return new FragmentChallengeGameGameplayBinding((ConstraintLayout) rootView, challengeProgressView,
                    game1FragmentContainerView, game2FragmentContainerView, hintTextView,
                    timerConstraintLayout, timerLabelTextView, timerTextView);
        }
        // getResourceName yields a package:type/entry name, so the message reads like "Missing
        // required view with ID: <package>:id/timer_text_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
