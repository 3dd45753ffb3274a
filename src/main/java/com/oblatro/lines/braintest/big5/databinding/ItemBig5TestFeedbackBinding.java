/*
 * Binds the feedback item layout, whose root is itself a BrainTestFeedbackView, so rootView and
 * feedbackView end up as one object. inflate always inflates detached, adds the root to parent
 * only on request, and then calls bind, which checks for null and casts without any id lookup.
 */
package com.oblatro.lines.braintest.big5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.braintest.base.BrainTestFeedbackView;
import com.oblatro.lines.braintest.big5.R;

public final class ItemBig5TestFeedbackBinding implements ViewBinding {
  @NonNull
  private final BrainTestFeedbackView rootView;

  @NonNull
  public final BrainTestFeedbackView feedbackView;

  private ItemBig5TestFeedbackBinding(@NonNull BrainTestFeedbackView rootView,
      @NonNull BrainTestFeedbackView feedbackView) {
    this.rootView = rootView;
    // Both fields point to the same view, passed twice from the single cast in bind.
    this.feedbackView = feedbackView;
  }

  @Override
  @NonNull
  public BrainTestFeedbackView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBig5TestFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBig5TestFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_big_5_test_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBig5TestFeedbackBinding bind(@NonNull View rootView) {
    // A null root would otherwise slip through the casts and give a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a BrainTestFeedbackView.
    BrainTestFeedbackView feedbackView = (BrainTestFeedbackView) rootView;

    return new ItemBig5TestFeedbackBinding((BrainTestFeedbackView) rootView, feedbackView);
  }
}
