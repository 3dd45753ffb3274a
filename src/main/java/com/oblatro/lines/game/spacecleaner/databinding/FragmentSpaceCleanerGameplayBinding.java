/*
 * Inflates the space cleaner gameplay layout and finds its five required child views by ID,
 * keeping typed references to two puzzle views and to the restart group with its image and text.
 * Both inflate overloads lead into bind, which checks the IDs in a fixed order and stops at the
 * first one that is missing.
 */
package com.oblatro.lines.game.spacecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.spacecleaner.R;
import com.oblatro.lines.game.spacecleaner.engine.SpaceCleanerPuzzleView;

public final class FragmentSpaceCleanerGameplayBinding implements ViewBinding {
  /**
   * Top element of the inflated layout, returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final SpaceCleanerPuzzleView puzzleView;

  public final SpaceCleanerPuzzleView puzzleViewB;

  public final ConstraintLayout restartConstraintLayout;

  public final ImageView restartImageView;

  public final TextView restartTextView;

  private FragmentSpaceCleanerGameplayBinding(ConstraintLayout rootView,
      SpaceCleanerPuzzleView puzzleView, SpaceCleanerPuzzleView puzzleViewB,
      ConstraintLayout restartConstraintLayout, ImageView restartImageView,
      TextView restartTextView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
    this.puzzleViewB = puzzleViewB;
    this.restartConstraintLayout = restartConstraintLayout;
    this.restartImageView = restartImageView;
    this.restartTextView = restartTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  public static FragmentSpaceCleanerGameplayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSpaceCleanerGameplayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches by hand only when asked. This way bind always
    // gets the layout's own root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_space_cleaner_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSpaceCleanerGameplayBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this
    // block. The code after the block then reports exactly which ID was absent. For example, if
    // restart_image_view is missing, id holds that ID at the break and the three earlier lookups
    // have succeeded.
    missingId: {
      id = R.id.puzzle_view;
      SpaceCleanerPuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.puzzle_view_b;
      SpaceCleanerPuzzleView puzzleViewB = ViewBindings.findChildViewById(rootView, id);
      if (puzzleViewB == null) {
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
      TextView restartTextView = ViewBindings.findChildViewById(rootView, id);
      if (restartTextView == null) {
        break missingId;
      }

      // This line runs only when all five lookups found a view. The cast assumes the layout's root
      // element is a ConstraintLayout.
      return new FragmentSpaceCleanerGameplayBinding((ConstraintLayout) rootView, puzzleView,
          puzzleViewB, restartConstraintLayout, restartImageView, restartTextView);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
