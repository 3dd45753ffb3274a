/*
 * Wraps the fragment_onboarding_clever_1 layout, whose root is itself a FragmentContainerView.
 * inflate builds the layout, adds it to a parent only when asked, and bind wraps the root with no
 * child lookups. As a result, getRoot and fragmentContainerView always refer to the same object.
 */
package com.oblatro.lines.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.onboarding.R;

public final class FragmentOnboardingClever1Binding implements ViewBinding {
  private final FragmentContainerView rootView;

  /**
   * This is the same object as rootView, exposed as a public field.
   */
  public final FragmentContainerView fragmentContainerView;

  private FragmentOnboardingClever1Binding(FragmentContainerView rootView,
      FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static FragmentOnboardingClever1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingClever1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent; attaching, when
    // requested, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_onboarding_clever_1, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingClever1Binding bind(View rootView) {
    // There are no child lookups to fail here, so this explicit null check is the only
    // missing-view case. A non-null root of another type fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new FragmentOnboardingClever1Binding((FragmentContainerView) rootView,
        fragmentContainerView);
  }
}
