/*
 * Inflates or wraps the game card layout and keeps typed references to its bottom frame, two label
 * texts and logo image. inflate never lets the inflater attach the view; it adds the root to the
 * parent itself when asked, then calls bind. bind resolves the four children in a fixed order and
 * builds the holder only if all exist, otherwise it throws with the first missing ID's name.
 */
package com.oblatro.lines.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.R;

public final class ItemHomeCardGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final TextView label1TextView;

  @NonNull
  public final TextView label2TextView;

  @NonNull
  public final ImageView logoImageView;

  private ItemHomeCardGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomFrameLayout, @NonNull TextView label1TextView,
      @NonNull TextView label2TextView, @NonNull ImageView logoImageView) {
    this.rootView = rootView;
    this.bottomFrameLayout = bottomFrameLayout;
    this.label1TextView = label1TextView;
    this.label2TextView = label2TextView;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and its layout params come from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. attachToParent true needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_home_card_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Checked in order bottom frame, label 1, label 2, logo. With several children missing, only
    // the earliest in this order is reported.
    missingId: {
      id = R.id.bottom_frame_layout;
      FrameLayout bottomFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameLayout == null) {
        break missingId;
      }

      id = R.id.label_1_text_view;
      TextView label1TextView = ViewBindings.findChildViewById(rootView, id);
      if (label1TextView == null) {
        break missingId;
      }

      id = R.id.label_2_text_view;
      TextView label2TextView = ViewBindings.findChildViewById(rootView, id);
      if (label2TextView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after every child is found.
      return new ItemHomeCardGameBinding((ConstraintLayout) rootView, bottomFrameLayout,
          label1TextView, label2TextView, logoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
