/*
 * Binds the how-to-play dialog layout to typed fields. inflate builds the tree from
 * fragment_equivalent_how_to_play_dialog, and bind resolves six child ids in field order and then
 * wraps the root ConstraintLayout. The first id that finds no view ends the lookup and is named in
 * a NullPointerException, so a binding that is returned has every public field set. Callers either
 * inflate a fresh tree or call bind on a view that already holds this layout.
 */
package com.oblatro.lines.equivalent.databinding;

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

import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.equivalent.R;
import com.oblatro.lines.equivalent.engine.EquivalentPuzzleView;

public final class FragmentEquivalentHowToPlayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPressPanelView gotItColorPressPanelView;

  @NonNull
  public final ConstraintLayout infoConstraintLayout;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView openLibraryTextView;

  @NonNull
  public final EquivalentPuzzleView puzzleView;

  /**
   * This is the same object as the private rootView and is exposed so callers can reach the root
   * as a typed field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private FragmentEquivalentHowToPlayDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPressPanelView gotItColorPressPanelView,
      @NonNull ConstraintLayout infoConstraintLayout, @NonNull ImageView infoImageView,
      @NonNull TextView infoTextView, @NonNull TextView openLibraryTextView,
      @NonNull EquivalentPuzzleView puzzleView, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.gotItColorPressPanelView = gotItColorPressPanelView;
    this.infoConstraintLayout = infoConstraintLayout;
    this.infoImageView = infoImageView;
    this.infoTextView = infoTextView;
    this.openLibraryTextView = openLibraryTextView;
    this.puzzleView = puzzleView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquivalentHowToPlayDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquivalentHowToPlayDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only provides layout params. Attaching happens
    // below, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_equivalent_how_to_play_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquivalentHowToPlayDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Any break leaves this block, skips the return and lands on the throw below. The block
    // returns only when all six lookups succeed.
    missingId: {
      id = R.id.got_it_color_press_panel_view;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking to the missing-id path.
      ColorPressPanelView gotItColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (gotItColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.info_constraint_layout;
      ConstraintLayout infoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.info_image_view;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.info_text_view;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.open_library_text_view;
      TextView openLibraryTextView = ViewBindings.findChildViewById(rootView, id);
      if (openLibraryTextView == null) {
        break missingId;
      }

      id = R.id.puzzle_view;
      EquivalentPuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      // This is a cast, not a lookup: the root itself must be a ConstraintLayout or this line
      // throws ClassCastException.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentEquivalentHowToPlayDialogBinding((ConstraintLayout) rootView,
          gotItColorPressPanelView, infoConstraintLayout, infoImageView, infoTextView,
          openLibraryTextView, puzzleView, rootConstraintLayout);
    }
    // Turns the numeric id into its full resource name. For example, if info_image_view is absent,
    // the first two lookups pass, id equals R.id.info_image_view, and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
