/*
 * Gives typed access to the views of the item_home_card_challenge_variant_2 layout. It holds three
 * head images, a nested start ConstraintLayout with its start text, and subtitle and title texts.
 * inflate builds the view tree and passes the root to bind. bind resolves seven children by id and
 * wraps them with the root in an instance of final fields. The root view must be a
 * ConstraintLayout and appears both through getRoot and as rootConstraintLayout. If any of the
 * seven ids is not found, bind throws a NullPointerException naming the first one missing instead
 * of returning a partial holder.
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

public final class ItemHomeCardChallengeVariant2Binding implements ViewBinding {
  /**
   * Same view as rootConstraintLayout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of two head background images, stored separately from headImageView and from each other.
   */
  @NonNull
  public final ImageView headBackground1ImageView;

  @NonNull
  public final ImageView headBackground2ImageView;

  @NonNull
  public final ImageView headImageView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * A ConstraintLayout found by id among the root's descendants, distinct from the root layout
   * held in rootConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout startConstraintLayout;

  @NonNull
  public final TextView startTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemHomeCardChallengeVariant2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headBackground1ImageView, @NonNull ImageView headBackground2ImageView,
      @NonNull ImageView headImageView, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull ConstraintLayout startConstraintLayout, @NonNull TextView startTextView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.headBackground1ImageView = headBackground1ImageView;
    this.headBackground2ImageView = headBackground2ImageView;
    this.headImageView = headImageView;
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
  public static ItemHomeCardChallengeVariant2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardChallengeVariant2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root get layout params for that parent without being
    // added yet. The manual addView then attaches it only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_card_challenge_variant_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardChallengeVariant2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in a fixed order: head background 1, head background 2, head image, start
    // layout, start text, subtitle, title. Each sets id first, so the break leaves the first
    // absent id in it. For example, if only subtitle_text_view is missing, the first five succeed,
    // title is never looked up, and the exception names subtitle_text_view.
    missingId: {
      id = R.id.head_background_1_image_view;
      ImageView headBackground1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (headBackground1ImageView == null) {
        break missingId;
      }

      id = R.id.head_background_2_image_view;
      ImageView headBackground2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (headBackground2ImageView == null) {
        break missingId;
      }

      id = R.id.head_image_view;
      ImageView headImageView = ViewBindings.findChildViewById(rootView, id);
      if (headImageView == null) {
        break missingId;
      }

      // Uses the root itself rather than a child lookup. This cast throws ClassCastException if
      // the layout's root is some other ViewGroup.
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

      // The root is passed both as rootView and, through the earlier cast, as
      // rootConstraintLayout.
      return new ItemHomeCardChallengeVariant2Binding((ConstraintLayout) rootView,
          headBackground1ImageView, headBackground2ImageView, headImageView, rootConstraintLayout,
          startConstraintLayout, startTextView, subtitleTextView, titleTextView);
    }
    // Converts the integer id to its package:type/entry name so the error states which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
