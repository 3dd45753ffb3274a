/*
 * Holds typed references to the views of the classic how-to-play dialog layout, including a
 * ClassicPuzzleView and a ColorPressPanelView. inflate hands the layout root to bind, which finds
 * the six child views by id and casts the root. It then passes everything to the private
 * constructor, or throws if any view is absent.
 */
package com.oblatro.lines.classic.databinding;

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
import com.oblatro.lines.classic.R;
import com.oblatro.lines.classic.engine.ClassicPuzzleView;

public final class FragmentDialogClassicHowToPlayBinding implements ViewBinding {
  /**
   * Root of the layout, exposed by getRoot; rootConstraintLayout holds the same object.
   */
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
  public final ClassicPuzzleView puzzleView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Private, so every instance comes from bind and each argument has already been checked for
   * null.
   */
  private FragmentDialogClassicHowToPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPressPanelView gotItColorPressPanelView,
      @NonNull ConstraintLayout infoConstraintLayout, @NonNull ImageView infoImageView,
      @NonNull TextView infoTextView, @NonNull TextView openLibraryTextView,
      @NonNull ClassicPuzzleView puzzleView, @NonNull ConstraintLayout rootConstraintLayout) {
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
  public static FragmentDialogClassicHowToPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached, so the root's XML layout params are
    // not used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogClassicHowToPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that it returns the layout root, not the
    // parent; parent is only used for layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_classic_how_to_play, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogClassicHowToPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves the labeled block with id set to that view; checks run in the
    // order below and stop at the first miss.
    missingId: {
      id = R.id.got_it_color_press_panel_view;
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
      ClassicPuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentDialogClassicHowToPlayBinding((ConstraintLayout) rootView,
          gotItColorPressPanelView, infoConstraintLayout, infoImageView, infoTextView,
          openLibraryTextView, puzzleView, rootConstraintLayout);
    }
    // Reached only by a break; the id is converted to its resource name so the message says which
    // view is missing, for example ending in id/puzzle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
