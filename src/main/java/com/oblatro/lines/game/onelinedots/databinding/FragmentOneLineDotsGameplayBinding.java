/*
 * Typed holder for the one-line-dots gameplay layout. inflate loads the layout and hands its root
 * to bind. bind looks up four child views by ID and either wraps them together with the root or
 * throws, naming the first ID it could not find. The root must be a ConstraintLayout because bind
 * casts it.
 */
package com.oblatro.lines.game.onelinedots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.oblatro.lines.game.onelinedots.R;
import com.oblatro.lines.game.onelinedots.engine.OneLineDotsPuzzleView;

public final class FragmentOneLineDotsGameplayBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final OneLineDotsPuzzleView puzzleView;

  public final OneLineDotsPuzzleView puzzleViewB;

  public final MaterialButton restartButton;

  public final MaterialButton undoButton;

  private FragmentOneLineDotsGameplayBinding(ConstraintLayout rootView,
      OneLineDotsPuzzleView puzzleView, OneLineDotsPuzzleView puzzleViewB,
      MaterialButton restartButton, MaterialButton undoButton) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
    this.puzzleViewB = puzzleViewB;
    this.restartButton = restartButton;
    this.undoButton = undoButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOneLineDotsGameplayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOneLineDotsGameplayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view afterwards, so parent may be null only when
    // attachToParent is false; null with true throws at addView.
    View root = inflater.inflate(R.layout.fragment_one_line_dots_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOneLineDotsGameplayBinding bind(View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id holding
    // the view that was not found. Lookups run in field order, so only the first missing ID is
    // reported.
    missingId: {
      id = R.id.puzzle_view;
      OneLineDotsPuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.puzzle_view_b;
      OneLineDotsPuzzleView puzzleViewB = ViewBindings.findChildViewById(rootView, id);
      if (puzzleViewB == null) {
        break missingId;
      }

      id = R.id.restart_button;
      MaterialButton restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.undo_button;
      MaterialButton undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new FragmentOneLineDotsGameplayBinding((ConstraintLayout) rootView, puzzleView,
          puzzleViewB, restartButton, undoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
