/*
 * Binds the views of the pairs-of-values puzzle layout to typed fields, so callers reach three
 * answer cells and three expression cells without their own lookups. Either inflate overload
 * creates the layout and hands its root to bind. bind resolves every required cell by id and only
 * then builds the object through the private constructor. The root also serves as
 * puzzleVariantFrameLayout, so both fields hold one ConstraintLayout. A layout lacking any of the
 * ids makes bind throw instead of leaving a null field.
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

import com.oblatro.lines.game.calculation2.GridCellView;
import com.oblatro.lines.game.calculation2.R;

public final class FragmentCalculation2PuzzleVariant8GridPairsOfValuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridCellView answer1GridCellView;

  @NonNull
  public final GridCellView answer2GridCellView;

  @NonNull
  public final GridCellView answer3GridCellView;

  @NonNull
  public final GridCellView expression1GridCellView;

  @NonNull
  public final GridCellView expression2GridCellView;

  @NonNull
  public final GridCellView expression3GridCellView;

  /**
   * bind does not look this view up as a child; it fills it by casting the root itself, so it is
   * always the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout puzzleVariantFrameLayout;

  private FragmentCalculation2PuzzleVariant8GridPairsOfValuesBinding(
      @NonNull ConstraintLayout rootView, @NonNull GridCellView answer1GridCellView,
      @NonNull GridCellView answer2GridCellView, @NonNull GridCellView answer3GridCellView,
      @NonNull GridCellView expression1GridCellView, @NonNull GridCellView expression2GridCellView,
      @NonNull GridCellView expression3GridCellView,
      @NonNull ConstraintLayout puzzleVariantFrameLayout) {
    this.rootView = rootView;
    this.answer1GridCellView = answer1GridCellView;
    this.answer2GridCellView = answer2GridCellView;
    this.answer3GridCellView = answer3GridCellView;
    this.expression1GridCellView = expression1GridCellView;
    this.expression2GridCellView = expression2GridCellView;
    this.expression3GridCellView = expression3GridCellView;
    this.puzzleVariantFrameLayout = puzzleVariantFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculation2PuzzleVariant8GridPairsOfValuesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and stays
    // detached; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculation2PuzzleVariant8GridPairsOfValuesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can still build the root's layout
    // params from it, while adding is left to the explicit addView below. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calculation_2_puzzle_variant_8_grid_pairs_of_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculation2PuzzleVariant8GridPairsOfValuesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming the
    // view that failed, and construction is skipped. The order is fixed: with both answer_2 and
    // expression_1 absent, only answer_2 is reported.
    missingId: {
      id = R.id.answer_1_grid_cell_view;
      GridCellView answer1GridCellView = ViewBindings.findChildViewById(rootView, id);
      if (answer1GridCellView == null) {
        break missingId;
      }

      id = R.id.answer_2_grid_cell_view;
      GridCellView answer2GridCellView = ViewBindings.findChildViewById(rootView, id);
      if (answer2GridCellView == null) {
        break missingId;
      }

      id = R.id.answer_3_grid_cell_view;
      GridCellView answer3GridCellView = ViewBindings.findChildViewById(rootView, id);
      if (answer3GridCellView == null) {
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

      // The root must itself be a ConstraintLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout puzzleVariantFrameLayout = (ConstraintLayout) rootView;

      return new FragmentCalculation2PuzzleVariant8GridPairsOfValuesBinding((ConstraintLayout) rootView,
          answer1GridCellView, answer2GridCellView, answer3GridCellView, expression1GridCellView,
          expression2GridCellView, expression3GridCellView, puzzleVariantFrameLayout);
    }
    // Reached only through a break; getResourceName turns the int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
