/*
 * Connects the fragment_adhd_test_questionnaire layout to typed references. inflate expands the
 * layout and hands its root to bind, which looks up six required child views by ID and stores
 * them, together with the root, in final fields. Callers then reach the views through the public
 * fields and the root through getRoot. If any of the six views is absent, bind throws rather than
 * returning a partial binding.
 */
package com.oblatro.lines.braintest.adhd.databinding;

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

import com.oblatro.lines.braintest.adhd.R;
import com.oblatro.lines.braintest.base.BrainTestRingRangeAnswerView;

public final class FragmentAdhdTestQuestionnaireBinding implements ViewBinding {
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

  private FragmentAdhdTestQuestionnaireBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentAdhdTestQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and false for attaching, so the root is inflated without a
    // parent and the caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdhdTestQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand afterwards. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_adhd_test_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdhdTestQuestionnaireBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the ID of the view that
    // could not be found, and the error message below reports that ID.
    int id;
    // The labeled block lets every null check jump past the constructor straight to the error
    // path. Lookups run in a fixed order, so if several views are absent only the first one is
    // named.
    missingId: {
      id = R.id.brain_test_ring_range_answer_view;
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

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException even after all six children were found.
      return new FragmentAdhdTestQuestionnaireBinding((ConstraintLayout) rootView,
          brainTestRingRangeAnswerView, navigationPanelView, nextFrameLayout, prevFrameLayout,
          questionImageView, questionTextView);
    }
    // getResourceName turns the numeric ID into its resource name, which makes the exception
    // message readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
