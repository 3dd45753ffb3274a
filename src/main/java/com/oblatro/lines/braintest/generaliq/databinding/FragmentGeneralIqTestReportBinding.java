/*
 * Binds the IQ test report layout, whose root is a ScrollViewExt, to typed fields. inflate turns
 * the layout resource into a view tree, and bind finds 34 children by id, stopping at the first
 * one not found and throwing an exception that carries its resource name. The fields fall into
 * groups: correct and wrong answer counts, score value and category panels with lock images, score
 * comparison, famous-person and IQ-by-age sections, an info section and a feedback view.
 * reportScrollView and getRoot() return the same root object, which is never looked up by id.
 */
package com.oblatro.lines.braintest.generaliq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.braintest.base.BrainTestFeedbackView;
import com.oblatro.lines.braintest.generaliq.AverageIqGroupComparisonView;
import com.oblatro.lines.braintest.generaliq.PersonComparisonView;
import com.oblatro.lines.braintest.generaliq.R;
import com.oblatro.lines.braintest.generaliq.ScoreComparisonView;
import com.oblatro.lines.utils.android.ScrollViewExt;

public final class FragmentGeneralIqTestReportBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind passes this same ScrollViewExt again as reportScrollView, so both
   * fields always refer to one view.
   */
  @NonNull
  private final ScrollViewExt rootView;

  /**
   * Typed as plain View, like the correct-answers, wrong-answers, score-category and score-value
   * panels. The famous-IQ and IQ-by-age panels are LinearLayouts instead, and their layout entries
   * must stay LinearLayout or the assignments in bind fail.
   */
  @NonNull
  public final View answersSectionPanelView;

  /**
   * Because findChildViewById has a generic return type, the layout entry with this id must be an
   * AverageIqGroupComparisonView or a subclass; otherwise bind throws ClassCastException.
   */
  @NonNull
  public final AverageIqGroupComparisonView averageIqGroupComparisonView;

  /**
   * Plain View with no widget type, yet still required: if it is absent from the layout, bind
   * throws like it does for any other view.
   */
  @NonNull
  public final View bottomFillerView;

  /**
   * The correct-answers and wrong-answers groups mirror each other. Each has five views: a
   * ConstraintLayout container, a panel, an image, a title text and a value text.
   */
  @NonNull
  public final ConstraintLayout correctAnswersConstraintLayout;

  @NonNull
  public final ImageView correctAnswersImageView;

  @NonNull
  public final View correctAnswersPanelView;

  @NonNull
  public final TextView correctAnswersTitleTextView;

  @NonNull
  public final TextView correctAnswersValueTextView;

  /**
   * LinearLayout panel that holds, alongside its title text, the PersonComparisonView below. All
   * three are looked up separately by id, so none is reached through another.
   */
  @NonNull
  public final LinearLayout famousIqSectionPanelView;

  @NonNull
  public final TextView famousIqTitleTextView;

  @NonNull
  public final PersonComparisonView famousPersonComparisonView;

  /**
   * BrainTestFeedbackView comes from the shared base package, unlike the three comparison views,
   * which come from the generaliq package.
   */
  @NonNull
  public final BrainTestFeedbackView feedbackView;

  /**
   * The info section has two content texts, a title and a LinearLayout container. The two content
   * fields are numbered 1 and 2 after their layout ids.
   */
  @NonNull
  public final TextView infoSectionContent1TextView;

  @NonNull
  public final TextView infoSectionContent2TextView;

  @NonNull
  public final LinearLayout infoSectionLinearLayout;

  @NonNull
  public final TextView infoSectionTitleTextView;

  @NonNull
  public final LinearLayout iqByAgeSectionPanelView;

  @NonNull
  public final TextView iqByAgeTitleTextView;

  /**
   * Not found by id. bind casts the root itself and stores it here, so this always equals
   * getRoot().
   */
  @NonNull
  public final ScrollViewExt reportScrollView;

  /**
   * The score category and score value each have their own lock image: scoreCategoryLockImageView
   * and scoreValueLockImageView.
   */
  @NonNull
  public final ImageView scoreCategoryImageView;

  @NonNull
  public final ImageView scoreCategoryLockImageView;

  @NonNull
  public final View scoreCategoryPanelView;

  @NonNull
  public final TextView scoreCategoryTextView;

  @NonNull
  public final TextView scoreCategoryTitleTextView;

  /**
   * The score comparison pairs a TextView with a custom ScoreComparisonView. Both are required and
   * found separately.
   */
  @NonNull
  public final TextView scoreComparisonTextView;

  @NonNull
  public final ScoreComparisonView scoreComparisonView;

  @NonNull
  public final ImageView scoreValueLockImageView;

  @NonNull
  public final View scoreValuePanelView;

  @NonNull
  public final TextView scoreValueTextView;

  @NonNull
  public final TextView scoreValueTitleTextView;

  @NonNull
  public final ConstraintLayout wrongAnswersConstraintLayout;

  @NonNull
  public final ImageView wrongAnswersImageView;

  @NonNull
  public final View wrongAnswersPanelView;

  @NonNull
  public final TextView wrongAnswersTitleTextView;

  @NonNull
  public final TextView wrongAnswersValueTextView;

  /**
   * Private, so the only way to get an instance is through bind, which passes every view only
   * after all 34 lookups have succeeded. Parameter order must match the argument order in bind,
   * because many adjacent parameters share a type.
   */
  private FragmentGeneralIqTestReportBinding(@NonNull ScrollViewExt rootView,
      @NonNull View answersSectionPanelView,
      @NonNull AverageIqGroupComparisonView averageIqGroupComparisonView,
      @NonNull View bottomFillerView,
      @NonNull ConstraintLayout correctAnswersConstraintLayout,
      @NonNull ImageView correctAnswersImageView, @NonNull View correctAnswersPanelView,
      @NonNull TextView correctAnswersTitleTextView,
      @NonNull TextView correctAnswersValueTextView,
      @NonNull LinearLayout famousIqSectionPanelView, @NonNull TextView famousIqTitleTextView,
      @NonNull PersonComparisonView famousPersonComparisonView,
      @NonNull BrainTestFeedbackView feedbackView, @NonNull TextView infoSectionContent1TextView,
      @NonNull TextView infoSectionContent2TextView,
      @NonNull LinearLayout infoSectionLinearLayout, @NonNull TextView infoSectionTitleTextView,
      @NonNull LinearLayout iqByAgeSectionPanelView, @NonNull TextView iqByAgeTitleTextView,
      @NonNull ScrollViewExt reportScrollView, @NonNull ImageView scoreCategoryImageView,
      @NonNull ImageView scoreCategoryLockImageView, @NonNull View scoreCategoryPanelView,
      @NonNull TextView scoreCategoryTextView, @NonNull TextView scoreCategoryTitleTextView,
      @NonNull TextView scoreComparisonTextView,
      @NonNull ScoreComparisonView scoreComparisonView,
      @NonNull ImageView scoreValueLockImageView, @NonNull View scoreValuePanelView,
      @NonNull TextView scoreValueTextView, @NonNull TextView scoreValueTitleTextView,
      @NonNull ConstraintLayout wrongAnswersConstraintLayout,
      @NonNull ImageView wrongAnswersImageView, @NonNull View wrongAnswersPanelView,
      @NonNull TextView wrongAnswersTitleTextView, @NonNull TextView wrongAnswersValueTextView) {
    // Plain field copies with no checks; every non-null guarantee comes from bind having found
    // each view.
    this.rootView = rootView;
    this.answersSectionPanelView = answersSectionPanelView;
    this.averageIqGroupComparisonView = averageIqGroupComparisonView;
    this.bottomFillerView = bottomFillerView;
    this.correctAnswersConstraintLayout = correctAnswersConstraintLayout;
    this.correctAnswersImageView = correctAnswersImageView;
    this.correctAnswersPanelView = correctAnswersPanelView;
    this.correctAnswersTitleTextView = correctAnswersTitleTextView;
    this.correctAnswersValueTextView = correctAnswersValueTextView;
    this.famousIqSectionPanelView = famousIqSectionPanelView;
    this.famousIqTitleTextView = famousIqTitleTextView;
    this.famousPersonComparisonView = famousPersonComparisonView;
    this.feedbackView = feedbackView;
    this.infoSectionContent1TextView = infoSectionContent1TextView;
    this.infoSectionContent2TextView = infoSectionContent2TextView;
    this.infoSectionLinearLayout = infoSectionLinearLayout;
    this.infoSectionTitleTextView = infoSectionTitleTextView;
    this.iqByAgeSectionPanelView = iqByAgeSectionPanelView;
    this.iqByAgeTitleTextView = iqByAgeTitleTextView;
    this.reportScrollView = reportScrollView;
    this.scoreCategoryImageView = scoreCategoryImageView;
    this.scoreCategoryLockImageView = scoreCategoryLockImageView;
    this.scoreCategoryPanelView = scoreCategoryPanelView;
    this.scoreCategoryTextView = scoreCategoryTextView;
    this.scoreCategoryTitleTextView = scoreCategoryTitleTextView;
    this.scoreComparisonTextView = scoreComparisonTextView;
    this.scoreComparisonView = scoreComparisonView;
    this.scoreValueLockImageView = scoreValueLockImageView;
    this.scoreValuePanelView = scoreValuePanelView;
    this.scoreValueTextView = scoreValueTextView;
    this.scoreValueTitleTextView = scoreValueTitleTextView;
    this.wrongAnswersConstraintLayout = wrongAnswersConstraintLayout;
    this.wrongAnswersImageView = wrongAnswersImageView;
    this.wrongAnswersPanelView = wrongAnswersPanelView;
    this.wrongAnswersTitleTextView = wrongAnswersTitleTextView;
    this.wrongAnswersValueTextView = wrongAnswersValueTextView;
  }

  @Override
  @NonNull
  public ScrollViewExt getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralIqTestReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned tree has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralIqTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters and attachment stays false. The view is added
    // to the parent afterwards when attachToParent is true, so bind works on the layout's own root
    // in both cases.
    View root = inflater.inflate(R.layout.fragment_general_iq_test_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralIqTestReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out of the block with id still set.
    // The constructor call is reached only if all 34 lookups pass.
    missingId: {
      id = R.id.answers_section_panel_view;
      View answersSectionPanelView = ViewBindings.findChildViewById(rootView, id);
      if (answersSectionPanelView == null) {
        break missingId;
      }

      id = R.id.average_iq_group_comparison_view;
      // The assignment to a typed local is where a wrong view type for this id would show up, as a
      // ClassCastException and not as a null.
      AverageIqGroupComparisonView averageIqGroupComparisonView = ViewBindings.findChildViewById(rootView, id);
      if (averageIqGroupComparisonView == null) {
        break missingId;
      }

      id = R.id.bottom_filler_view;
      View bottomFillerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomFillerView == null) {
        break missingId;
      }

      id = R.id.correct_answers_constraint_layout;
      ConstraintLayout correctAnswersConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswersConstraintLayout == null) {
        break missingId;
      }

      id = R.id.correct_answers_image_view;
      ImageView correctAnswersImageView = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswersImageView == null) {
        break missingId;
      }

      id = R.id.correct_answers_panel_view;
      View correctAnswersPanelView = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswersPanelView == null) {
        break missingId;
      }

      id = R.id.correct_answers_title_text_view;
      TextView correctAnswersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswersTitleTextView == null) {
        break missingId;
      }

      id = R.id.correct_answers_value_text_view;
      TextView correctAnswersValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswersValueTextView == null) {
        break missingId;
      }

      id = R.id.famous_iq_section_panel_view;
      LinearLayout famousIqSectionPanelView = ViewBindings.findChildViewById(rootView, id);
      if (famousIqSectionPanelView == null) {
        break missingId;
      }

      id = R.id.famous_iq_title_text_view;
      TextView famousIqTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (famousIqTitleTextView == null) {
        break missingId;
      }

      id = R.id.famous_person_comparison_view;
      PersonComparisonView famousPersonComparisonView = ViewBindings.findChildViewById(rootView, id);
      if (famousPersonComparisonView == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      BrainTestFeedbackView feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.info_section_content_1_text_view;
      TextView infoSectionContent1TextView = ViewBindings.findChildViewById(rootView, id);
      if (infoSectionContent1TextView == null) {
        break missingId;
      }

      id = R.id.info_section_content_2_text_view;
      TextView infoSectionContent2TextView = ViewBindings.findChildViewById(rootView, id);
      if (infoSectionContent2TextView == null) {
        break missingId;
      }

      id = R.id.info_section_linear_layout;
      LinearLayout infoSectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoSectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.info_section_title_text_view;
      TextView infoSectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoSectionTitleTextView == null) {
        break missingId;
      }

      id = R.id.iq_by_age_section_panel_view;
      LinearLayout iqByAgeSectionPanelView = ViewBindings.findChildViewById(rootView, id);
      if (iqByAgeSectionPanelView == null) {
        break missingId;
      }

      id = R.id.iq_by_age_title_text_view;
      TextView iqByAgeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (iqByAgeTitleTextView == null) {
        break missingId;
      }

      // This cast sits between the IQ-by-age lookups and the score-category lookups. A root that
      // is not a ScrollViewExt therefore throws ClassCastException only after the first 18 lookups
      // succeed, and a missing view among those 18 is reported first.
      ScrollViewExt scrollView = (ScrollViewExt) rootView;

      id = R.id.score_category_image_view;
      ImageView scoreCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (scoreCategoryImageView == null) {
        break missingId;
      }

      id = R.id.score_category_lock_image_view;
      ImageView scoreCategoryLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (scoreCategoryLockImageView == null) {
        break missingId;
      }

      id = R.id.score_category_panel_view;
      View scoreCategoryPanelView = ViewBindings.findChildViewById(rootView, id);
      if (scoreCategoryPanelView == null) {
        break missingId;
      }

      id = R.id.score_category_text_view;
      TextView scoreCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreCategoryTextView == null) {
        break missingId;
      }

      id = R.id.score_category_title_text_view;
      TextView scoreCategoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreCategoryTitleTextView == null) {
        break missingId;
      }

      id = R.id.score_comparison_text_view;
      TextView scoreComparisonTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreComparisonTextView == null) {
        break missingId;
      }

      id = R.id.score_comparison_view;
      // Custom view type; the same generic-return rule as the other custom views applies, so the
      // layout entry must be a ScoreComparisonView.
      ScoreComparisonView scoreComparisonView = ViewBindings.findChildViewById(rootView, id);
      if (scoreComparisonView == null) {
        break missingId;
      }

      id = R.id.score_value_lock_image_view;
      ImageView scoreValueLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (scoreValueLockImageView == null) {
        break missingId;
      }

      id = R.id.score_value_panel_view;
      View scoreValuePanelView = ViewBindings.findChildViewById(rootView, id);
      if (scoreValuePanelView == null) {
        break missingId;
      }

      id = R.id.score_value_text_view;
      TextView scoreValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreValueTextView == null) {
        break missingId;
      }

      id = R.id.score_value_title_text_view;
      TextView scoreValueTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreValueTitleTextView == null) {
        break missingId;
      }

      // The wrong-answers group is looked up last, in the same order as the correct-answers group:
      // container, image, panel, title, value.
      id = R.id.wrong_answers_constraint_layout;
      ConstraintLayout wrongAnswersConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrongAnswersConstraintLayout == null) {
        break missingId;
      }

      id = R.id.wrong_answers_image_view;
      ImageView wrongAnswersImageView = ViewBindings.findChildViewById(rootView, id);
      if (wrongAnswersImageView == null) {
        break missingId;
      }

      id = R.id.wrong_answers_panel_view;
      View wrongAnswersPanelView = ViewBindings.findChildViewById(rootView, id);
      if (wrongAnswersPanelView == null) {
        break missingId;
      }

      id = R.id.wrong_answers_title_text_view;
      TextView wrongAnswersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (wrongAnswersTitleTextView == null) {
        break missingId;
      }

      id = R.id.wrong_answers_value_text_view;
      TextView wrongAnswersValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (wrongAnswersValueTextView == null) {
        break missingId;
      }

      // The root is cast again here, and it is the same object as scrollView, which fills the
      // reportScrollView argument. Both the root and reportScrollView therefore hold one view.
      return new FragmentGeneralIqTestReportBinding((ScrollViewExt) rootView, answersSectionPanelView,
          averageIqGroupComparisonView, bottomFillerView, correctAnswersConstraintLayout,
          correctAnswersImageView, correctAnswersPanelView, correctAnswersTitleTextView,
          correctAnswersValueTextView, famousIqSectionPanelView, famousIqTitleTextView,
          famousPersonComparisonView, feedbackView, infoSectionContent1TextView,
          infoSectionContent2TextView, infoSectionLinearLayout, infoSectionTitleTextView,
          iqByAgeSectionPanelView, iqByAgeTitleTextView, scrollView, scoreCategoryImageView,
          scoreCategoryLockImageView, scoreCategoryPanelView, scoreCategoryTextView,
          scoreCategoryTitleTextView, scoreComparisonTextView, scoreComparisonView,
          scoreValueLockImageView, scoreValuePanelView, scoreValueTextView, scoreValueTitleTextView,
          wrongAnswersConstraintLayout, wrongAnswersImageView, wrongAnswersPanelView,
          wrongAnswersTitleTextView, wrongAnswersValueTextView);
    }
    // Reached only through a break, with id still holding the failed lookup's id. For example, if
    // bottom_filler_view is missing, the message names it even when later views are also missing,
    // because the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
