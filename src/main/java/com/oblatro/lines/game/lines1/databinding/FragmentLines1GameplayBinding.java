/*
 * Binds the lines-1 gameplay layout, whose root view is itself a Lines1PuzzleView, so the same
 * object serves as both root and puzzleView. inflate builds the view and optionally attaches it,
 * then bind wraps it.
 */
package com.oblatro.lines.game.lines1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.game.lines1.R;
import com.oblatro.lines.game.lines1.engine.Lines1PuzzleView;

public final class FragmentLines1GameplayBinding implements ViewBinding {
  private final Lines1PuzzleView rootView;

  public final Lines1PuzzleView puzzleView;

  private FragmentLines1GameplayBinding(Lines1PuzzleView rootView,
      Lines1PuzzleView puzzleView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
  }

  @Override
  public Lines1PuzzleView getRoot() {
    return rootView;
  }

  public static FragmentLines1GameplayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLines1GameplayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attaching; a non-null parent still supplies layout
    // params, and addView below does the attaching. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_lines_1_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLines1GameplayBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a layout whose root is any other class throws
    // ClassCastException here.
    Lines1PuzzleView puzzleView = (Lines1PuzzleView) rootView;

    return new FragmentLines1GameplayBinding((Lines1PuzzleView) rootView, puzzleView);
  }
}
