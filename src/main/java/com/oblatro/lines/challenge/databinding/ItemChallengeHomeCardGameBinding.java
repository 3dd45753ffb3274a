/*
 * Gives typed access to the five views of a challenge home game card. inflate feeds the new tree
 * into bind, which requires all five ids in order and throws on the first one missing. The private
 * constructor stores them, and getRoot returns the ConstraintLayout root.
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

public final class ItemChallengeHomeCardGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView genreTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView replayImageView;

  @NonNull
  public final TextView replayTextView;

  private ItemChallengeHomeCardGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView genreTextView, @NonNull ImageView logoImageView,
      @NonNull TextView nameTextView, @NonNull ImageView replayImageView,
      @NonNull TextView replayTextView) {
    this.rootView = rootView;
    this.genreTextView = genreTextView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.replayImageView = replayImageView;
    this.replayTextView = replayTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeHomeCardGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeHomeCardGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the layout root, not the parent, reaches bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_challenge_home_card_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeHomeCardGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If logo_image_view is absent, id keeps R.id.logo_image_view
      // and name_text_view is never checked.
      id = R.id.genre_text_view;
      TextView genreTextView = ViewBindings.findChildViewById(rootView, id);
      if (genreTextView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The game result layout uses the same replay ids. The lookup only searches below this
      // rootView, so a match from another layout is never picked up.
      id = R.id.replay_image_view;
      ImageView replayImageView = ViewBindings.findChildViewById(rootView, id);
      if (replayImageView == null) {
        break missingId;
      }

      id = R.id.replay_text_view;
      TextView replayTextView = ViewBindings.findChildViewById(rootView, id);
      if (replayTextView == null) {
        break missingId;
      }

      // The cast requires the card's root element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new ItemChallengeHomeCardGameBinding((ConstraintLayout) rootView, genreTextView,
          logoImageView, nameTextView, replayImageView, replayTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
