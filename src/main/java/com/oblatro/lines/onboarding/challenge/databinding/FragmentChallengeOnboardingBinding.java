/*
 * Wraps the fragment_challenge_onboarding layout so callers reach its root FrameLayout as a typed
 * field instead of looking it up. Both inflate overloads inflate without attaching, add the root
 * to the parent only when asked, then pass the root to bind. bind casts it, so both fields hold
 * the same FrameLayout instance.
 */
package com.oblatro.lines.onboarding.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.onboarding.challenge.R;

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
    // False is passed here so that inflate returns the layout root rather than parent. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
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

    // The root view is itself the onboarding container.
    FrameLayout onboardingContainerFrameLayout = (FrameLayout) rootView;

    // The cast above throws ClassCastException if the root is not a FrameLayout. Because one view
    // fills both fields, getRoot() and onboardingContainerFrameLayout return the identical object.
    return new FragmentChallengeOnboardingBinding(onboardingContainerFrameLayout,
        onboardingContainerFrameLayout);
  }
}
