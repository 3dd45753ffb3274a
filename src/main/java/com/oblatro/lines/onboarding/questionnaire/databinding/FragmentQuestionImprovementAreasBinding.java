/*
 * Wraps the view tree of the improvement-areas question screen: inflate builds the tree from its
 * layout resource, optionally adds it to a parent, and hands it to bind. bind finds each of the
 * nine required children by ID and stores them in public final fields. A binding is built only
 * when all nine lookups succeed; otherwise bind throws, so no partly filled object ever exists.
 * Callers read the check boxes, message text and next button through the fields and get the top
 * ConstraintLayout from getRoot.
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

public final class FragmentQuestionImprovementAreasBinding implements ViewBinding {
  /**
   * The inflated top view, kept private and exposed only through getRoot; bind casts the root to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and never reassigned, so a binding stays
   * tied to the one view tree it was built from.
   */
  @NonNull
  public final ScrollView answersScrollView;

  @NonNull
  public final QuestionnaireCheckBox focusCheckBox;

  @NonNull
  public final QuestionnaireCheckBox languageCheckBox;

  @NonNull
  public final QuestionnaireCheckBox logicCheckBox;

  @NonNull
  public final QuestionnaireCheckBox mathCheckBox;

  @NonNull
  public final QuestionnaireCheckBox memoryCheckBox;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final CustomButton nextButton;

  @NonNull
  public final QuestionnaireCheckBox problemSolvingCheckBox;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * inflated tree.
   */
  private FragmentQuestionImprovementAreasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView answersScrollView, @NonNull QuestionnaireCheckBox focusCheckBox,
      @NonNull QuestionnaireCheckBox languageCheckBox, @NonNull QuestionnaireCheckBox logicCheckBox,
      @NonNull QuestionnaireCheckBox mathCheckBox, @NonNull QuestionnaireCheckBox memoryCheckBox,
      @NonNull TextView messageTextView, @NonNull CustomButton nextButton,
      @NonNull QuestionnaireCheckBox problemSolvingCheckBox) {
    this.rootView = rootView;
    this.answersScrollView = answersScrollView;
    this.focusCheckBox = focusCheckBox;
    this.languageCheckBox = languageCheckBox;
    this.logicCheckBox = logicCheckBox;
    this.mathCheckBox = mathCheckBox;
    this.memoryCheckBox = memoryCheckBox;
    this.messageTextView = messageTextView;
    this.nextButton = nextButton;
    this.problemSolvingCheckBox = problemSolvingCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionImprovementAreasBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the returned root gets no layout parameters from a container and is
    // not attached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionImprovementAreasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false so that LayoutInflater builds layout
    // parameters of the parent's type for the root; attaching is done separately below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_question_improvement_areas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionImprovementAreasBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried;
    // reaching the return inside means all nine views were found.
    missingId: {
      id = R.id.answers_scroll_view;
      ScrollView answersScrollView = ViewBindings.findChildViewById(rootView, id);
      if (answersScrollView == null) {
        break missingId;
      }

      id = R.id.focus_check_box;
      QuestionnaireCheckBox focusCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (focusCheckBox == null) {
        break missingId;
      }

      id = R.id.language_check_box;
      QuestionnaireCheckBox languageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (languageCheckBox == null) {
        break missingId;
      }

      id = R.id.logic_check_box;
      QuestionnaireCheckBox logicCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (logicCheckBox == null) {
        break missingId;
      }

      id = R.id.math_check_box;
      QuestionnaireCheckBox mathCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mathCheckBox == null) {
        break missingId;
      }

      id = R.id.memory_check_box;
      QuestionnaireCheckBox memoryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (memoryCheckBox == null) {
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

      id = R.id.problem_solving_check_box;
      QuestionnaireCheckBox problemSolvingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (problemSolvingCheckBox == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new FragmentQuestionImprovementAreasBinding((ConstraintLayout) rootView,
          answersScrollView, focusCheckBox, languageCheckBox, logicCheckBox, mathCheckBox,
          memoryCheckBox, messageTextView, nextButton, problemSolvingCheckBox);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // next_button yields a message ending in id/next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
