/*
 * Wraps the inflated fragment_challenge_onboarding layout so callers reach its views through typed
 * fields instead of lookups. Either inflate overload inflates the layout and hands the root to
 * bind, which casts it and builds the holder. The root FrameLayout doubles as the onboarding
 * container, so both fields point at one view.
 */
package com.oblatro.lines.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.onboarding.R;

public final class FragmentChallengeOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout onboardingContainerFrameLayout;

  private FragmentChallengeOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout onboardingContainerFrameLayout) {
    this.rootView = rootView;
    this.onboardingContainerFrameLayout = onboardingContainerFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root as the inflated
    // view. Inflating with attach set to true would return the parent instead, and bind would then
    // cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_challenge_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeOnboardingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the container.
    FrameLayout onboardingContainerFrameLayout = (FrameLayout) rootView;

    return new FragmentChallengeOnboardingBinding((FrameLayout) rootView,
        onboardingContainerFrameLayout);
  }
}
