/*
 * Binds the classic lines layout, whose top view is itself the FrameLayout used as the level
 * container, so bind performs no child lookup: it checks for null and returns a binding in which
 * rootView and levelContainer are the same object.
 */
package com.oblatro.lines.classic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.classic.R;

public final class FragmentClassicLinesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout levelContainer;

  private FragmentClassicLinesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout levelContainer) {
    this.rootView = rootView;
    this.levelContainer = levelContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassicLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassicLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; attaching happens by
    // hand just below.
    View root = inflater.inflate(R.layout.fragment_classic_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassicLinesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast rather than searched for, so a root that is not a FrameLayout fails
    // here with ClassCastException.
    FrameLayout levelContainer = (FrameLayout) rootView;

    return new FragmentClassicLinesBinding((FrameLayout) rootView, levelContainer);
  }
}
