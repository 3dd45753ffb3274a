/*
 * Binds the single-view brain test layout, whose root FrameLayout is exposed both through
 * getRoot() and as brainTestContainer. inflate creates the layout and passes its root to bind,
 * which checks only that the root is non-null and is a FrameLayout.
 */
package com.oblatro.lines.braintest.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.braintest.container.R;

public final class FragmentBrainTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout brainTestContainer;

  private FragmentBrainTestBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout brainTestContainer) {
    this.rootView = rootView;
    this.brainTestContainer = brainTestContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrainTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrainTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_brain_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrainTestBinding bind(@NonNull View rootView) {
    // The only check bind makes. No children are looked up, so any non-null FrameLayout is
    // accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout brainTestContainer = (FrameLayout) rootView;

    return new FragmentBrainTestBinding((FrameLayout) rootView, brainTestContainer);
  }
}
