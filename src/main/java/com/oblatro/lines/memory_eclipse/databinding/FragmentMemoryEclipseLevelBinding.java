/*
 * Wraps a layout whose root is a single FrameLayout, exposing that root both through getRoot and
 * as levelContainer. inflate follows the same path as the other bindings, but bind performs no
 * child lookups.
 */
package com.oblatro.lines.memory_eclipse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.memory_eclipse.R;

public final class FragmentMemoryEclipseLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout levelContainer;

  private FragmentMemoryEclipseLevelBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMemoryEclipseLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoryEclipseLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind casts, even
    // when it is then attached to a parent.
    View root = inflater.inflate(R.layout.fragment_memory_eclipse_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoryEclipseLevelBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message rootView; without this check the cast below would
    // pass null through and store null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // levelContainer is the root itself, so it and getRoot() return the same object; a root of
    // another type throws ClassCastException.
    FrameLayout levelContainer = (FrameLayout) rootView;

    return new FragmentMemoryEclipseLevelBinding((FrameLayout) rootView, levelContainer);
  }
}
