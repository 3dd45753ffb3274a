/*
 * Connects the item_puzzle_demo layout, whose root is a FrameLayout, to fields for a color press
 * panel, a name label, a play-or-lock image and a preview image. inflate creates the views and
 * passes the root to bind, which looks the four children up in order and either builds the object
 * or throws with the name of the first id it could not find.
 */
package com.oblatro.lines.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.core.R;

public final class ItemPuzzleDemoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorPressPanelView colorPressPanelView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView playOrLockImageView;

  @NonNull
  public final ImageView previewImageView;

  /**
   * Private so that only bind creates instances, and only after all four children were found.
   */
  private ItemPuzzleDemoBinding(@NonNull FrameLayout rootView,
      @NonNull ColorPressPanelView colorPressPanelView, @NonNull TextView nameTextView,
      @NonNull ImageView playOrLockImageView, @NonNull ImageView previewImageView) {
    this.rootView = rootView;
    this.colorPressPanelView = colorPressPanelView;
    this.nameTextView = nameTextView;
    this.playOrLockImageView = playOrLockImageView;
    this.previewImageView = previewImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzleDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPuzzleDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_puzzle_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPuzzleDemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view; if name_text_view
    // is absent, the two image lookups after it are skipped.
    missingId: {
      id = R.id.color_press_panel_view;
      ColorPressPanelView colorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (colorPressPanelView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.play_or_lock_image_view;
      ImageView playOrLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (playOrLockImageView == null) {
        break missingId;
      }

      id = R.id.preview_image_view;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException at
      // this point.
      return new ItemPuzzleDemoBinding((FrameLayout) rootView, colorPressPanelView, nameTextView,
          playOrLockImageView, previewImageView);
    }
    // Turns the failing id into its resource name so the thrown message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
