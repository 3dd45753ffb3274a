/*
 * Binds the item_drawing_calculation_level layout to typed references. inflate builds the view
 * tree, optionally adds it to a parent, and passes the root to bind. bind looks up seven child
 * views by id and throws as soon as one is absent. The resulting object holds the root FrameLayout
 * plus those children, so callers use fields instead of repeated lookups.
 */
package com.oblatro.lines.drawingcalculation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.drawingcalculation.R;

/**
 * Immutable holder whose fields are set once in the private constructor, so instances only come
 * from bind.
 */
public final class ItemDrawingCalculationLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkMarkImageView;

  @NonNull
  public final ColorPressPanelView colorPressPanelView;

  @NonNull
  public final View faderView;

  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout progressLinearLayout;

  @NonNull
  public final TextView progressTextView;

  /**
   * Reached only from bind, after every child has been checked for null.
   */
  private ItemDrawingCalculationLevelBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView checkMarkImageView, @NonNull ColorPressPanelView colorPressPanelView,
      @NonNull View faderView, @NonNull ImageView lockImageView, @NonNull TextView nameTextView,
      @NonNull LinearLayout progressLinearLayout, @NonNull TextView progressTextView) {
    this.rootView = rootView;
    this.checkMarkImageView = checkMarkImageView;
    this.colorPressPanelView = colorPressPanelView;
    this.faderView = faderView;
    this.lockImageView = lockImageView;
    this.nameTextView = nameTextView;
    this.progressLinearLayout = progressLinearLayout;
    this.progressTextView = progressTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached anywhere nor given layout params from a
   * container.
   */
  @NonNull
  public static ItemDrawingCalculationLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawingCalculationLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which is what bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_drawing_calculation_level, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawingCalculationLevelBinding bind(@NonNull View rootView) {
    // The first child view that is missing leaves the block with its id, which is then reported.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming exactly the view
    // that was missing. Checking stops at the first absent view.
    missingId: {
      id = R.id.check_mark_image_view;
      ImageView checkMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImageView == null) {
        break missingId;
      }

      id = R.id.color_press_panel_view;
      ColorPressPanelView colorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (colorPressPanelView == null) {
        break missingId;
      }

      id = R.id.fader_view;
      View faderView = ViewBindings.findChildViewById(rootView, id);
      if (faderView == null) {
        break missingId;
      }

      id = R.id.lock_image_view;
      ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.progress_linear_layout;
      LinearLayout progressLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLinearLayout == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemDrawingCalculationLevelBinding((FrameLayout) rootView, checkMarkImageView,
          colorPressPanelView, faderView, lockImageView, nameTextView, progressLinearLayout,
          progressTextView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. It
    // throws Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
