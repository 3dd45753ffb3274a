/*
 * Binds the fragment_question_gender layout: its root, a ScrollView of answers, three
 * QuestionnaireCheckBox views for the gender choices, a message TextView and the next
 * CustomButton. inflate creates the tree and passes it to bind. bind resolves every child by id in
 * a fixed order and throws NullPointerException naming the first missing id.
 */
package com.oblatro.lines.onboarding.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.onboarding.questionnaire.QuestionnaireCheckBox;
import com.oblatro.lines.onboarding.questionnaire.R;
import com.oblatro.lines.ui.CustomButton;

public final class FragmentQuestionGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView answersScrollView;

  /**
   * The three gender check boxes are independent views here; nothing in the binding links their
   * checked states.
   */
  @NonNull
  public final QuestionnaireCheckBox femaleGenderCheckBox;

  @NonNull
  public final QuestionnaireCheckBox maleGenderCheckBox;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final CustomButton nextButton;

  @NonNull
  public final QuestionnaireCheckBox otherGenderCheckBox;

  /**
   * Reached only from bind, after all six children have been found non-null.
   */
  private FragmentQuestionGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView answersScrollView,
      @NonNull QuestionnaireCheckBox femaleGenderCheckBox,
      @NonNull QuestionnaireCheckBox maleGenderCheckBox, @NonNull TextView messageTextView,
      @NonNull CustomButton nextButton, @NonNull QuestionnaireCheckBox otherGenderCheckBox) {
    this.rootView = rootView;
    this.answersScrollView = answersScrollView;
    this.femaleGenderCheckBox = femaleGenderCheckBox;
    this.maleGenderCheckBox = maleGenderCheckBox;
    this.messageTextView = messageTextView;
    this.nextButton = nextButton;
    this.otherGenderCheckBox = otherGenderCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, so no container is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater derive layout params from
    // it without adding the view. addView below does that only when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_question_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionGenderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id it was searching for.
    missingId: {
      id = R.id.answers_scroll_view;
      ScrollView answersScrollView = ViewBindings.findChildViewById(rootView, id);
      if (answersScrollView == null) {
        break missingId;
      }

      // The check boxes use the QuestionnaireCheckBox type, so a view of any other class under
      // this id fails the generic cast with ClassCastException.
      id = R.id.female_gender_check_box;
      QuestionnaireCheckBox femaleGenderCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (femaleGenderCheckBox == null) {
        break missingId;
      }

      id = R.id.male_gender_check_box;
      QuestionnaireCheckBox maleGenderCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (maleGenderCheckBox == null) {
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

      id = R.id.other_gender_check_box;
      QuestionnaireCheckBox otherGenderCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (otherGenderCheckBox == null) {
        break missingId;
      }

      // All six lookups passed, but the root cast still throws ClassCastException unless the
      // layout root is a ConstraintLayout.
      return new FragmentQuestionGenderBinding((ConstraintLayout) rootView, answersScrollView,
          femaleGenderCheckBox, maleGenderCheckBox, messageTextView, nextButton,
          otherGenderCheckBox);
    }
    // Example: if answers_scroll_view exists but female_gender_check_box does not, id holds
    // R.id.female_gender_check_box and getResourceName yields package:id/female_gender_check_box
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
