/*
 * Binds one puzzle item layout, rooted in a ConstraintLayout, to three typed fields. The inflate
 * methods hand the new root to bind, which checks the three child ids in order. bind throws a
 * NullPointerException naming the first absent one, or builds an instance fixed to that view tree.
 */
package com.oblatro.lines.savedude.databinding;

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
import com.oblatro.lines.savedude.R;

/**
 * Created only through bind, so all three child fields and the root are non-null.
 */
public final class ItemSaveDudePuzzleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPressPanelView backgroundColorPressPanelView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView numberTextView;

  private ItemSaveDudePuzzleBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSaveDudePuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, which keeps root as the item view. The manual addView needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemSaveDudePuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_save_dude_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; that cast happens only after all three lookups pass.
   */
  @NonNull
  public static ItemSaveDudePuzzleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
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

      // A root of another type throws ClassCastException here, after every id check has passed.
      return new ItemSaveDudePuzzleBinding((ConstraintLayout) rootView,
          backgroundColorPressPanelView, iconImageView, numberTextView);
    }
    // The message uses the resource name of the first missing id, for example one ending in
    // id/icon_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
