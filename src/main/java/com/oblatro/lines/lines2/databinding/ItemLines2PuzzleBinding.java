/*
 * Gives typed access to the views of the item_lines_2_puzzle layout, whose root is a
 * ConstraintLayout. Its three required children are a background ColorPressPanelView, an icon
 * ImageView and a number TextView. inflate builds the tree and passes it to bind. bind finds each
 * child by id in that order and throws a NullPointerException naming the first id that is missing.
 */
package com.oblatro.lines.lines2.databinding;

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
import com.oblatro.lines.lines2.R;

public final class ItemLines2PuzzleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPressPanelView backgroundColorPressPanelView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView numberTextView;

  /**
   * Private, so an instance only comes from bind once all three views exist.
   */
  private ItemLines2PuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPressPanelView backgroundColorPressPanelView, @NonNull ImageView iconImageView,
      @NonNull TextView numberTextView) {
    this.rootView = rootView;
    this.backgroundColorPressPanelView = backgroundColorPressPanelView;
    this.iconImageView = iconImageView;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLines2PuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLines2PuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams. It must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_lines_2_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLines2PuzzleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, if the background panel is found but the icon is not, id is
    // R.id.icon_image_view when the block is left, and number_text_view is never looked up.
    missingId: {
      id = R.id.background_color_press_panel_view;
      ColorPressPanelView backgroundColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.number_text_view;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new ItemLines2PuzzleBinding((ConstraintLayout) rootView,
          backgroundColorPressPanelView, iconImageView, numberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
