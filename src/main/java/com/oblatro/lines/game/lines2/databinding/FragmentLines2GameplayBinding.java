package com.oblatro.lines.game.lines2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.game.lines2.R;
import com.oblatro.lines.game.lines2.engine.Lines2PuzzleView;

public final class FragmentLines2GameplayBinding implements ViewBinding {
  private final Lines2PuzzleView rootView;

  public final Lines2PuzzleView puzzleView;

  private FragmentLines2GameplayBinding(Lines2PuzzleView rootView,
      Lines2PuzzleView puzzleView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
  }

  @Override
  public Lines2PuzzleView getRoot() {
    return rootView;
  }

  public static FragmentLines2GameplayBinding inflate(LayoutInflater inflater) {
    // With no parent, the view is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentLines2GameplayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lines_2_gameplay, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLines2GameplayBinding bind(View rootView) {
    // An explicit check, so a null root fails with the message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the puzzle view itself.
    Lines2PuzzleView puzzleView = (Lines2PuzzleView) rootView;

    // The same object is passed for both fields, so getRoot and puzzleView always return one view.
    return new FragmentLines2GameplayBinding(puzzleView, puzzleView);
  }
}
