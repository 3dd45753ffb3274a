/*
 * Binds the puzzle feedback dialog layout. inflate builds the views from the layout resource and
 * passes the root to bind, which finds the feedback image and the label text by id. It stores them
 * together with the root cast to ConstraintLayout. If either view is absent, bind throws instead
 * of returning, so both fields are always set.
 */
package com.oblatro.lines.game.base.databinding;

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

import com.oblatro.lines.game.base.R;

public final class FragmentDialogPuzzleFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView feedbackImageView;

  @NonNull
  public final TextView labelTextView;

  private FragmentDialogPuzzleFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView feedbackImageView, @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.feedbackImageView = feedbackImageView;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPuzzleFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPuzzleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_dialog_puzzle_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPuzzleFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The image is looked up first, then the label: if both are missing, id still holds the
      // image's id when the block is left, so the message names it.
      id = R.id.feedback_image_view;
      ImageView feedbackImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImageView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      return new FragmentDialogPuzzleFeedbackBinding((ConstraintLayout) rootView, feedbackImageView,
          labelTextView);
    }
    // Same failure path as the other lookups: the resource name of the missing id, wrapped in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
