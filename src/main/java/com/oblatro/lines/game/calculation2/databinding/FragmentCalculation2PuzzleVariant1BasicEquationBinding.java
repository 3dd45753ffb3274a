/*
 * Binds the fragment_calculation_2_puzzle_variant_1_basic_equation layout to typed fields. Its
 * ConstraintLayout root holds three answer buttons, two arithmetic expression views, a check
 * button and a bottom view. inflate creates the view tree and passes it to bind, which looks up
 * each child by id in a fixed order and fails on the first one that is absent. The root serves
 * both as getRoot and as puzzleVariantFrameLayout.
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

import com.oblatro.lines.game.calculation2.AnswerButton;
import com.oblatro.lines.game.calculation2.ArithmeticExpressionView;
import com.oblatro.lines.game.calculation2.R;
import com.oblatro.lines.ui.CustomButton;

public final class FragmentCalculation2PuzzleVariant1BasicEquationBinding implements ViewBinding {
  /**
   * This is the same object as puzzleVariantFrameLayout, because both are set from the one root
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnswerButton answerButton1;

  @NonNull
  public final AnswerButton answerButton2;

  @NonNull
  public final AnswerButton answerButton3;

  @NonNull
  public final View answerListBottomView;

  @NonNull
  public final ArithmeticExpressionView arithmeticExpression1View;

  @NonNull
  public final ArithmeticExpressionView arithmeticExpression2View;

  @NonNull
  public final CustomButton checkButton;

  @NonNull
  public final ConstraintLayout puzzleVariantFrameLayout;

  private FragmentCalculation2PuzzleVariant1BasicEquationBinding(
      @NonNull ConstraintLayout rootView, @NonNull AnswerButton answerButton1,
      @NonNull AnswerButton answerButton2, @NonNull AnswerButton answerButton3,
      @NonNull View answerListBottomView,
      @NonNull ArithmeticExpressionView arithmeticExpression1View,
      @NonNull ArithmeticExpressionView arithmeticExpression2View,
      @NonNull CustomButton checkButton, @NonNull ConstraintLayout puzzleVariantFrameLayout) {
    this.rootView = rootView;
    this.answerButton1 = answerButton1;
    this.answerButton2 = answerButton2;
    this.answerButton3 = answerButton3;
    this.answerListBottomView = answerListBottomView;
    this.arithmeticExpression1View = arithmeticExpression1View;
    this.arithmeticExpression2View = arithmeticExpression2View;
    this.checkButton = checkButton;
    this.puzzleVariantFrameLayout = puzzleVariantFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculation2PuzzleVariant1BasicEquationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculation2PuzzleVariant1BasicEquationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller asked for attachment, so the call
    // returns the layout root rather than parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_calculation_2_puzzle_variant_1_basic_equation, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculation2PuzzleVariant1BasicEquationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Views are checked in this order and the first missing one is reported. For example, a
      // layout lacking both answer_button_3 and check_button reports answer_button_3.
      id = R.id.answer_button_1;
      // findChildViewById searches the descendants of rootView. Its result is assigned to the
      // field's type, so a view of another class under this id fails with a ClassCastException.
      AnswerButton answerButton1 = ViewBindings.findChildViewById(rootView, id);
      if (answerButton1 == null) {
        break missingId;
      }

      id = R.id.answer_button_2;
      AnswerButton answerButton2 = ViewBindings.findChildViewById(rootView, id);
      if (answerButton2 == null) {
        break missingId;
      }

      id = R.id.answer_button_3;
      AnswerButton answerButton3 = ViewBindings.findChildViewById(rootView, id);
      if (answerButton3 == null) {
        break missingId;
      }

      id = R.id.answer_list_bottom_view;
      View answerListBottomView = ViewBindings.findChildViewById(rootView, id);
      if (answerListBottomView == null) {
        break missingId;
      }

      id = R.id.arithmetic_expression_1_view;
      ArithmeticExpressionView arithmeticExpression1View = ViewBindings.findChildViewById(rootView, id);
      if (arithmeticExpression1View == null) {
        break missingId;
      }

      id = R.id.arithmetic_expression_2_view;
      ArithmeticExpressionView arithmeticExpression2View = ViewBindings.findChildViewById(rootView, id);
      if (arithmeticExpression2View == null) {
        break missingId;
      }

      id = R.id.check_button;
      CustomButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeed. The cast requires the inflated root to
      // be a ConstraintLayout.
      ConstraintLayout puzzleVariantFrameLayout = (ConstraintLayout) rootView;

      return new FragmentCalculation2PuzzleVariant1BasicEquationBinding((ConstraintLayout) rootView,
          answerButton1, answerButton2, answerButton3, answerListBottomView,
          arithmeticExpression1View, arithmeticExpression2View, checkButton,
          puzzleVariantFrameLayout);
    }
    // Reached only after a break. The id is turned into its full resource name for the message, in
    // the form package:id/answer_button_2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every public field of a returned binding
    // is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
