/*
 * Binds a keyboard puzzle layout to typed, final fields: three arithmetic expression views, a
 * check button, twelve keyboard frame layouts and four row bottom views. Callers either inflate
 * the layout through one of the two inflate overloads or pass an existing root to bind. Both paths
 * end in bind, which looks up every child by id and fails fast on the first one that is absent.
 * The constructor is private, so bind is the only way to get an instance, and each instance holds
 * views from exactly one inflated hierarchy.
 */
package com.oblatro.lines.game.calculation2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.calculation2.ArithmeticExpressionView;
import com.oblatro.lines.game.calculation2.R;
import com.oblatro.lines.ui.CustomButton;

/**
 * Exposes each required child of the layout as a public final field, so callers reach views
 * without repeated id lookups; every reference is set once in the constructor and never changes.
 */
public final class FragmentCalculation2PuzzleVariant4KeyboardThreeEquationsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; puzzleVariantFrameLayout refers to the same
   * ConstraintLayout object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three expression views are distinct children found under separate ids, numbered 1 to 3 in
   * lookup order.
   */
  @NonNull
  public final ArithmeticExpressionView arithmeticExpression1View;

  @NonNull
  public final ArithmeticExpressionView arithmeticExpression2View;

  @NonNull
  public final ArithmeticExpressionView arithmeticExpression3View;

  @NonNull
  public final CustomButton checkButton;

  /**
   * The ten digit frames, 0 through 9, are followed by the delete frame and the row 4 column 1
   * frame, twelve keyboard frames in all.
   */
  @NonNull
  public final FrameLayout keyboardButton0FrameLayout;

  @NonNull
  public final FrameLayout keyboardButton1FrameLayout;

  @NonNull
  public final FrameLayout keyboardButton2FrameLayout;

  @NonNull
  public final FrameLayout keyboardButton3FrameLayout;

  @NonNull
  public final FrameLayout keyboardButton4FrameLayout;

  @NonNull
  public final FrameLayout keyboardButton5FrameLayout;

  @NonNull
  public final FrameLayout keyboardButton6FrameLayout;

  @NonNull
  public final FrameLayout keyboardButton7FrameLayout;

  @NonNull
  public final FrameLayout keyboardButton8FrameLayout;

  @NonNull
  public final FrameLayout keyboardButton9FrameLayout;

  @NonNull
  public final FrameLayout keyboardButtonDeleteFrameLayout;

  @NonNull
  public final FrameLayout keyboardButtonRow4Col1FrameLayout;

  /**
   * The four row bottom views are declared as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View keyboardRow1BottomView;

  @NonNull
  public final View keyboardRow2BottomView;

  @NonNull
  public final View keyboardRow3BottomView;

  @NonNull
  public final View keyboardRow4BottomView;

  /**
   * Not a separate child: bind assigns the cast root itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout puzzleVariantFrameLayout;

  private FragmentCalculation2PuzzleVariant4KeyboardThreeEquationsBinding(
      @NonNull ConstraintLayout rootView, @NonNull ArithmeticExpressionView arithmeticExpression1View,
      @NonNull ArithmeticExpressionView arithmeticExpression2View,
      @NonNull ArithmeticExpressionView arithmeticExpression3View,
      @NonNull CustomButton checkButton, @NonNull FrameLayout keyboardButton0FrameLayout,
      @NonNull FrameLayout keyboardButton1FrameLayout,
      @NonNull FrameLayout keyboardButton2FrameLayout,
      @NonNull FrameLayout keyboardButton3FrameLayout,
      @NonNull FrameLayout keyboardButton4FrameLayout,
      @NonNull FrameLayout keyboardButton5FrameLayout,
      @NonNull FrameLayout keyboardButton6FrameLayout,
      @NonNull FrameLayout keyboardButton7FrameLayout,
      @NonNull FrameLayout keyboardButton8FrameLayout,
      @NonNull FrameLayout keyboardButton9FrameLayout,
      @NonNull FrameLayout keyboardButtonDeleteFrameLayout,
      @NonNull FrameLayout keyboardButtonRow4Col1FrameLayout, @NonNull View keyboardRow1BottomView,
      @NonNull View keyboardRow2BottomView, @NonNull View keyboardRow3BottomView,
      @NonNull View keyboardRow4BottomView, @NonNull ConstraintLayout puzzleVariantFrameLayout) {
    this.rootView = rootView;
    this.arithmeticExpression1View = arithmeticExpression1View;
    this.arithmeticExpression2View = arithmeticExpression2View;
    this.arithmeticExpression3View = arithmeticExpression3View;
    this.checkButton = checkButton;
    this.keyboardButton0FrameLayout = keyboardButton0FrameLayout;
    this.keyboardButton1FrameLayout = keyboardButton1FrameLayout;
    this.keyboardButton2FrameLayout = keyboardButton2FrameLayout;
    this.keyboardButton3FrameLayout = keyboardButton3FrameLayout;
    this.keyboardButton4FrameLayout = keyboardButton4FrameLayout;
    this.keyboardButton5FrameLayout = keyboardButton5FrameLayout;
    this.keyboardButton6FrameLayout = keyboardButton6FrameLayout;
    this.keyboardButton7FrameLayout = keyboardButton7FrameLayout;
    this.keyboardButton8FrameLayout = keyboardButton8FrameLayout;
    this.keyboardButton9FrameLayout = keyboardButton9FrameLayout;
    this.keyboardButtonDeleteFrameLayout = keyboardButtonDeleteFrameLayout;
    this.keyboardButtonRow4Col1FrameLayout = keyboardButtonRow4Col1FrameLayout;
    this.keyboardRow1BottomView = keyboardRow1BottomView;
    this.keyboardRow2BottomView = keyboardRow2BottomView;
    this.keyboardRow3BottomView = keyboardRow3BottomView;
    this.keyboardRow4BottomView = keyboardRow4BottomView;
    this.puzzleVariantFrameLayout = puzzleVariantFrameLayout;
  }

  /**
   * Required by ViewBinding; the narrowed ConstraintLayout return type saves callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and the caller
   * must attach it itself.
   */
  @NonNull
  public static FragmentCalculation2PuzzleVariant4KeyboardThreeEquationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentCalculation2PuzzleVariant4KeyboardThreeEquationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent, while the attach step is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_calculation_2_puzzle_variant_4_keyboard_three_equations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Resolves all children in a fixed order and returns a binding. rootView must be a
   * ConstraintLayout; otherwise the casts near the end throw ClassCastException even though every
   * lookup has passed.
   */
  @NonNull
  public static FragmentCalculation2PuzzleVariant4KeyboardThreeEquationsBinding bind(
      @NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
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

      id = R.id.arithmetic_expression_3_view;
      ArithmeticExpressionView arithmeticExpression3View = ViewBindings.findChildViewById(rootView, id);
      if (arithmeticExpression3View == null) {
        break missingId;
      }

      // For example, if the three expression views are found but check_button is absent, id is
      // R.id.check_button when the break happens, and none of the keyboard views is looked up.
      id = R.id.check_button;
      CustomButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.keyboard_button_0_frame_layout;
      FrameLayout keyboardButton0FrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton0FrameLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_button_1_frame_layout;
      FrameLayout keyboardButton1FrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton1FrameLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_button_2_frame_layout;
      FrameLayout keyboardButton2FrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton2FrameLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_button_3_frame_layout;
      FrameLayout keyboardButton3FrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton3FrameLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_button_4_frame_layout;
      FrameLayout keyboardButton4FrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton4FrameLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_button_5_frame_layout;
      FrameLayout keyboardButton5FrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton5FrameLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_button_6_frame_layout;
      FrameLayout keyboardButton6FrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton6FrameLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_button_7_frame_layout;
      FrameLayout keyboardButton7FrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton7FrameLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_button_8_frame_layout;
      FrameLayout keyboardButton8FrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton8FrameLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_button_9_frame_layout;
      FrameLayout keyboardButton9FrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton9FrameLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_button_delete_frame_layout;
      FrameLayout keyboardButtonDeleteFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButtonDeleteFrameLayout == null) {
        break missingId;
      }

      // This frame and the four row bottom views are checked after all the digit and delete
      // frames, so a missing digit frame is reported before any of them.
      id = R.id.keyboard_button_row_4_col_1_frame_layout;
      FrameLayout keyboardButtonRow4Col1FrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButtonRow4Col1FrameLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_row_1_bottom_view;
      View keyboardRow1BottomView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRow1BottomView == null) {
        break missingId;
      }

      id = R.id.keyboard_row_2_bottom_view;
      View keyboardRow2BottomView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRow2BottomView == null) {
        break missingId;
      }

      id = R.id.keyboard_row_3_bottom_view;
      View keyboardRow3BottomView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRow3BottomView == null) {
        break missingId;
      }

      id = R.id.keyboard_row_4_bottom_view;
      View keyboardRow4BottomView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRow4BottomView == null) {
        break missingId;
      }

      // The root itself doubles as the puzzle variant layout, so no lookup or null check is
      // needed; a root that is not a ConstraintLayout fails here.
      ConstraintLayout puzzleVariantFrameLayout = (ConstraintLayout) rootView;

      return new FragmentCalculation2PuzzleVariant4KeyboardThreeEquationsBinding((ConstraintLayout) rootView,
          arithmeticExpression1View, arithmeticExpression2View, arithmeticExpression3View,
          checkButton, keyboardButton0FrameLayout, keyboardButton1FrameLayout,
          keyboardButton2FrameLayout, keyboardButton3FrameLayout, keyboardButton4FrameLayout,
          keyboardButton5FrameLayout, keyboardButton6FrameLayout, keyboardButton7FrameLayout,
          keyboardButton8FrameLayout, keyboardButton9FrameLayout, keyboardButtonDeleteFrameLayout,
          keyboardButtonRow4Col1FrameLayout, keyboardRow1BottomView, keyboardRow2BottomView,
          keyboardRow3BottomView, keyboardRow4BottomView, puzzleVariantFrameLayout);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, for
    // example ending in id/check_button, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the fixed prefix joined to that resource name as its
    // text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
