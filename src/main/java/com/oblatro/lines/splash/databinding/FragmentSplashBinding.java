/*
 * Wraps the inflated splash layout, whose root is a ConstraintLayout, and exposes it through
 * getRoot(). Both inflate overloads end in bind, which can also wrap a view inflated elsewhere.
 */
package com.oblatro.lines.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.splash.R;

public final class FragmentSplashBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private FragmentSplashBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; attaching is done by hand
    // below. parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSplashBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked, so a root view that is not a ConstraintLayout fails here with
    // ClassCastException.
    return new FragmentSplashBinding((ConstraintLayout) rootView);
  }
}
