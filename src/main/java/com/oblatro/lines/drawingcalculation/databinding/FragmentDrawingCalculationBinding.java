/*
 * Wraps the inflated fragment_drawing_calculation layout in a typed holder whose root and
 * gameContainer are the same FrameLayout. Both inflate overloads lead into bind, which only casts
 * the root.
 */
package com.oblatro.lines.drawingcalculation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.drawingcalculation.R;

/**
 * Binding for a layout whose only view is its root, the container that holds the game's current screen.
 */
public final class FragmentDrawingCalculationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout gameContainer;

  private FragmentDrawingCalculationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout gameContainer) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawingCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawingCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout's own root and not the parent.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_drawing_calculation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawingCalculationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout gameContainer = (FrameLayout) rootView;

    // The same view fills both the root and gameContainer fields.
    return new FragmentDrawingCalculationBinding(gameContainer, gameContainer);
  }
}
