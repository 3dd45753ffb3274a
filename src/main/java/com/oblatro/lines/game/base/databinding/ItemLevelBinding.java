/*
 * Binds the views of the item_level layout to typed, final fields. inflate builds the tree from
 * the layout, and bind then finds its five children by id. If one is missing, bind throws a
 * NullPointerException naming the first missing view; otherwise it returns a binding holding them.
 * Unlike the fragment bindings, the root here is a FrameLayout, and it is reached only through
 * getRoot.
 */
package com.oblatro.lines.game.base.databinding;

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

import com.oblatro.lines.game.base.R;
import com.oblatro.lines.view.ColorPressPanelView;

public final class ItemLevelBinding implements ViewBinding {
  /**
   * The item's FrameLayout root; no public field duplicates it, so getRoot is the only way to
   * reach it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorPressPanelView colorPressPanelView;

  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout progressLinearLayout;

  @NonNull
  public final TextView progressTextView;

  private ItemLevelBinding(@NonNull FrameLayout rootView,
      @NonNull ColorPressPanelView colorPressPanelView, @NonNull ImageView lockImageView,
      @NonNull TextView nameTextView, @NonNull LinearLayout progressLinearLayout,
      @NonNull TextView progressTextView) {
    this.rootView = rootView;
    this.colorPressPanelView = colorPressPanelView;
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
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent, if given, only provides LayoutParams; attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.item_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can name it in the exception.
    int id;
    // The lookups run in order; the first one that finds nothing breaks out here, so the name in
    // the exception is that of the earliest missing view.
    missingId: {
      id = R.id.color_press_panel_view;
      ColorPressPanelView colorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (colorPressPanelView == null) {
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

      // The root is cast here rather than checked first, so a root that is not a FrameLayout
      // throws ClassCastException after all five lookups have succeeded.
      return new ItemLevelBinding((FrameLayout) rootView, colorPressPanelView, lockImageView,
          nameTextView, progressLinearLayout, progressTextView);
    }
    // For example, a missing lock_image_view stops the lookups after color_press_panel_view, and
    // the message ends in id/lock_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
