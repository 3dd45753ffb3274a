/*
 * Binds the views of the fragment_dialog_sequence_how_to_play layout into one object of final,
 * typed references. inflate builds the view tree and hands its root to bind, and a caller with an
 * already-inflated root can call bind directly. bind resolves each required child by ID and uses
 * the root itself as the ConstraintLayout. It either returns a binding with every field set or
 * throws, so a returned instance never holds a null view.
 */
package com.oblatro.lines.sequence.databinding;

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
import com.oblatro.lines.sequence.R;
import com.oblatro.lines.sequence.engine.SequencePuzzleView;

public final class FragmentDialogSequenceHowToPlayBinding implements ViewBinding {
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
  public final SequencePuzzleView puzzleView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private FragmentDialogSequenceHowToPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPressPanelView gotItColorPressPanelView,
      @NonNull ConstraintLayout infoConstraintLayout, @NonNull ImageView infoImageView,
      @NonNull TextView infoTextView, @NonNull TextView openLibraryTextView,
      @NonNull SequencePuzzleView puzzleView, @NonNull ConstraintLayout rootConstraintLayout) {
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
  public static FragmentDialogSequenceHowToPlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams, so the layout_ attributes on the XML root
    // element are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSequenceHowToPlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as the source of the root's LayoutParams, and attaching
    // is done on the next lines. If attachToParent is true and parent is null, parent.addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_sequence_how_to_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSequenceHowToPlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Lookups run in ID-name order. If info_image_view is absent, the got_it and info_constraint
    // lookups succeed, the third check breaks with id still holding R.id.info_image_view, and the
    // later views are never searched.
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
      SequencePuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only below the
      // root. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentDialogSequenceHowToPlayBinding((ConstraintLayout) rootView,
          gotItColorPressPanelView, infoConstraintLayout, infoImageView, infoTextView,
          openLibraryTextView, puzzleView, rootConstraintLayout);
    }
    // getResourceName returns the package:type/entry form, so the example above gives "Missing
    // required view with ID: <package>:id/info_image_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
