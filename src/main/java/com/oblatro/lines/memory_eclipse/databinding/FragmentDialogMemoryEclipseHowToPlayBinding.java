/*
 * Binds the views of one inflated ConstraintLayout-rooted layout to typed final fields, so callers
 * reach them through one object instead of repeated lookups. Either inflate overload ends in bind,
 * as does passing an already-inflated root to bind directly. bind looks up six descendants by ID,
 * takes the root itself as rootConstraintLayout, and only then calls the private constructor. A
 * binding therefore exists only when every required view was found; the first missing one surfaces
 * as a NullPointerException naming its resource ID.
 */
package com.oblatro.lines.memory_eclipse.databinding;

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
import com.oblatro.lines.memory_eclipse.R;
import com.oblatro.lines.memory_eclipse.engine.MemoryEclipsePuzzleView;

public final class FragmentDialogMemoryEclipseHowToPlayBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind fills it with the same cast root object that goes
   * into rootConstraintLayout.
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
  public final MemoryEclipsePuzzleView puzzleView;

  /**
   * Not resolved by ID: bind casts the root itself into this field, so it is always the same
   * instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Private so that instances come only from bind, after every lookup returned a non-null view; it
   * stores the references without checking them again.
   */
  private FragmentDialogMemoryEclipseHowToPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPressPanelView gotItColorPressPanelView,
      @NonNull ConstraintLayout infoConstraintLayout, @NonNull ImageView infoImageView,
      @NonNull TextView infoTextView, @NonNull TextView openLibraryTextView,
      @NonNull MemoryEclipsePuzzleView puzzleView, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.gotItColorPressPanelView = gotItColorPressPanelView;
    this.infoConstraintLayout = infoConstraintLayout;
    this.infoImageView = infoImageView;
    this.infoTextView = infoTextView;
    this.openLibraryTextView = openLibraryTextView;
    this.puzzleView = puzzleView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMemoryEclipseHowToPlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root gets no layout params from a
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMemoryEclipseHowToPlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: with it true the inflater would return the parent instead of
    // the layout root, which bind needs for its lookups and cast. A non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_dialog_memory_eclipse_how_to_play, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMemoryEclipseHowToPlayBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a jump target: each step writes id before searching, so a break leaves
    // id holding the first missing view. Lookups run in field order, so with both info_image_view
    // and puzzle_view absent only info_image_view is reported.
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
      MemoryEclipsePuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      // A cast rather than a lookup; it runs after all six lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every child was found.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentDialogMemoryEclipseHowToPlayBinding((ConstraintLayout) rootView,
          gotItColorPressPanelView, infoConstraintLayout, infoImageView, infoTextView,
          openLibraryTextView, puzzleView, rootConstraintLayout);
    }
    // Reached only through a break; getResourceName renders the stored ID as package:type/entry,
    // so a missing puzzle_view gives a message ending in id/puzzle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
