/*
 * Turns the stats entity row layout into typed references to its image and text views. inflate
 * builds the views without attaching, adds the root to the parent only when attachToParent is
 * true, and then passes it to bind. bind looks up the image first and the text second, and wraps
 * both with the root cast to ConstraintLayout.
 */
package com.oblatro.lines.challenge.databinding;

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

import com.oblatro.lines.challenge.R;

public final class ItemChallengeStatsEntityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView entityImageView;

  @NonNull
  public final TextView entityTextView;

  private ItemChallengeStatsEntityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView entityImageView, @NonNull TextView entityTextView) {
    this.rootView = rootView;
    this.entityImageView = entityImageView;
    this.entityTextView = entityTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeStatsEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeStatsEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_challenge_stats_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeStatsEntityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is absent the break leaves id holding that
    // view's ID for the message below.
    missingId: {
      id = R.id.entity_image_view;
      ImageView entityImageView = ViewBindings.findChildViewById(rootView, id);
      if (entityImageView == null) {
        break missingId;
      }

      id = R.id.entity_text_view;
      TextView entityTextView = ViewBindings.findChildViewById(rootView, id);
      if (entityTextView == null) {
        break missingId;
      }

      return new ItemChallengeStatsEntityBinding((ConstraintLayout) rootView, entityImageView,
          entityTextView);
    }
    // getResourceName turns the numeric ID into its resource name; a missing child always ends in
    // NullPointerException, never in a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
