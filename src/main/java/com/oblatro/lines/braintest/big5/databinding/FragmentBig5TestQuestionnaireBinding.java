/*
 * Gives typed access to the questionnaire screen's views, built from the
 * fragment_big_5_test_questionnaire layout. Both inflate overloads lead to bind. bind looks up six
 * required child ids in turn beneath the root, and only when all are found does it wrap them with
 * the root cast to ConstraintLayout. A missing child stops the lookup at once and raises a
 * NullPointerException that names its id, so a caller gets either a binding with every field set
 * or nothing. The final fields are set once in the private constructor, which only bind calls.
 */
package com.oblatro.lines.braintest.big5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.braintest.base.BrainTestRingRangeAnswerView;
import com.oblatro.lines.braintest.big5.R;

public final class FragmentBig5TestQuestionnaireBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field below is a view that bind found beneath this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrainTestRingRangeAnswerView brainTestRingRangeAnswerView;

  @NonNull
  public final View navigationPanelView;

  @NonNull
  public final FrameLayout nextFrameLayout;

  @NonNull
  public final FrameLayout prevFrameLayout;

  @NonNull
  public final ImageView questionImageView;

  @NonNull
  public final TextView questionTextView;

  private FragmentBig5TestQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrainTestRingRangeAnswerView brainTestRingRangeAnswerView,
      @NonNull View navigationPanelView, @NonNull FrameLayout nextFrameLayout,
      @NonNull FrameLayout prevFrameLayout, @NonNull ImageView questionImageView,
      @NonNull TextView questionTextView) {
    this.rootView = rootView;
    this.brainTestRingRangeAnswerView = brainTestRingRangeAnswerView;
    this.navigationPanelView = navigationPanelView;
    this.nextFrameLayout = nextFrameLayout;
    this.prevFrameLayout = prevFrameLayout;
    this.questionImageView = questionImageView;
    this.questionTextView = questionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBig5TestQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout attributes from the XML are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBig5TestQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached below only on request; passing parent
    // still lets the inflater create matching layout params for the root. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_big_5_test_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBig5TestQuestionnaireBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.brain_test_ring_range_answer_view;
      // Each step sets id before searching, so a break carries out the id of the view that was not
      // found. For example, if only question_image_view is absent, the first four lookups succeed,
      // id holds R.id.question_image_view, and the message names that resource.
      BrainTestRingRangeAnswerView brainTestRingRangeAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (brainTestRingRangeAnswerView == null) {
        break missingId;
      }

      id = R.id.navigation_panel_view;
      View navigationPanelView = ViewBindings.findChildViewById(rootView, id);
      if (navigationPanelView == null) {
        break missingId;
      }

      id = R.id.next_frame_layout;
      FrameLayout nextFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextFrameLayout == null) {
        break missingId;
      }

      id = R.id.prev_frame_layout;
      FrameLayout prevFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (prevFrameLayout == null) {
        break missingId;
      }

      id = R.id.question_image_view;
      ImageView questionImageView = ViewBindings.findChildViewById(rootView, id);
      if (questionImageView == null) {
        break missingId;
      }

      id = R.id.question_text_view;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six children were found.
      return new FragmentBig5TestQuestionnaireBinding((ConstraintLayout) rootView,
          brainTestRingRangeAnswerView, navigationPanelView, nextFrameLayout, prevFrameLayout,
          questionImageView, questionTextView);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
