/*
 * Binds the item_drawing_calculation_puzzle layout to typed references. inflate creates the tree
 * and can add it to a parent, then bind finds three required children by id. The result exposes
 * them alongside the ConstraintLayout root, and bind throws if any child is absent.
 */
package com.oblatro.lines.drawingcalculation.databinding;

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
import com.oblatro.lines.drawingcalculation.R;

/**
 * Every field is final and assigned only by the private constructor, which bind alone calls.
 */
public final class ItemDrawingCalculationPuzzleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPressPanelView backgroundColorPressPanelView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView numberTextView;

  private ItemDrawingCalculationPuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPressPanelView backgroundColorPressPanelView,
      @NonNull ImageView iconImageView, @NonNull TextView numberTextView) {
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
  public static ItemDrawingCalculationPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawingCalculationPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, so the later bind call and
    // cast work on it. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_drawing_calculation_puzzle, parent, false);
    // With attachToParent true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawingCalculationPuzzleBinding bind(@NonNull View rootView) {
    // The first child view that is missing leaves the block with its id, which is then reported.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first missing child's id.
    // For example, if the icon is absent, the number view is never searched.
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

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new ItemDrawingCalculationPuzzleBinding((ConstraintLayout) rootView,
          backgroundColorPressPanelView, iconImageView, numberTextView);
    }
    // Converts the id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
