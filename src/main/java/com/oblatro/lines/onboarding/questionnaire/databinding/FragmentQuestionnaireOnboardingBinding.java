/*
 * Binds a layout whose root is itself the only bound view: the top FrameLayout doubles as
 * onboardingContainerFrameLayout. No child lookup happens, so bind cannot report a missing ID.
 */
package com.oblatro.lines.onboarding.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.onboarding.questionnaire.R;

public final class FragmentQuestionnaireOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout onboardingContainerFrameLayout;

  private FragmentQuestionnaireOnboardingBinding(@NonNull FrameLayout rootView,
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
  public static FragmentQuestionnaireOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent supplies layout parameters while attaching stays a
    // separate, optional step.
    View root = inflater.inflate(R.layout.fragment_questionnaire_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireOnboardingBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check does it; the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields, and a root that is not a FrameLayout fails here with a
    // ClassCastException.
    FrameLayout onboardingContainerFrameLayout = (FrameLayout) rootView;

    return new FragmentQuestionnaireOnboardingBinding((FrameLayout) rootView,
        onboardingContainerFrameLayout);
  }
}
