/*
 * Holds typed references to the four child views of one classic puzzle item, whose root is a
 * ConstraintLayout. inflate inflates the item layout and passes the root to bind. bind looks the
 * children up by id in a fixed order and either builds the binding or throws for the first one
 * missing.
 */
package com.oblatro.lines.classic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.classic.R;
import com.oblatro.lines.classic.puzzleselector.PuzzlePreviewView;

public final class ItemClassicPuzzleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the final cast in bind requires the root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPressPanelView playColorPressPanelView;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final PuzzlePreviewView puzzlePreviewView;

  @NonNull
  public final ImageView starImageView;

  private ItemClassicPuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPressPanelView playColorPressPanelView, @NonNull ImageView playImageView,
      @NonNull PuzzlePreviewView puzzlePreviewView, @NonNull ImageView starImageView) {
    this.rootView = rootView;
    this.playColorPressPanelView = playColorPressPanelView;
    this.playImageView = playImageView;
    this.puzzlePreviewView = puzzlePreviewView;
    this.starImageView = starImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassicPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the view stays detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassicPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the returned view is the item root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.item_classic_puzzle, parent, false);
    // A null parent with attachToParent set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassicPuzzleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block means id holds the view that was not found; a full pass returns
    // from within.
    missingId: {
      id = R.id.play_color_press_panel_view;
      ColorPressPanelView playColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (playColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.play_image_view;
      ImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.puzzle_preview_view;
      PuzzlePreviewView puzzlePreviewView = ViewBindings.findChildViewById(rootView, id);
      if (puzzlePreviewView == null) {
        break missingId;
      }

      id = R.id.star_image_view;
      ImageView starImageView = ViewBindings.findChildViewById(rootView, id);
      if (starImageView == null) {
        break missingId;
      }

      return new ItemClassicPuzzleBinding((ConstraintLayout) rootView, playColorPressPanelView,
          playImageView, puzzlePreviewView, starImageView);
    }
    // Converts the id to its resource name, for example ending in id/star_image_view, so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
