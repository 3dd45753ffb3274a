/*
 * Turns the shuffle card layout into typed view references. inflate builds the views from the
 * layout, adds the root to the parent only when asked, and hands the root to bind, which finds
 * both dice images by ID. The root FrameLayout is kept twice, as rootView and as
 * shuffleFrameLayout, so both fields point to the same view.
 */
package com.oblatro.lines.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.challenge.R;

public final class ItemChallengeHomeCardShuffleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dice1ImageView;

  @NonNull
  public final ImageView dice2ImageView;

  @NonNull
  public final FrameLayout shuffleFrameLayout;

  private ItemChallengeHomeCardShuffleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dice1ImageView, @NonNull ImageView dice2ImageView,
      @NonNull FrameLayout shuffleFrameLayout) {
    this.rootView = rootView;
    this.dice1ImageView = dice1ImageView;
    this.dice2ImageView = dice2ImageView;
    this.shuffleFrameLayout = shuffleFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeHomeCardShuffleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeHomeCardShuffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout's own root, which
    // bind needs; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_challenge_home_card_shuffle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeHomeCardShuffleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the missing view, e.g. a
    // null second lookup reports dice_2_image_view.
    missingId: {
      id = R.id.dice_1_image_view;
      ImageView dice1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (dice1ImageView == null) {
        break missingId;
      }

      id = R.id.dice_2_image_view;
      ImageView dice2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (dice2ImageView == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a FrameLayout throws ClassCastException.
      FrameLayout shuffleFrameLayout = (FrameLayout) rootView;

      return new ItemChallengeHomeCardShuffleBinding((FrameLayout) rootView, dice1ImageView,
          dice2ImageView, shuffleFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
