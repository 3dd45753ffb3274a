/*
 * Binds the fragment_calculation_gameplay layout, whose root view is itself a
 * CalculationPuzzleView, so the binding's root and puzzleView fields point at the same object.
 * inflate inflates the layout and may attach it to a parent, then hands the root to bind, which
 * casts it and builds the binding.
 */
package com.oblatro.lines.game.calculation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.game.calculation.R;
import com.oblatro.lines.game.calculation.engine.CalculationPuzzleView;

public final class FragmentCalculationGameplayBinding implements ViewBinding {
  @NonNull
  private final CalculationPuzzleView rootView;

  @NonNull
  public final CalculationPuzzleView puzzleView;

  private FragmentCalculationGameplayBinding(@NonNull CalculationPuzzleView rootView,
      @NonNull CalculationPuzzleView puzzleView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
  }

  @Override
  @NonNull
  public CalculationPuzzleView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculationGameplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculationGameplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view; it is added by hand below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calculation_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculationGameplayBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected here with the
    // argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CalculationPuzzleView.
    CalculationPuzzleView puzzleView = (CalculationPuzzleView) rootView;

    return new FragmentCalculationGameplayBinding((CalculationPuzzleView) rootView, puzzleView);
  }
}
