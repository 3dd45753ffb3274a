/*
 * Ties the fragment_odd_one_out_gameplay layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which finds the puzzle_view child and wraps both in one binding object.
 * getRoot then returns the ConstraintLayout root, and puzzleView reaches the puzzle widget without
 * further lookups.
 */
package com.oblatro.lines.game.oddoneout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.oddoneout.R;
import com.oblatro.lines.game.oddoneout.engine.OddOneOutPuzzleView;

public final class FragmentOddOneOutGameplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OddOneOutPuzzleView puzzleView;

  private FragmentOddOneOutGameplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull OddOneOutPuzzleView puzzleView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOddOneOutGameplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOddOneOutGameplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps the returned view the
    // layout root rather than the parent, which bind needs. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_odd_one_out_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOddOneOutGameplayBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error path below.
    int id;
    missingId: {
      id = R.id.puzzle_view;
      OddOneOutPuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentOddOneOutGameplayBinding((ConstraintLayout) rootView, puzzleView);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
