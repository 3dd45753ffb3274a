/*
 * Holds typed references to the three child views of the item_puzzle layout, all under a
 * ConstraintLayout root. Callers either inflate the layout through an inflate overload or wrap an
 * existing view with bind, and both routes end in bind. It looks up each child by id and fails at
 * once if one is absent.
 */
package com.oblatro.lines.game.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.base.R;
import com.oblatro.lines.view.ColorPressPanelView;

public final class ItemPuzzleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ColorPressPanelView backgroundColorPressPanelView;

  public final ImageView iconImageView;

  public final TextView numberTextView;

  private ItemPuzzleBinding(ConstraintLayout rootView,
      ColorPressPanelView backgroundColorPressPanelView, ImageView iconImageView,
      TextView numberTextView) {
    this.rootView = rootView;
    this.backgroundColorPressPanelView = backgroundColorPressPanelView;
    this.iconImageView = iconImageView;
    this.numberTextView = numberTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached.
   */
  public static ItemPuzzleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPuzzleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always gets the layout root rather than the parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  public static ItemPuzzleBinding bind(View rootView) {
    // Tracks the last looked-up id so the error message can name the missing view.
    int id;
    // A failed lookup breaks out of this block and skips the constructor. The throw then names the
    // id still held in id.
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

      return new ItemPuzzleBinding((ConstraintLayout) rootView, backgroundColorPressPanelView,
          iconImageView, numberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
