/*
 * Wraps one inflated level-item layout: its ConstraintLayout root plus a circular progress bar,
 * three text views and a status image. Both inflate overloads end in bind, which looks up each
 * child by id and builds the binding only when all five exist; otherwise it throws.
 */
package com.oblatro.lines.gamecontainer.databinding;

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

import com.oblatro.lines.gamecontainer.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ItemLevelBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given root to this type, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only by the private constructor after bind has found every child, so none of the five
   * public views is ever null.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView puzzleCountTextView;

  @NonNull
  public final ImageView statusImageView;

  private ItemLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar circularProgressBar, @NonNull TextView nameTextView,
      @NonNull TextView progressTextView, @NonNull TextView puzzleCountTextView,
      @NonNull ImageView statusImageView) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.nameTextView = nameTextView;
    this.progressTextView = progressTextView;
    this.puzzleCountTextView = puzzleCountTextView;
    this.statusImageView = statusImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root's layout params fit it, but never attaches here; attaching
    // happens below through addView.
    View root = inflater.inflate(R.layout.item_game_container_level, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block straight to the throw below, skipping
    // construction.
    missingId: {
      id = R.id.circular_progress_bar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.puzzle_count_text_view;
      TextView puzzleCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleCountTextView == null) {
        break missingId;
      }

      id = R.id.status_image_view;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      return new ItemLevelBinding((ConstraintLayout) rootView, circularProgressBar, nameTextView,
          progressTextView, puzzleCountTextView, statusImageView);
    }
    // Here id holds the last lookup tried: if name_text_view is absent, the progress bar lookup
    // has already passed, so the message names name_text_view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
