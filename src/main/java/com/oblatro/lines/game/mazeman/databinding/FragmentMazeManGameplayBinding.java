/*
 * Ties the maze gameplay layout, whose root is a FrameLayout containing a MazeManPuzzleView, to
 * typed fields. inflate inflates the layout resource, optionally adds it to the parent, then hands
 * the root to bind. bind looks up the puzzle view and fails fast if it is absent.
 */
package com.oblatro.lines.game.mazeman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.mazeman.R;
import com.oblatro.lines.game.mazeman.engine.MazeManPuzzleView;

public final class FragmentMazeManGameplayBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MazeManPuzzleView puzzleView;

  private FragmentMazeManGameplayBinding(FrameLayout rootView,
      MazeManPuzzleView puzzleView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMazeManGameplayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMazeManGameplayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the returned view as
    // the inflated root itself, which bind casts to FrameLayout; inflating with attach true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_maze_man_gameplay, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMazeManGameplayBinding bind(View rootView) {
    // Looks up the required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.puzzle_view;
      MazeManPuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMazeManGameplayBinding((FrameLayout) rootView, puzzleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
