/*
 * Holds typed references to the views of the drawing-calculation gameplay layout so callers skip
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads or
 * passes an existing root to bind, and both paths end in bind. bind looks up each of the fourteen
 * child views by id in a fixed order and hands them, with the root, to the private constructor. If
 * any view is absent, bind throws instead of returning a partial binding.
 */
package com.oblatro.lines.game.drawingcalculation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.drawingcalculation.R;
import com.oblatro.lines.game.drawingcalculation.engine.InkDrawingView;

/**
 * Once constructed, every public field is final and non-null, because the only constructor is
 * private and is reached only after bind has found every view.
 */
public final class FragmentDrawingCalculationGameplayBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ConstraintLayout so getRoot can return that type instead of plain
   * View.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout checkConstraintLayout;

  public final View drawingBackgroundView;

  public final InkDrawingView inkDrawingView;

  public final View problemBottomSeparatorView;

  public final TextView problemTextView;

  public final View problemTopSeparatorView;

  public final View progressView;

  public final TextView promptTextView;

  public final TextView solutionTextView;

  public final ConstraintLayout timeoutProgressConstraintLayout;

  /**
   * A Guideline is an invisible ConstraintLayout helper, yet it is required like the other views,
   * so its absence also makes bind fail.
   */
  public final Guideline timeoutProgressGuideline;

  public final ConstraintLayout undoConstraintLayout;

  public final ImageView undoImageView;

  public final TextView undoTextView;

  private FragmentDrawingCalculationGameplayBinding(ConstraintLayout rootView,
      ConstraintLayout checkConstraintLayout, View drawingBackgroundView,
      InkDrawingView inkDrawingView, View problemBottomSeparatorView,
      TextView problemTextView, View problemTopSeparatorView,
      View progressView, TextView promptTextView,
      TextView solutionTextView,
      ConstraintLayout timeoutProgressConstraintLayout,
      Guideline timeoutProgressGuideline, ConstraintLayout undoConstraintLayout,
      ImageView undoImageView, TextView undoTextView) {
    this.rootView = rootView;
    this.checkConstraintLayout = checkConstraintLayout;
    this.drawingBackgroundView = drawingBackgroundView;
    this.inkDrawingView = inkDrawingView;
    this.problemBottomSeparatorView = problemBottomSeparatorView;
    this.problemTextView = problemTextView;
    this.problemTopSeparatorView = problemTopSeparatorView;
    this.progressView = progressView;
    this.promptTextView = promptTextView;
    this.solutionTextView = solutionTextView;
    this.timeoutProgressConstraintLayout = timeoutProgressConstraintLayout;
    this.timeoutProgressGuideline = timeoutProgressGuideline;
    this.undoConstraintLayout = undoConstraintLayout;
    this.undoImageView = undoImageView;
    this.undoTextView = undoTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDrawingCalculationGameplayBinding inflate(
      LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static FragmentDrawingCalculationGameplayBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the layout root itself rather than the
    // parent, while a non-null parent still supplies layout params. When attachToParent is true,
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drawing_calculation_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's root view, which must be a ConstraintLayout for the final cast to
   * succeed; lookups stop at the first view that is missing.
   */
  public static FragmentDrawingCalculationGameplayBinding bind(View rootView) {
    int id;
    // The labeled block is a single failure exit. Each null check breaks out past the return, and
    // id still holds the id that was not found. For example, if undo_image_view is absent, the
    // exception names that id even though every earlier lookup succeeded.
    missingId: {
      id = R.id.check_constraint_layout;
      ConstraintLayout checkConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkConstraintLayout == null) {
        break missingId;
      }

      id = R.id.drawing_background_view;
      View drawingBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (drawingBackgroundView == null) {
        break missingId;
      }

      id = R.id.ink_drawing_view;
      InkDrawingView inkDrawingView = ViewBindings.findChildViewById(rootView, id);
      if (inkDrawingView == null) {
        break missingId;
      }

      id = R.id.problem_bottom_separator_view;
      View problemBottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (problemBottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.problem_text_view;
      TextView problemTextView = ViewBindings.findChildViewById(rootView, id);
      if (problemTextView == null) {
        break missingId;
      }

      id = R.id.problem_top_separator_view;
      View problemTopSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (problemTopSeparatorView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.prompt_text_view;
      TextView promptTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptTextView == null) {
        break missingId;
      }

      id = R.id.solution_text_view;
      TextView solutionTextView = ViewBindings.findChildViewById(rootView, id);
      if (solutionTextView == null) {
        break missingId;
      }

      id = R.id.timeout_progress_constraint_layout;
      ConstraintLayout timeoutProgressConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeoutProgressConstraintLayout == null) {
        break missingId;
      }

      id = R.id.timeout_progress_guideline;
      Guideline timeoutProgressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (timeoutProgressGuideline == null) {
        break missingId;
      }

      id = R.id.undo_constraint_layout;
      ConstraintLayout undoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (undoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.undo_image_view;
      ImageView undoImageView = ViewBindings.findChildViewById(rootView, id);
      if (undoImageView == null) {
        break missingId;
      }

      id = R.id.undo_text_view;
      TextView undoTextView = ViewBindings.findChildViewById(rootView, id);
      if (undoTextView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new FragmentDrawingCalculationGameplayBinding((ConstraintLayout) rootView,
          checkConstraintLayout, drawingBackgroundView, inkDrawingView, problemBottomSeparatorView,
          problemTextView, problemTopSeparatorView, progressView, promptTextView, solutionTextView,
          timeoutProgressConstraintLayout, timeoutProgressGuideline, undoConstraintLayout,
          undoImageView, undoTextView);
    }
    // Turns the numeric id into its resource name (package:type/entry) so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals that the layout lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
