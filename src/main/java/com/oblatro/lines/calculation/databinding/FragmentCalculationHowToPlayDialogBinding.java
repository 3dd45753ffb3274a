/*
 * Inflates or binds the how-to-play dialog layout and finds its three required children by id,
 * failing at once with the missing id's resource name when one is absent.
 */
package com.oblatro.lines.calculation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.calculation.engine.CalculationPuzzleView;
import com.oblatro.lines.calculation.R;

/**
 * Holds the views of the how-to-play dialog: the info panel, the demo puzzle and the got-it button. The root is also rootConstraintLayout.
 */
public final class FragmentCalculationHowToPlayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPressPanelView gotItColorPressPanelView;

  @NonNull
  public final ConstraintLayout infoConstraintLayout;

  @NonNull
  public final CalculationPuzzleView puzzleView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private FragmentCalculationHowToPlayDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ColorPressPanelView gotItColorPressPanelView, @NonNull ConstraintLayout infoConstraintLayout, @NonNull CalculationPuzzleView puzzleView, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.gotItColorPressPanelView = gotItColorPressPanelView;
    this.infoConstraintLayout = infoConstraintLayout;
    this.puzzleView = puzzleView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculationHowToPlayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculationHowToPlayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when attachToParent is true; a null parent
    // in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_calculation_how_to_play_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculationHowToPlayDialogBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing id is reported below.
    int id;
    // A break leaves id set to the lookup that failed. The successful path returns from inside the
    // block, so reaching the lines after it always means a view was missing.
    missingId: {
      id = R.id.got_it_color_press_panel_view;
      // findChildViewById searches the root's descendants, so these views may sit anywhere below
      // the root, not only as direct children.
      ColorPressPanelView gotItColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (gotItColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.info_constraint_layout;
      ConstraintLayout infoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.puzzle_view;
      CalculationPuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, throwing ClassCastException if the layout's root is
      // another type, and is passed twice, as rootView and rootConstraintLayout.
      return new FragmentCalculationHowToPlayDialogBinding((ConstraintLayout) rootView, gotItColorPressPanelView, infoConstraintLayout, puzzleView, (ConstraintLayout) rootView);
    }
    // For example, if puzzle_view is absent, id holds R.id.puzzle_view and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
