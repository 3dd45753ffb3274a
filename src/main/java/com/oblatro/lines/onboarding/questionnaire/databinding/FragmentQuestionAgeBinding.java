/*
 * Binds the fragment_question_age layout, holding its ConstraintLayout root, the age WheelPicker,
 * a message TextView and the next CustomButton. inflate builds the tree, and bind checks each
 * required child by id, throwing with the name of the first one that is absent.
 */
package com.oblatro.lines.onboarding.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.oblatro.lines.onboarding.questionnaire.R;
import com.oblatro.lines.ui.CustomButton;

public final class FragmentQuestionAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the age_wheel_picker id; its type comes from the wheelpicker library, so the layout
   * must declare that exact class or a subclass.
   */
  @NonNull
  public final WheelPicker ageWheelPicker;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final CustomButton nextButton;

  private FragmentQuestionAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelPicker ageWheelPicker, @NonNull TextView messageTextView,
      @NonNull CustomButton nextButton) {
    this.rootView = rootView;
    this.ageWheelPicker = ageWheelPicker;
    this.messageTextView = messageTextView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the non-null parent
    // requirement of attachToParent never applies.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below only on request, and the returned
    // view is the layout root.
    View root = inflater.inflate(R.layout.fragment_question_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionAgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is set before every lookup, so leaving the block by break carries the failed id to the
    // error message below; reaching the return means all three children were found.
    missingId: {
      id = R.id.age_wheel_picker;
      WheelPicker ageWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (ageWheelPicker == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.next_button;
      CustomButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentQuestionAgeBinding((ConstraintLayout) rootView, ageWheelPicker,
          messageTextView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
