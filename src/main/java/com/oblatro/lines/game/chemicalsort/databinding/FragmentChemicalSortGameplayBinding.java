/*
 * Binds the chemical sort gameplay layout's child views to typed fields, so callers reach the two
 * puzzle views and the restart controls without searching the tree. Both inflate overloads build
 * the view tree from the layout resource and then hand it to bind. bind looks up each required
 * child by id and builds the binding only if all five are found. The layout root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package com.oblatro.lines.game.chemicalsort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.chemicalsort.ChemicalSortPuzzleView;
import com.oblatro.lines.game.chemicalsort.R;

public final class FragmentChemicalSortGameplayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same root that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChemicalSortPuzzleView puzzleView;

  @NonNull
  public final ChemicalSortPuzzleView puzzleViewB;

  @NonNull
  public final ConstraintLayout restartConstraintLayout;

  @NonNull
  public final ImageView restartImageView;

  @NonNull
  public final TextView restartTextView;

  private FragmentChemicalSortGameplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChemicalSortPuzzleView puzzleView, @NonNull ChemicalSortPuzzleView puzzleViewB,
      @NonNull ConstraintLayout restartConstraintLayout, @NonNull ImageView restartImageView,
      @NonNull TextView restartTextView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
    this.puzzleViewB = puzzleViewB;
    this.restartConstraintLayout = restartConstraintLayout;
    this.restartImageView = restartImageView;
    this.restartTextView = restartTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params that a parent would supply are not applied and the
   * new tree is attached nowhere.
   */
  @NonNull
  public static FragmentChemicalSortGameplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChemicalSortGameplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand afterwards. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_chemical_sort_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChemicalSortGameplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A break out of this labeled block skips the return, so control only reaches the code after
    // the block when a lookup failed. For example, if restart_image_view is absent, id still holds
    // that id when the throw runs.
    missingId: {
      id = R.id.puzzle_view;
      ChemicalSortPuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.puzzle_view_b;
      ChemicalSortPuzzleView puzzleViewB = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentChemicalSortGameplayBinding((ConstraintLayout) rootView, puzzleView,
          puzzleViewB, restartConstraintLayout, restartImageView, restartTextView);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
