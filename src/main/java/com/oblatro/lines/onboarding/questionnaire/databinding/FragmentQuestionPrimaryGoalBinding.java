/*
 * Wraps the view tree of the primary-goal question screen along the same inflate-then-bind path:
 * the layout is inflated, optionally added to a parent, and bind collects its seven required
 * children into public final fields. Lookups stop at the first child that cannot be found, and
 * bind then throws with that child's resource name, so a returned binding has a real view in every
 * field. The four goal check boxes, the message text and the next button are reached through those
 * fields, and getRoot returns the top ConstraintLayout.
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

public final class FragmentQuestionPrimaryGoalBinding implements ViewBinding {
  /**
   * Root of the tree, handed out by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView answersScrollView;

  @NonNull
  public final QuestionnaireCheckBox brainFitnessCheckBox;

  @NonNull
  public final QuestionnaireCheckBox funAndRelaxCheckBox;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final CustomButton nextButton;

  @NonNull
  public final QuestionnaireCheckBox otherCheckBox;

  @NonNull
  public final QuestionnaireCheckBox testMyIqAndSkillsCheckBox;

  private FragmentQuestionPrimaryGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView answersScrollView, @NonNull QuestionnaireCheckBox brainFitnessCheckBox,
      @NonNull QuestionnaireCheckBox funAndRelaxCheckBox, @NonNull TextView messageTextView,
      @NonNull CustomButton nextButton, @NonNull QuestionnaireCheckBox otherCheckBox,
      @NonNull QuestionnaireCheckBox testMyIqAndSkillsCheckBox) {
    this.rootView = rootView;
    this.answersScrollView = answersScrollView;
    this.brainFitnessCheckBox = brainFitnessCheckBox;
    this.funAndRelaxCheckBox = funAndRelaxCheckBox;
    this.messageTextView = messageTextView;
    this.nextButton = nextButton;
    this.otherCheckBox = otherCheckBox;
    this.testMyIqAndSkillsCheckBox = testMyIqAndSkillsCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionPrimaryGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionPrimaryGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to
    // parent; the addView below then attaches it only when asked, and needs a non-null parent to
    // do so.
    View root = inflater.inflate(R.layout.fragment_question_primary_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionPrimaryGoalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Lookup order decides which ID is reported when several are absent: if both next_button and
    // other_check_box were missing, next_button is checked first and is the one named in the
    // exception.
    missingId: {
      id = R.id.answers_scroll_view;
      ScrollView answersScrollView = ViewBindings.findChildViewById(rootView, id);
      if (answersScrollView == null) {
        break missingId;
      }

      id = R.id.brain_fitness_check_box;
      QuestionnaireCheckBox brainFitnessCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (brainFitnessCheckBox == null) {
        break missingId;
      }

      id = R.id.fun_and_relax_check_box;
      QuestionnaireCheckBox funAndRelaxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (funAndRelaxCheckBox == null) {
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

      id = R.id.other_check_box;
      QuestionnaireCheckBox otherCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (otherCheckBox == null) {
        break missingId;
      }

      id = R.id.test_my_iq_and_skills_check_box;
      QuestionnaireCheckBox testMyIqAndSkillsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (testMyIqAndSkillsCheckBox == null) {
        break missingId;
      }

      return new FragmentQuestionPrimaryGoalBinding((ConstraintLayout) rootView, answersScrollView,
          brainFitnessCheckBox, funAndRelaxCheckBox, messageTextView, nextButton, otherCheckBox,
          testMyIqAndSkillsCheckBox);
    }
    // Reached only through a break, so id is the first absent child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
