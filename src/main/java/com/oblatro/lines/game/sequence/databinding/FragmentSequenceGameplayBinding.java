/*
 * Binds the sequence game's gameplay layout to typed references. inflate creates the layout's view
 * tree, and bind looks up the puzzle view and the rune sequence view by id and wraps them together
 * with the root. Both lookups must succeed, and a missing view ends in a NullPointerException
 * naming the absent id, so the layout and these ids must stay in step.
 */
package com.oblatro.lines.game.sequence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.sequence.R;
import com.oblatro.lines.game.sequence.engine.RuneSequenceView;
import com.oblatro.lines.game.sequence.engine.SequencePuzzleView;

public final class FragmentSequenceGameplayBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SequencePuzzleView puzzleView;

  public final RuneSequenceView runeSequenceView;

  private FragmentSequenceGameplayBinding(ConstraintLayout rootView,
      SequencePuzzleView puzzleView, RuneSequenceView runeSequenceView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
    this.runeSequenceView = runeSequenceView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSequenceGameplayBinding inflate(LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root is inflated without a parent to resolve
    // its layout params against.
    return inflate(inflater, null, false);
  }

  public static FragmentSequenceGameplayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs, and the root is then added by hand when asked; with attachToParent true, a
    // null parent throws here.
    View root = inflater.inflate(R.layout.fragment_sequence_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSequenceGameplayBinding bind(View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of the labeled block to the shared error path with id still
    // set to the view it was seeking; for example, if puzzle_view is found but rune_sequence_view
    // is not, the error names rune_sequence_view.
    missingId: {
      id = R.id.puzzle_view;
      SequencePuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.rune_sequence_view;
      RuneSequenceView runeSequenceView = ViewBindings.findChildViewById(rootView, id);
      if (runeSequenceView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentSequenceGameplayBinding((ConstraintLayout) rootView, puzzleView,
          runeSequenceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
