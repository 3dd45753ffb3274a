/*
 * Binds the equivalents-to-value puzzle layout to typed fields: an answer TextView, a CustomButton
 * for checking, and four expression grid cells. inflate creates the layout and passes its root to
 * bind. bind resolves each required child by id in a fixed order and calls the private constructor
 * only if all of them are present. puzzleVariantFrameLayout is the cast root, not a separate
 * child, so it and getRoot() return one object. A missing child aborts binding with a
 * NullPointerException naming the id.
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

import com.oblatro.lines.game.calculation2.GridCellView;
import com.oblatro.lines.game.calculation2.R;
import com.oblatro.lines.ui.CustomButton;

public final class FragmentCalculation2PuzzleVariant9GridEquivalentsToValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerTextView;

  @NonNull
  public final CustomButton checkButton;

  @NonNull
  public final GridCellView expression1GridCellView;

  @NonNull
  public final GridCellView expression2GridCellView;

  @NonNull
  public final GridCellView expression3GridCellView;

  @NonNull
  public final GridCellView expression4GridCellView;

  @NonNull
  public final ConstraintLayout puzzleVariantFrameLayout;

  private FragmentCalculation2PuzzleVariant9GridEquivalentsToValueBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView answerTextView,
      @NonNull CustomButton checkButton, @NonNull GridCellView expression1GridCellView,
      @NonNull GridCellView expression2GridCellView, @NonNull GridCellView expression3GridCellView,
      @NonNull GridCellView expression4GridCellView,
      @NonNull ConstraintLayout puzzleVariantFrameLayout) {
    this.rootView = rootView;
    this.answerTextView = answerTextView;
    this.checkButton = checkButton;
    this.expression1GridCellView = expression1GridCellView;
    this.expression2GridCellView = expression2GridCellView;
    this.expression3GridCellView = expression3GridCellView;
    this.expression4GridCellView = expression4GridCellView;
    this.puzzleVariantFrameLayout = puzzleVariantFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculation2PuzzleVariant9GridEquivalentsToValueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience path with no parent: the returned root carries no container layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculation2PuzzleVariant9GridEquivalentsToValueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater derive layout params from it, and
    // attaching happens only through addView below. Because of that dereference, attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calculation_2_puzzle_variant_9_grid_equivalents_to_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculation2PuzzleVariant9GridEquivalentsToValueBinding bind(
      @NonNull View rootView) {
    int id;
    // The labelled block gives all failures a single exit. Any null lookup breaks out with id
    // still set to the id that failed. Example: if check_button is absent, answer_text_view
    // passes, id becomes check_button, the break fires, and the message names check_button.
    missingId: {
      id = R.id.answer_text_view;
      TextView answerTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

      id = R.id.check_button;
      // findChildViewById is generic, so a view with this id that is not a CustomButton fails with
      // ClassCastException at this assignment, not with the missing-view error.
      CustomButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.expression_1_grid_cell_view;
      GridCellView expression1GridCellView = ViewBindings.findChildViewById(rootView, id);
      if (expression1GridCellView == null) {
        break missingId;
      }

      id = R.id.expression_2_grid_cell_view;
      GridCellView expression2GridCellView = ViewBindings.findChildViewById(rootView, id);
      if (expression2GridCellView == null) {
        break missingId;
      }

      id = R.id.expression_3_grid_cell_view;
      GridCellView expression3GridCellView = ViewBindings.findChildViewById(rootView, id);
      if (expression3GridCellView == null) {
        break missingId;
      }

      id = R.id.expression_4_grid_cell_view;
      GridCellView expression4GridCellView = ViewBindings.findChildViewById(rootView, id);
      if (expression4GridCellView == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; the same cast value is stored twice.
      ConstraintLayout puzzleVariantFrameLayout = (ConstraintLayout) rootView;

      return new FragmentCalculation2PuzzleVariant9GridEquivalentsToValueBinding((ConstraintLayout) rootView,
          answerTextView, checkButton, expression1GridCellView, expression2GridCellView,
          expression3GridCellView, expression4GridCellView, puzzleVariantFrameLayout);
    }
    // Only reached after a break, with id holding the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
