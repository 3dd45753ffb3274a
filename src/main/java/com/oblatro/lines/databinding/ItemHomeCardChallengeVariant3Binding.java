/*
 * Gives typed access to the views of the item_home_card_challenge_variant_3 layout. It holds a
 * brain image, a nested start ConstraintLayout with its start text, and subtitle and title texts.
 * inflate creates the view tree and hands the root to bind. bind looks up the five children by id
 * and stores them, with the root, in final fields of a new instance. The root is required to be a
 * ConstraintLayout and is exposed both through getRoot and as rootConstraintLayout. A missing
 * child stops bind with a NullPointerException carrying that child's resource name.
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

public final class ItemHomeCardChallengeVariant3Binding implements ViewBinding {
  /**
   * Refers to the same view as rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brainImageView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Found by id among the root's descendants, so it is a different view from the root layout held
   * in rootConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout startConstraintLayout;

  @NonNull
  public final TextView startTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemHomeCardChallengeVariant3Binding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ItemHomeCardChallengeVariant3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller must add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardChallengeVariant3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_card_challenge_variant_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardChallengeVariant3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order brain image, start layout, start text, subtitle, title, with id set
    // before each. The first null breaks out with its id still held. For example, if
    // start_text_view is absent, the subtitle and title lookups are skipped and the message names
    // start_text_view.
    missingId: {
      id = R.id.brain_image_view;
      ImageView brainImageView = ViewBindings.findChildViewById(rootView, id);
      if (brainImageView == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout throws
      // ClassCastException before the remaining lookups run.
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

      // Only reached when all five lookups returned views, so every field of the holder is set.
      return new ItemHomeCardChallengeVariant3Binding((ConstraintLayout) rootView, brainImageView,
          rootConstraintLayout, startConstraintLayout, startTextView, subtitleTextView,
          titleTextView);
    }
    // getResourceName gives the package:type/entry form of the id used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
