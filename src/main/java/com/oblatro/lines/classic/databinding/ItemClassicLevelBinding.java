/*
 * Holds typed references to the views of one classic level item, whose root is a FrameLayout.
 * inflate inflates the item layout and hands its root to bind, which finds the eight child views
 * by id. bind then either builds the binding through the private constructor or throws, naming the
 * first missing view. The root is reached only through getRoot; no public field refers to it.
 */
package com.oblatro.lines.classic.databinding;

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
import com.oblatro.lines.classic.R;
import com.oblatro.lines.classic.levelselector.LevelBackgroundView;

public final class ItemClassicLevelBinding implements ViewBinding {
  /**
   * Declared as FrameLayout, so the final cast in bind requires the layout root to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkMarkImageView;

  @NonNull
  public final ColorPressPanelView colorPressPanelView;

  /**
   * Typed as a plain View, so bind accepts a view of any class carrying this id.
   */
  @NonNull
  public final View faderView;

  @NonNull
  public final LevelBackgroundView levelBackgroundView;

  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout progressLinearLayout;

  @NonNull
  public final TextView progressTextView;

  private ItemClassicLevelBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView checkMarkImageView, @NonNull ColorPressPanelView colorPressPanelView,
      @NonNull View faderView, @NonNull LevelBackgroundView levelBackgroundView,
      @NonNull ImageView lockImageView, @NonNull TextView nameTextView,
      @NonNull LinearLayout progressLinearLayout, @NonNull TextView progressTextView) {
    this.rootView = rootView;
    this.checkMarkImageView = checkMarkImageView;
    this.colorPressPanelView = colorPressPanelView;
    this.faderView = faderView;
    this.levelBackgroundView = levelBackgroundView;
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
  public static ItemClassicLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped and the caller must add
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassicLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the item root for bind; the parent, if
    // any, only shapes the layout params.
    View root = inflater.inflate(R.layout.item_classic_level, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassicLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id left on the missing view; because checks stop at the
    // first miss, later missing views go unreported.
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

      id = R.id.level_background_view;
      LevelBackgroundView levelBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (levelBackgroundView == null) {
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

      // The root cast comes last, after all lookups, so a root that is not a FrameLayout surfaces
      // as ClassCastException only once every child was found.
      return new ItemClassicLevelBinding((FrameLayout) rootView, checkMarkImageView,
          colorPressPanelView, faderView, levelBackgroundView, lockImageView, nameTextView,
          progressLinearLayout, progressTextView);
    }
    // Only reachable by a break; the numeric id becomes its resource name, for example ending in
    // id/fader_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
