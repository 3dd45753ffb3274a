/*
 * Binds the drag-and-drop full equation layout, which adds an answer text view and an equals text
 * view to the expression view and check button. Both inflate overloads end in bind. bind checks
 * the four children in the order answer, expression, check button, equals, and stops at the first
 * missing one to throw with its resource name. Otherwise it passes every view to the private
 * constructor.
 */
package com.oblatro.lines.game.calculation2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.calculation2.ArithmeticExpressionView;
import com.oblatro.lines.game.calculation2.R;
import com.oblatro.lines.ui.CustomButton;

public final class FragmentCalculation2PuzzleVariant7DragAndDropFullEquationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain TextView found under answer_text_view; like the other fields it is never null once
   * bound.
   */
  @NonNull
  public final TextView answerTextView;

  @NonNull
  public final ArithmeticExpressionView arithmeticExpressionView;

  @NonNull
  public final CustomButton checkButton;

  @NonNull
  public final TextView equalTextView;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout puzzleVariantFrameLayout;

  private FragmentCalculation2PuzzleVariant7DragAndDropFullEquationBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView answerTextView,
      @NonNull ArithmeticExpressionView arithmeticExpressionView,
      @NonNull CustomButton checkButton, @NonNull TextView equalTextView,
      @NonNull ConstraintLayout puzzleVariantFrameLayout) {
    this.rootView = rootView;
    this.answerTextView = answerTextView;
    this.arithmeticExpressionView = arithmeticExpressionView;
    this.checkButton = checkButton;
    this.equalTextView = equalTextView;
    this.puzzleVariantFrameLayout = puzzleVariantFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving attachment to the caller.
   */
  @NonNull
  public static FragmentCalculation2PuzzleVariant7DragAndDropFullEquationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculation2PuzzleVariant7DragAndDropFullEquationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false; the addView below attaches only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calculation_2_puzzle_variant_7_drag_and_drop_full_equation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculation2PuzzleVariant7DragAndDropFullEquationBinding bind(
      @NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so when several views are missing the message names answer_text_view.
      id = R.id.answer_text_view;
      TextView answerTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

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

      // Last lookup: for example, with the other three present and equal_text_view absent, id
      // holds R.id.equal_text_view at the break.
      id = R.id.equal_text_view;
      TextView equalTextView = ViewBindings.findChildViewById(rootView, id);
      if (equalTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout puzzleVariantFrameLayout = (ConstraintLayout) rootView;

      return new FragmentCalculation2PuzzleVariant7DragAndDropFullEquationBinding((ConstraintLayout) rootView,
          answerTextView, arithmeticExpressionView, checkButton, equalTextView,
          puzzleVariantFrameLayout);
    }
    // getResourceName yields the full package:id/entry name for the stored id, which is then
    // joined to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
