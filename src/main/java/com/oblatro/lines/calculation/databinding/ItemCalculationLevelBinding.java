/*
 * Binds the views of one item_calculation_level layout, whose root is a FrameLayout, to typed
 * final fields. inflate creates the tree and passes its root to bind. bind checks each child ID in
 * order and builds the binding only when all are present; otherwise it throws with the first
 * absent ID's name.
 */
package com.oblatro.lines.calculation.databinding;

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
import com.oblatro.lines.calculation.R;

/**
 * Unlike the fragment bindings, the root here is a FrameLayout and no public field aliases it;
 * getRoot is the only access.
 */
public final class ItemCalculationLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkMarkImageView;

  @NonNull
  public final ColorPressPanelView colorPressPanelView;

  /**
   * Typed as plain View, so any view class under this ID binds.
   */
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
   * Stores the arguments as given; only bind calls it, after every lookup has succeeded.
   */
  private ItemCalculationLevelBinding(@NonNull FrameLayout rootView,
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

  @NonNull
  public static ItemCalculationLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalculationLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated FrameLayout; a non-null parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.item_calculation_level, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all seven IDs below under the root; an absent ID throws NullPointerException, and a
   * root that is not a FrameLayout fails the final cast with ClassCastException if the lookups get
   * that far.
   */
  @NonNull
  public static ItemCalculationLevelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // A break leaves the block with id holding the failing ID; for example, if only
    // progress_text_view is absent, all six earlier lookups pass and the message names
    // progress_text_view.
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

      // rootView is cast only here, so the root's class is checked after the child lookups rather
      // than before them.
      return new ItemCalculationLevelBinding((FrameLayout) rootView, checkMarkImageView,
          colorPressPanelView, faderView, lockImageView, nameTextView, progressLinearLayout,
          progressTextView);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
