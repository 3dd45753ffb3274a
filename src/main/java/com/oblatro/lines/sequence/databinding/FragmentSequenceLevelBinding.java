/*
 * Wraps the fragment_sequence_level layout, whose root FrameLayout is the only bound view. bind
 * needs no child lookups, so it cannot fail on a missing ID.
 */
package com.oblatro.lines.sequence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.sequence.R;

public final class FragmentSequenceLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout levelContainer;

  private FragmentSequenceLevelBinding(@NonNull FrameLayout rootView,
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
  public static FragmentSequenceLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSequenceLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sequence_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSequenceLevelBinding bind(@NonNull View rootView) {
    // A null cast succeeds in Java, so without this check a null root would produce a binding
    // whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // levelContainer and rootView are the same FrameLayout. A root of any other type throws
    // ClassCastException here.
    FrameLayout levelContainer = (FrameLayout) rootView;

    return new FragmentSequenceLevelBinding((FrameLayout) rootView, levelContainer);
  }
}
