/*
 * Inflates or wraps the challenge card layout and keeps typed references to its image, text and
 * container views. Both inflate overloads end in bind. bind looks up each required child by ID and
 * builds the holder only when every one is found. Otherwise it throws, naming the first ID it
 * could not find.
 */
package com.oblatro.lines.databinding;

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

import com.oblatro.lines.R;

public final class ItemHomeCardChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brainImageView;

  /**
   * Same object as rootView, made public; bind casts the root once to fill both fields.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ConstraintLayout startConstraintLayout;

  @NonNull
  public final TextView startTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemHomeCardChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brainImageView, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull ConstraintLayout startConstraintLayout, @NonNull TextView startTextView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.brainImageView = brainImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.startConstraintLayout = startConstraintLayout;
    this.startTextView = startTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ItemHomeCardChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is always
    // left false here and done by addView below, so attachToParent true with a null parent throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_home_card_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardChallengeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The lookups run in a fixed order and the first ID not found ends the block. A layout missing
    // both the subtitle and the title reports the subtitle.
    missingId: {
      id = R.id.brain_image_view;
      ImageView brainImageView = ViewBindings.findChildViewById(rootView, id);
      if (brainImageView == null) {
        break missingId;
      }

      // This cast comes after the first lookup, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException instead of the missing-view error.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.start_constraint_layout;
      ConstraintLayout startConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (startConstraintLayout == null) {
        break missingId;
      }

      id = R.id.start_text_view;
      TextView startTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemHomeCardChallengeBinding((ConstraintLayout) rootView, brainImageView,
          rootConstraintLayout, startConstraintLayout, startTextView, subtitleTextView,
          titleTextView);
    }
    // Turns the kept ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
