/*
 * Wraps the inflated paint puzzle gameplay layout in typed references to its puzzle view and its
 * restart controls. inflate turns the layout resource into a view tree and passes the root to
 * bind. bind looks up each required child by id in a fixed order and either returns a binding
 * holding all four views or throws, naming the first id it could not find.
 */
package com.oblatro.lines.game.paintpuzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.oblatro.lines.game.paintpuzzle.R;
import com.oblatro.lines.game.paintpuzzle.engine.PaintPuzzlePuzzleView;

public final class FragmentPaintPuzzleGameplayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root as the ViewBinding
   * contract expects.
   */
  private final ConstraintLayout rootView;

  public final PaintPuzzlePuzzleView puzzleView;

  public final ConstraintLayout restartConstraintLayout;

  public final ImageView restartImageView;

  public final MaterialTextView restartTextView;

  private FragmentPaintPuzzleGameplayBinding(ConstraintLayout rootView,
      PaintPuzzlePuzzleView puzzleView,
      ConstraintLayout restartConstraintLayout, ImageView restartImageView,
      MaterialTextView restartTextView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
    this.restartConstraintLayout = restartConstraintLayout;
    this.restartImageView = restartImageView;
    this.restartTextView = restartTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPaintPuzzleGameplayBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  public static FragmentPaintPuzzleGameplayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand afterward, so bind
    // receives the layout's own root rather than the parent. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_paint_puzzle_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaintPuzzleGameplayBinding bind(View rootView) {
    // Tracks the id of the view currently looked up so a missing one can be reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the view that was not found. For example, if restart_image_view is absent, the first
    // two lookups succeed, the third breaks out, and the exception names restart_image_view.
    missingId: {
      id = R.id.puzzle_view;
      PaintPuzzlePuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.restart_constraint_layout;
      ConstraintLayout restartConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (restartConstraintLayout == null) {
        break missingId;
      }

      id = R.id.restart_image_view;
      ImageView restartImageView = ViewBindings.findChildViewById(rootView, id);
      if (restartImageView == null) {
        break missingId;
      }

      id = R.id.restart_text_view;
      MaterialTextView restartTextView = ViewBindings.findChildViewById(rootView, id);
      if (restartTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentPaintPuzzleGameplayBinding((ConstraintLayout) rootView, puzzleView,
          restartConstraintLayout, restartImageView, restartTextView);
    }
    // getResourceName turns the numeric id into its readable package:type/name form so the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
