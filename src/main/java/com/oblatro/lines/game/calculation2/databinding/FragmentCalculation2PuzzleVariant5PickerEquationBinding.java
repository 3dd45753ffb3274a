/*
 * Binds the picker equation layout, whose root holds one arithmetic expression view and a check
 * button, to typed final fields. Both inflate overloads lead into bind. bind looks up the two
 * children by id and reports the first missing one by resource name; otherwise it builds the
 * binding through the private constructor.
 */
package com.oblatro.lines.game.calculation2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.calculation2.ArithmeticExpressionView;
import com.oblatro.lines.game.calculation2.R;
import com.oblatro.lines.ui.CustomButton;

public final class FragmentCalculation2PuzzleVariant5PickerEquationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArithmeticExpressionView arithmeticExpressionView;

  @NonNull
  public final CustomButton checkButton;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout puzzleVariantFrameLayout;

  private FragmentCalculation2PuzzleVariant5PickerEquationBinding(
      @NonNull ConstraintLayout rootView, @NonNull ArithmeticExpressionView arithmeticExpressionView,
      @NonNull CustomButton checkButton, @NonNull ConstraintLayout puzzleVariantFrameLayout) {
    this.rootView = rootView;
    this.arithmeticExpressionView = arithmeticExpressionView;
    this.checkButton = checkButton;
    this.puzzleVariantFrameLayout = puzzleVariantFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculation2PuzzleVariant5PickerEquationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static FragmentCalculation2PuzzleVariant5PickerEquationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still derive layout params
    // from it before the explicit addView.
    View root = inflater.inflate(R.layout.fragment_calculation_2_puzzle_variant_5_picker_equation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculation2PuzzleVariant5PickerEquationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Looked up first, so when both children are missing the error names
      // arithmetic_expression_view.
      id = R.id.arithmetic_expression_view;
      ArithmeticExpressionView arithmeticExpressionView = ViewBindings.findChildViewById(rootView, id);
      if (arithmeticExpressionView == null) {
        break missingId;
      }

      id = R.id.check_button;
      CustomButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // succeed.
      ConstraintLayout puzzleVariantFrameLayout = (ConstraintLayout) rootView;

      return new FragmentCalculation2PuzzleVariant5PickerEquationBinding((ConstraintLayout) rootView,
          arithmeticExpressionView, checkButton, puzzleVariantFrameLayout);
    }
    // Converts the stored id to its full resource name, so the message ends with, for example,
    // id/check_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
