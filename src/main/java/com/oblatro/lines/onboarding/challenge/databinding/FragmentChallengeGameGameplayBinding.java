/*
 * Wraps the fragment_challenge_game_gameplay layout. It inflates the layout or takes an existing
 * root, looks up seven required child views by id, and exposes them as final fields alongside the
 * ConstraintLayout root. Both inflate overloads end in bind, which either returns a fully
 * populated binding or throws, so every field is non-null once a binding exists.
 */
package com.oblatro.lines.onboarding.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.onboarding.challenge.OnboardingProgressView;
import com.oblatro.lines.onboarding.challenge.R;

public final class FragmentChallengeGameGameplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OnboardingProgressView challengeProgressView;

  @NonNull
  public final FragmentContainerView game1FragmentContainerView;

  @NonNull
  public final FragmentContainerView game2FragmentContainerView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final ConstraintLayout timerConstraintLayout;

  @NonNull
  public final TextView timerLabelTextView;

  @NonNull
  public final TextView timerTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentChallengeGameGameplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull OnboardingProgressView challengeProgressView,
      @NonNull FragmentContainerView game1FragmentContainerView,
      @NonNull FragmentContainerView game2FragmentContainerView, @NonNull TextView hintTextView,
      @NonNull ConstraintLayout timerConstraintLayout, @NonNull TextView timerLabelTextView,
      @NonNull TextView timerTextView) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeGameGameplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeGameGameplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // done by hand below. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_challenge_game_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a bind failure throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeGameGameplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in declaration order and stop at the first miss. For example, if
    // hint_text_view is absent, the first three lookups succeed, id is set to R.id.hint_text_view,
    // the fourth lookup returns null, and control jumps past the return with that id.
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

      // The root itself must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new FragmentChallengeGameGameplayBinding((ConstraintLayout) rootView,
          challengeProgressView, game1FragmentContainerView, game2FragmentContainerView,
          hintTextView, timerConstraintLayout, timerLabelTextView, timerTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
