/*
 * Wraps the inflated gameplay layout, whose single view is both the root and the puzzle view.
 * inflate loads the layout and can add it to a parent, then hands the root to bind. bind checks
 * the root for null and casts it, so both fields hold the same EquivalentPuzzleView object.
 */
package com.oblatro.lines.game.equivalent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.game.equivalent.R;
import com.oblatro.lines.game.equivalent.engine.EquivalentPuzzleView;

public final class FragmentEquivalentGameplayBinding implements ViewBinding {
  private final EquivalentPuzzleView rootView;

  public final EquivalentPuzzleView puzzleView;

  private FragmentEquivalentGameplayBinding(EquivalentPuzzleView rootView,
      EquivalentPuzzleView puzzleView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
  }

  @Override
  public EquivalentPuzzleView getRoot() {
    return rootView;
  }

  public static FragmentEquivalentGameplayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEquivalentGameplayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and it is added to the parent in a separate step. If
    // attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_equivalent_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEquivalentGameplayBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the puzzle view. A layout with any other root type makes this cast throw
    // ClassCastException.
    EquivalentPuzzleView puzzleView = (EquivalentPuzzleView) rootView;

    return new FragmentEquivalentGameplayBinding((EquivalentPuzzleView) rootView, puzzleView);
  }
}
