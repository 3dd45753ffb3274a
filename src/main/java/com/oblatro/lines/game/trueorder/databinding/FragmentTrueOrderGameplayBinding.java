/*
 * Holds typed references to the views of the true-order gameplay layout, looked up once by id so
 * callers avoid repeated lookups. inflate() creates the layout and hands its root to bind().
 * bind() looks up each required child in a fixed order and either builds the binding or throws an
 * error naming the first id it cannot find. The root must be a ConstraintLayout, because bind()
 * casts it.
 */
package com.oblatro.lines.game.trueorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.trueorder.R;
import com.oblatro.lines.game.trueorder.engine.TrueOrderPuzzleView;
import com.oblatro.lines.view.ColorPressPanelView;

public final class FragmentTrueOrderGameplayBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ColorPressPanelView checkColorPressPanelView;

  public final TextView checkTextView;

  public final TrueOrderPuzzleView puzzleView;

  public final ConstraintLayout sortingConstraintLayout;

  public final ImageView sortingImageView;

  public final TextView sortingTextView;

  private FragmentTrueOrderGameplayBinding(ConstraintLayout rootView,
      ColorPressPanelView checkColorPressPanelView, TextView checkTextView,
      TrueOrderPuzzleView puzzleView,
      ConstraintLayout sortingConstraintLayout, ImageView sortingImageView,
      TextView sortingTextView) {
    this.rootView = rootView;
    this.checkColorPressPanelView = checkColorPressPanelView;
    this.checkTextView = checkTextView;
    this.puzzleView = puzzleView;
    this.sortingConstraintLayout = sortingConstraintLayout;
    this.sortingImageView = sortingImageView;
    this.sortingTextView = sortingTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTrueOrderGameplayBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentTrueOrderGameplayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root by hand keeps layout parameters
    // resolved against the parent and returns the root rather than the parent. A true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_true_order_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTrueOrderGameplayBinding bind(View rootView) {
    // Holds the id being checked, so that after any break the error can name exactly that id.
    int id;
    missingId: {
      id = R.id.check_color_press_panel_view;
      ColorPressPanelView checkColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (checkColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.check_text_view;
      TextView checkTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkTextView == null) {
        break missingId;
      }

      id = R.id.puzzle_view;
      TrueOrderPuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.sorting_constraint_layout;
      ConstraintLayout sortingConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.sorting_image_view;
      ImageView sortingImageView = ViewBindings.findChildViewById(rootView, id);
      if (sortingImageView == null) {
        break missingId;
      }

      id = R.id.sorting_text_view;
      TextView sortingTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortingTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentTrueOrderGameplayBinding((ConstraintLayout) rootView,
          checkColorPressPanelView, checkTextView, puzzleView, sortingConstraintLayout,
          sortingImageView, sortingTextView);
    }
    // For example, if puzzle_view cannot be found, id still holds R.id.puzzle_view, and
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
