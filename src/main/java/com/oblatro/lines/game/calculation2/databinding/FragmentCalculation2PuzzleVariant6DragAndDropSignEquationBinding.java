/*
 * Binds the drag-and-drop sign equation layout to typed fields: one arithmetic expression view, a
 * check button and the root ConstraintLayout. inflate builds the hierarchy and hands it to bind,
 * and bind can also be called on an existing root. In both cases bind checks the two children in
 * order and throws on the first one missing.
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

public final class FragmentCalculation2PuzzleVariant6DragAndDropSignEquationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArithmeticExpressionView arithmeticExpressionView;

  @NonNull
  public final CustomButton checkButton;

  /**
   * Refers to the root itself, not a child, so getRoot and this field return the same object.
   */
  @NonNull
  public final ConstraintLayout puzzleVariantFrameLayout;

  private FragmentCalculation2PuzzleVariant6DragAndDropSignEquationBinding(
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
  public static FragmentCalculation2PuzzleVariant6DragAndDropSignEquationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentCalculation2PuzzleVariant6DragAndDropSignEquationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root layout params suited to parent;
    // attachment then happens only if requested.
    View root = inflater.inflate(R.layout.fragment_calculation_2_puzzle_variant_6_drag_and_drop_sign_equation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup leaves root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCalculation2PuzzleVariant6DragAndDropSignEquationBinding bind(
      @NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arithmetic_expression_view;
      ArithmeticExpressionView arithmeticExpressionView = ViewBindings.findChildViewById(rootView, id);
      if (arithmeticExpressionView == null) {
        break missingId;
      }

      // Reached only when the expression view was found; if check_button is missing, id holds
      // R.id.check_button for the message.
      id = R.id.check_button;
      CustomButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      // The casts here need rootView to be a ConstraintLayout and throw ClassCastException
      // otherwise.
      ConstraintLayout puzzleVariantFrameLayout = (ConstraintLayout) rootView;

      return new FragmentCalculation2PuzzleVariant6DragAndDropSignEquationBinding((ConstraintLayout) rootView,
          arithmeticExpressionView, checkButton, puzzleVariantFrameLayout);
    }
    // The stored id becomes a package:id/entry name, so the exception text identifies which of the
    // two children was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
