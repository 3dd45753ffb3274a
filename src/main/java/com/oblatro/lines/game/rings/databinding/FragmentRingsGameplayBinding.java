/*
 * View binding for the rings gameplay layout, exposing its root ConstraintLayout and the
 * RingsPuzzleView with id puzzle_view. inflate always inflates without attaching, adds the root to
 * the parent itself when asked, and then hands the view to bind, which finds the child or throws
 * at once.
 */
package com.oblatro.lines.game.rings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.rings.R;
import com.oblatro.lines.game.rings.engine.RingsPuzzleView;

public final class FragmentRingsGameplayBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RingsPuzzleView puzzleView;

  private FragmentRingsGameplayBinding(ConstraintLayout rootView,
      RingsPuzzleView puzzleView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRingsGameplayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRingsGameplayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout, rather than the parent, as the returned view, so
    // bind gets the real root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rings_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRingsGameplayBinding bind(View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the shared error path with id still holding
    // the missing view's id.
    missingId: {
      id = R.id.puzzle_view;
      RingsPuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new FragmentRingsGameplayBinding((ConstraintLayout) rootView, puzzleView);
    }
    // getResourceName turns the numeric id into its resource name so the error names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
