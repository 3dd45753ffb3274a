/*
 * Gives typed access to the views of one level entry in the level list layout, whose root is a
 * FrameLayout. Both inflate overloads inflate that layout and pass its root to bind. bind resolves
 * the seven child views by id in a fixed order and constructs the holder only if all of them are
 * present. The first id that cannot be found is turned into its resource name and reported in a
 * NullPointerException, so a partly filled instance is never returned.
 */
package com.oblatro.lines.equivalent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.equivalent.R;

public final class ItemEquivalentLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkMarkImageView;

  @NonNull
  public final ColorPressPanelView colorPressPanelView;

  /**
   * Typed only as View, so callers get no methods of a subclass without casting it themselves.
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

  private ItemEquivalentLevelBinding(@NonNull FrameLayout rootView,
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
  public static ItemEquivalentLevelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquivalentLevelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent serves only to build the root's layout params; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_equivalent_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquivalentLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id still set to the view that was missing,
    // and reaching the end of the block means every view was found.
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

      // The root is cast to FrameLayout; a root of another type fails here with a
      // ClassCastException even after all seven children were found.
      return new ItemEquivalentLevelBinding((FrameLayout) rootView, checkMarkImageView,
          colorPressPanelView, faderView, lockImageView, nameTextView, progressLinearLayout,
          progressTextView);
    }
    // The message carries the resource name of the failed id, e.g. the entry progress_text_view
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
