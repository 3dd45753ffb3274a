/*
 * Wraps the fragment_memory_eclipse_gameplay layout, whose root view is itself the
 * MemoryEclipsePuzzleView, so rootView and puzzleView hold the same object. The inflater is never
 * allowed to attach the view itself; inflate attaches it by hand when asked, then hands the root
 * to bind for the cast.
 */
package com.oblatro.lines.game.memoryeclipse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.game.memoryeclipse.R;
import com.oblatro.lines.game.memoryeclipse.engine.MemoryEclipsePuzzleView;

public final class FragmentMemoryEclipseGameplayBinding implements ViewBinding {
  private final MemoryEclipsePuzzleView rootView;

  public final MemoryEclipsePuzzleView puzzleView;

  private FragmentMemoryEclipseGameplayBinding(MemoryEclipsePuzzleView rootView,
      MemoryEclipsePuzzleView puzzleView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
  }

  @Override
  public MemoryEclipsePuzzleView getRoot() {
    return rootView;
  }

  public static FragmentMemoryEclipseGameplayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMemoryEclipseGameplayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent. The addView below
    // does the attaching instead. Calling it with a null parent and attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_memory_eclipse_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMemoryEclipseGameplayBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is ever anything other than a
    // MemoryEclipsePuzzleView.
    MemoryEclipsePuzzleView puzzleView = (MemoryEclipsePuzzleView) rootView;

    return new FragmentMemoryEclipseGameplayBinding(puzzleView, puzzleView);
  }
}
