/*
 * Holds typed references to the views of the item_sequence_level layout, whose root is a
 * FrameLayout. Both inflate methods funnel into bind. bind resolves the seven required children by
 * id in declaration order. It either returns an instance holding them or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.oblatro.lines.sequence.databinding;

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
import com.oblatro.lines.sequence.R;

public final class ItemSequenceLevelBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, since no public field repeats the root view in this binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkMarkImageView;

  @NonNull
  public final ColorPressPanelView colorPressPanelView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries the fader_view id.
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

  private ItemSequenceLevelBinding(@NonNull FrameLayout rootView,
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
  public static ItemSequenceLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the item's root are not turned into layout params, and
    // the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSequenceLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens through addView, so a null
    // parent combined with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_sequence_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSequenceLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so after a break the code below the block can report
    // whichever lookup failed.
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

      // The cast assumes the bound view is a FrameLayout. Any other root type throws
      // ClassCastException here, and only after all seven lookups have succeeded.
      return new ItemSequenceLevelBinding((FrameLayout) rootView, checkMarkImageView,
          colorPressPanelView, faderView, lockImageView, nameTextView, progressLinearLayout,
          progressTextView);
    }
    // If lock_image_view were the first missing child, the message would end in its full resource
    // name, package:id/lock_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
