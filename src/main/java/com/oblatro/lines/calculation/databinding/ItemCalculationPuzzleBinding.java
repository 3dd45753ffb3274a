/*
 * Binds the three child views of the item_calculation_puzzle layout to typed final fields. inflate
 * builds the tree and hands its root to bind, which checks the IDs in order and either builds the
 * binding or throws naming the first absent ID.
 */
package com.oblatro.lines.calculation.databinding;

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
import com.oblatro.lines.calculation.R;

public final class ItemCalculationPuzzleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPressPanelView backgroundColorPressPanelView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView numberTextView;

  /**
   * Stores the arguments unchecked; bind is the only caller.
   */
  private ItemCalculationPuzzleBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCalculationPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalculationPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; attaching, if
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calculation_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root with all three IDs; a missing ID throws NullPointerException,
   * and a wrong view class throws ClassCastException.
   */
  @NonNull
  public static ItemCalculationPuzzleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // If background_color_press_panel_view and number_text_view are both absent, the break at the
    // first check leaves id set to the first, so only that ID is reported.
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

      return new ItemCalculationPuzzleBinding((ConstraintLayout) rootView,
          backgroundColorPressPanelView, iconImageView, numberTextView);
    }
    // Resolves the failing ID to its package:type/entry name; an invalid ID throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
