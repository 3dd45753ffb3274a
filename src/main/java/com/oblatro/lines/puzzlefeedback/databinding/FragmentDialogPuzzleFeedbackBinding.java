/*
 * Ties the fragment_dialog_puzzle_feedback layout to typed fields. inflate builds the view tree
 * and optionally attaches it, then bind finds the image and text views by id and wraps them
 * together with the root. If a required child is absent, bind throws rather than returning a
 * partial binding.
 */
package com.oblatro.lines.puzzlefeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.puzzlefeedback.R;

public final class FragmentDialogPuzzleFeedbackBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView feedbackImageView;

  public final TextView labelTextView;

  private FragmentDialogPuzzleFeedbackBinding(ConstraintLayout rootView,
      ImageView feedbackImageView, TextView labelTextView) {
    this.rootView = rootView;
    this.feedbackImageView = feedbackImageView;
    this.labelTextView = labelTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDialogPuzzleFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDialogPuzzleFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens by hand below, so bind always receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_dialog_puzzle_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDialogPuzzleFeedbackBinding bind(View rootView) {
    // id holds the view id that was looked up last, so a failed lookup can be reported
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path. Lookups run
    // in field order, so the first missing view is the one reported.
    missingId: {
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

      // The cast assumes the layout's root is a ConstraintLayout.
      return new FragmentDialogPuzzleFeedbackBinding((ConstraintLayout) rootView, feedbackImageView,
          labelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
