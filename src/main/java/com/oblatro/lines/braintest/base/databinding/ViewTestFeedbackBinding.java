/*
 * Holds direct references to the six views of the test feedback layout, so callers can reach them
 * without repeated lookups. inflate adds the layout's views to a given parent and then binds
 * against that parent, which makes the parent the root. bind looks up each required child by ID in
 * a fixed order. It either builds the holder with all six views or throws, naming the first ID it
 * could not find. The private constructor only stores references, so every instance comes from
 * bind.
 */
package com.oblatro.lines.braintest.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.braintest.base.R;

public final class ViewTestFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout feedbackConstraintLayout;

  @NonNull
  public final TextView feedbackTitleTextView;

  @NonNull
  public final FrameLayout negativeFeedbackFrameLayout;

  @NonNull
  public final FrameLayout neutralFeedbackFrameLayout;

  @NonNull
  public final FrameLayout positiveFeedbackFrameLayout;

  @NonNull
  public final TextView thanksTextView;

  private ViewTestFeedbackBinding(@NonNull View rootView,
      @NonNull ConstraintLayout feedbackConstraintLayout,
      @NonNull TextView feedbackTitleTextView, @NonNull FrameLayout negativeFeedbackFrameLayout,
      @NonNull FrameLayout neutralFeedbackFrameLayout,
      @NonNull FrameLayout positiveFeedbackFrameLayout, @NonNull TextView thanksTextView) {
    this.rootView = rootView;
    this.feedbackConstraintLayout = feedbackConstraintLayout;
    this.feedbackTitleTextView = feedbackTitleTextView;
    this.negativeFeedbackFrameLayout = negativeFeedbackFrameLayout;
    this.neutralFeedbackFrameLayout = neutralFeedbackFrameLayout;
    this.positiveFeedbackFrameLayout = positiveFeedbackFrameLayout;
    this.thanksTextView = thanksTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTestFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here at once with the message "parent", rather than later inside the
    // inflater or the lookups.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the new views to that parent. bind
    // then searches the parent's subtree for the required IDs.
    inflater.inflate(R.layout.view_test_feedback, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTestFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the error code below. At that point
    // id still holds the ID being searched. For example, if the title text view is absent, id is
    // feedback_title_text_view when the exception is built.
    missingId: {
      id = R.id.feedback_constraint_layout;
      ConstraintLayout feedbackConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackConstraintLayout == null) {
        break missingId;
      }

      id = R.id.feedback_title_text_view;
      TextView feedbackTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitleTextView == null) {
        break missingId;
      }

      id = R.id.negative_feedback_frame_layout;
      FrameLayout negativeFeedbackFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (negativeFeedbackFrameLayout == null) {
        break missingId;
      }

      id = R.id.neutral_feedback_frame_layout;
      FrameLayout neutralFeedbackFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (neutralFeedbackFrameLayout == null) {
        break missingId;
      }

      id = R.id.positive_feedback_frame_layout;
      FrameLayout positiveFeedbackFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackFrameLayout == null) {
        break missingId;
      }

      id = R.id.thanks_text_view;
      TextView thanksTextView = ViewBindings.findChildViewById(rootView, id);
      if (thanksTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view, so every public field of the holder is
      // non-null.
      return new ViewTestFeedbackBinding(rootView, feedbackConstraintLayout, feedbackTitleTextView,
          negativeFeedbackFrameLayout, neutralFeedbackFrameLayout, positiveFeedbackFrameLayout,
          thanksTextView);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
