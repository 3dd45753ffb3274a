package com.oblatro.lines.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.R;

/**
 * Binds fragment_dialog_coins_added_feedback, which needs only feedbackRewardTextView besides its
 * ConstraintLayout root.
 */
public final class FragmentDialogCoinsAddedFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedbackRewardTextView;

  private FragmentDialogCoinsAddedFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedbackRewardTextView) {
    this.rootView = rootView;
    this.feedbackRewardTextView = feedbackRewardTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCoinsAddedFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCoinsAddedFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attachment to the addView call below, so the root is never added
    // twice.
    View root = inflater.inflate(R.layout.fragment_dialog_coins_added_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCoinsAddedFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.feedback_reward_text_view;
      TextView feedbackRewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRewardTextView == null) {
        break missingId;
      }

      // The root cast happens after the child lookup, so a missing child is reported before a
      // wrong root type.
      return new FragmentDialogCoinsAddedFeedbackBinding((ConstraintLayout) rootView,
          feedbackRewardTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
