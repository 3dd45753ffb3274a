/*
 * Binds the fragment_calculation_2_gameplay layout, whose root is itself a FrameLayout, to typed
 * fields. inflate builds the view tree and hands it to bind. bind checks the root and exposes it
 * both as the root and as puzzleVariantFrameLayout.
 */
package com.oblatro.lines.game.calculation2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.game.calculation2.R;

public final class FragmentCalculation2GameplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout puzzleVariantFrameLayout;

  private FragmentCalculation2GameplayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout puzzleVariantFrameLayout) {
    this.rootView = rootView;
    this.puzzleVariantFrameLayout = puzzleVariantFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculation2GameplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculation2GameplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the layout root is returned instead of parent, and
    // attaches it by hand below if asked.
    View root = inflater.inflate(R.layout.fragment_calculation_2_gameplay, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculation2GameplayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view and puzzleVariantFrameLayout are the same object. A root that is not a
    // FrameLayout fails here with a ClassCastException.
    FrameLayout puzzleVariantFrameLayout = (FrameLayout) rootView;

    return new FragmentCalculation2GameplayBinding((FrameLayout) rootView,
        puzzleVariantFrameLayout);
  }
}
