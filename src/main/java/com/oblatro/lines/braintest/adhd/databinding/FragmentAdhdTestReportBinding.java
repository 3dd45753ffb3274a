/*
 * Binds the ADHD test report layout to typed fields. inflate turns the layout resource into a view
 * tree and can attach it to a parent. bind then looks up each required view by its resource id
 * under that root, in a fixed order, and stops at the first id with no match. That failure becomes
 * a NullPointerException naming the missing resource. When every lookup succeeds, the private
 * constructor stores the root and each found view in a final field, so a caller gets either a
 * fully populated binding or an exception, never a partial binding. The root must itself be a
 * ScrollViewExt, exposed through both getRoot and reportScrollView.
 */
package com.oblatro.lines.braintest.adhd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.braintest.adhd.R;
import com.oblatro.lines.braintest.adhd.SimpleAxisView;
import com.oblatro.lines.braintest.base.BrainTestFeedbackView;
import com.oblatro.lines.utils.android.ScrollViewExt;

/**
 * Holds direct references to the views of one inflated report tree. The constructor is private and
 * only bind calls it, so every instance has passed bind's checks and every field is non-null. The
 * fields are final, so a binding stays tied to the tree it was built from; inflating again yields
 * a new binding over new views.
 */
public final class FragmentAdhdTestReportBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is typed ScrollViewExt because bind casts the
   * root to that type before construction, and it is the same object that reportScrollView holds.
   */
  @NonNull
  private final ScrollViewExt rootView;

  /**
   * Like every public view field here, this one is found in bind by its R.id under the root and
   * passed unchanged through the constructor. A layout without that id makes bind throw before any
   * binding exists, so readers need no null check.
   */
  @NonNull
  public final ImageView adhdBrainImageView;

  /**
   * The left and right note containers use parallel ids that differ only in left versus right.
   * Only the LinearLayout containers are bound, not any particular child inside them.
   */
  @NonNull
  public final LinearLayout adhdBrainNoteLeftLinearLayout;

  @NonNull
  public final LinearLayout adhdBrainNoteRightLinearLayout;

  @NonNull
  public final TextView adhdBrainTitleTextView;

  /**
   * The energy section binds one ConstraintLayout panel plus two parallel halves, givers and
   * takers. Each half has a battery ImageView, a title TextView, the ConstraintLayout around that
   * title, and a body TextView. The two sets of ids differ only in the givers or takers segment.
   */
  @NonNull
  public final ImageView adhdEnergyGiversBatteryImageView;

  @NonNull
  public final TextView adhdEnergyGiversTextTextView;

  @NonNull
  public final ConstraintLayout adhdEnergyGiversTitleConstraintLayout;

  @NonNull
  public final TextView adhdEnergyGiversTitleTextView;

  @NonNull
  public final ConstraintLayout adhdEnergySectionPanelView;

  @NonNull
  public final ImageView adhdEnergyTakersBatteryImageView;

  @NonNull
  public final TextView adhdEnergyTakersTextTextView;

  @NonNull
  public final ConstraintLayout adhdEnergyTakersTitleConstraintLayout;

  @NonNull
  public final TextView adhdEnergyTakersTitleTextView;

  @NonNull
  public final TextView adhdEnergyTitleTextView;

  @NonNull
  public final ImageView adhdSignsImageView;

  @NonNull
  public final ImageView adhdTypeMarkImageView;

  @NonNull
  public final TextView adhdTypeMarkLabelTextView;

  /**
   * A ConstraintLayout Guideline is never drawn. Views constrained to it move when its position
   * changes, for example through setGuidelinePercent, so changing this guideline repositions
   * whatever in the type section is anchored to it.
   */
  @NonNull
  public final Guideline adhdTypeProgressGuideline;

  @NonNull
  public final LinearLayout adhdTypeSectionPanelView;

  /**
   * This field is typed with a class from the adhd package. bind only checks that a view with
   * adhd_type_simple_axis_view exists, and it relies on the assignment cast to confirm the class.
   */
  @NonNull
  public final SimpleAxisView adhdTypeSimpleAxisView;

  @NonNull
  public final TextView adhdTypeTextTextView;

  @NonNull
  public final TextView adhdTypeTitleTextView;

  /**
   * The worldwide statistics section repeats one pattern for entries 1 to 4: an ImageView and two
   * label TextViews. Their ids follow people_N_image_view and people_N_label_M_text_view, so
   * adding a fifth entry means a new id triple, new fields, new constructor parameters and new
   * lookups in bind.
   */
  @NonNull
  public final ImageView adhdWorldwideStatisticsPeople1ImageView;

  @NonNull
  public final TextView adhdWorldwideStatisticsPeople1Label1TextView;

  @NonNull
  public final TextView adhdWorldwideStatisticsPeople1Label2TextView;

  @NonNull
  public final ImageView adhdWorldwideStatisticsPeople2ImageView;

  @NonNull
  public final TextView adhdWorldwideStatisticsPeople2Label1TextView;

  @NonNull
  public final TextView adhdWorldwideStatisticsPeople2Label2TextView;

  @NonNull
  public final ImageView adhdWorldwideStatisticsPeople3ImageView;

  @NonNull
  public final TextView adhdWorldwideStatisticsPeople3Label1TextView;

  @NonNull
  public final TextView adhdWorldwideStatisticsPeople3Label2TextView;

  @NonNull
  public final ImageView adhdWorldwideStatisticsPeople4ImageView;

  @NonNull
  public final TextView adhdWorldwideStatisticsPeople4Label1TextView;

  @NonNull
  public final TextView adhdWorldwideStatisticsPeople4Label2TextView;

  /**
   * Panel container for the four statistics entries above, plus the section's title and body text
   * fields that follow.
   */
  @NonNull
  public final LinearLayout adhdWorldwideStatisticsSectionPanelView;

  @NonNull
  public final TextView adhdWorldwideStatisticsTextTextView;

  @NonNull
  public final TextView adhdWorldwideStatisticsTitleTextView;

  /**
   * Typed as plain View, so any view class under bottom_filler_view satisfies the assignment. Only
   * its presence is checked.
   */
  @NonNull
  public final View bottomFillerView;

  /**
   * The brain comparison panel is a ConstraintLayout. Its two brain images and titles are bound as
   * separate fields further down, under the adhd and nonAdhd names.
   */
  @NonNull
  public final ConstraintLayout brainComparisonSectionPanelView;

  @NonNull
  public final TextView brainComparisonTitleTextView;

  /**
   * The career section repeats one pattern for paths 1 to 3: a match TextView, a recommendation
   * TextView, a title TextView and the LinearLayout that holds the title. Ids follow
   * career_path_N_*, and the constructor takes them path by path in that same order.
   */
  @NonNull
  public final TextView careerPath1MatchTextView;

  @NonNull
  public final TextView careerPath1RecommendationTextView;

  @NonNull
  public final LinearLayout careerPath1TitleLinearLayout;

  @NonNull
  public final TextView careerPath1TitleTextView;

  @NonNull
  public final TextView careerPath2MatchTextView;

  @NonNull
  public final TextView careerPath2RecommendationTextView;

  @NonNull
  public final LinearLayout careerPath2TitleLinearLayout;

  @NonNull
  public final TextView careerPath2TitleTextView;

  @NonNull
  public final TextView careerPath3MatchTextView;

  @NonNull
  public final TextView careerPath3RecommendationTextView;

  @NonNull
  public final LinearLayout careerPath3TitleLinearLayout;

  @NonNull
  public final TextView careerPath3TitleTextView;

  /**
   * Section-wide recommendation text. It is separate from the per-path recommendation views above.
   */
  @NonNull
  public final TextView careerRecommendationTextView;

  @NonNull
  public final LinearLayout careerSectionPanelView;

  @NonNull
  public final TextView careerTitleTextView;

  /**
   * Typed with a class from the base package rather than the adhd package. Like the other fields,
   * it is required, so the report layout must include it.
   */
  @NonNull
  public final BrainTestFeedbackView feedbackView;

  /**
   * The hyperactive and inattentive percent TextViews are separate fields with their own ids.
   * Nothing in this class links them to each other or to the axis view, so callers that fill them
   * must keep them consistent.
   */
  @NonNull
  public final TextView hyperactivePercentTextView;

  @NonNull
  public final TextView inattentivePercentTextView;

  /**
   * The manage section repeats icon, text and title for recommendations 1 to 4. The icon slots are
   * typed TextView, not ImageView, so code that fills them must use TextView methods; a layout
   * that puts an ImageView under those ids fails the cast in bind.
   */
  @NonNull
  public final TextView manageAdhdRecommendation1IconTextView;

  @NonNull
  public final TextView manageAdhdRecommendation1TextTextView;

  @NonNull
  public final TextView manageAdhdRecommendation1TitleTextView;

  @NonNull
  public final TextView manageAdhdRecommendation2IconTextView;

  @NonNull
  public final TextView manageAdhdRecommendation2TextTextView;

  @NonNull
  public final TextView manageAdhdRecommendation2TitleTextView;

  @NonNull
  public final TextView manageAdhdRecommendation3IconTextView;

  @NonNull
  public final TextView manageAdhdRecommendation3TextTextView;

  @NonNull
  public final TextView manageAdhdRecommendation3TitleTextView;

  @NonNull
  public final TextView manageAdhdRecommendation4IconTextView;

  @NonNull
  public final TextView manageAdhdRecommendation4TextTextView;

  @NonNull
  public final TextView manageAdhdRecommendation4TitleTextView;

  /**
   * A ConstraintLayout Barrier takes the position of the outermost edge, on its configured side,
   * among the views it references. Views constrained to it follow whichever recommendation view is
   * largest.
   */
  @NonNull
  public final Barrier manageAdhdRecommendationsMiddleBarrier;

  @NonNull
  public final ConstraintLayout manageAdhdSectionPanelView;

  @NonNull
  public final TextView manageAdhdTitleTextView;

  @NonNull
  public final LinearLayout meaningSectionPanelView;

  @NonNull
  public final TextView meaningTextTextView;

  @NonNull
  public final TextView meaningTitleTextView;

  /**
   * The non-ADHD image and title pair mirrors the adhdBrainImageView and adhdBrainTitleTextView
   * pair inside the comparison panel.
   */
  @NonNull
  public final ImageView nonAdhdBrainImageView;

  @NonNull
  public final TextView nonAdhdBrainTitleTextView;

  /**
   * This is the same object as rootView: bind obtains both by casting the root and never looks
   * this one up by id. It exists so the root can also be reached under a named field.
   */
  @NonNull
  public final ScrollViewExt reportScrollView;

  @NonNull
  public final LinearLayout whatIsAdhdSectionPanelView;

  @NonNull
  public final TextView whatIsAdhdText1TextView;

  @NonNull
  public final TextView whatIsAdhdText2TextView;

  @NonNull
  public final TextView whatIsAdhdTitleTextView;

  /**
   * The result group binds a label, a value TextView, and a separate lock ImageView, so the lock's
   * visibility can be controlled independently of the value text.
   */
  @NonNull
  public final TextView yourResultLabelTextView;

  @NonNull
  public final ImageView yourResultValueLockImageView;

  @NonNull
  public final TextView yourResultValueTextView;

  /**
   * Only stores the views and does no lookups or checks of its own. Parameter order must match the
   * argument list in bind exactly. Many neighbouring parameters share a type, such as runs of
   * TextViews, so a swapped pair would still compile and would silently bind the wrong views.
   */
  private FragmentAdhdTestReportBinding(@NonNull ScrollViewExt rootView,
      @NonNull ImageView adhdBrainImageView, @NonNull LinearLayout adhdBrainNoteLeftLinearLayout,
      @NonNull LinearLayout adhdBrainNoteRightLinearLayout,
      @NonNull TextView adhdBrainTitleTextView,
      @NonNull ImageView adhdEnergyGiversBatteryImageView,
      @NonNull TextView adhdEnergyGiversTextTextView,
      @NonNull ConstraintLayout adhdEnergyGiversTitleConstraintLayout,
      @NonNull TextView adhdEnergyGiversTitleTextView,
      @NonNull ConstraintLayout adhdEnergySectionPanelView,
      @NonNull ImageView adhdEnergyTakersBatteryImageView,
      @NonNull TextView adhdEnergyTakersTextTextView,
      @NonNull ConstraintLayout adhdEnergyTakersTitleConstraintLayout,
      @NonNull TextView adhdEnergyTakersTitleTextView, @NonNull TextView adhdEnergyTitleTextView,
      @NonNull ImageView adhdSignsImageView, @NonNull ImageView adhdTypeMarkImageView,
      @NonNull TextView adhdTypeMarkLabelTextView, @NonNull Guideline adhdTypeProgressGuideline,
      @NonNull LinearLayout adhdTypeSectionPanelView,
      @NonNull SimpleAxisView adhdTypeSimpleAxisView, @NonNull TextView adhdTypeTextTextView,
      @NonNull TextView adhdTypeTitleTextView,
      @NonNull ImageView adhdWorldwideStatisticsPeople1ImageView,
      @NonNull TextView adhdWorldwideStatisticsPeople1Label1TextView,
      @NonNull TextView adhdWorldwideStatisticsPeople1Label2TextView,
      @NonNull ImageView adhdWorldwideStatisticsPeople2ImageView,
      @NonNull TextView adhdWorldwideStatisticsPeople2Label1TextView,
      @NonNull TextView adhdWorldwideStatisticsPeople2Label2TextView,
      @NonNull ImageView adhdWorldwideStatisticsPeople3ImageView,
      @NonNull TextView adhdWorldwideStatisticsPeople3Label1TextView,
      @NonNull TextView adhdWorldwideStatisticsPeople3Label2TextView,
      @NonNull ImageView adhdWorldwideStatisticsPeople4ImageView,
      @NonNull TextView adhdWorldwideStatisticsPeople4Label1TextView,
      @NonNull TextView adhdWorldwideStatisticsPeople4Label2TextView,
      @NonNull LinearLayout adhdWorldwideStatisticsSectionPanelView,
      @NonNull TextView adhdWorldwideStatisticsTextTextView,
      @NonNull TextView adhdWorldwideStatisticsTitleTextView, @NonNull View bottomFillerView,
      @NonNull ConstraintLayout brainComparisonSectionPanelView,
      @NonNull TextView brainComparisonTitleTextView,
      @NonNull TextView careerPath1MatchTextView,
      @NonNull TextView careerPath1RecommendationTextView,
      @NonNull LinearLayout careerPath1TitleLinearLayout,
      @NonNull TextView careerPath1TitleTextView,
      @NonNull TextView careerPath2MatchTextView,
      @NonNull TextView careerPath2RecommendationTextView,
      @NonNull LinearLayout careerPath2TitleLinearLayout,
      @NonNull TextView careerPath2TitleTextView,
      @NonNull TextView careerPath3MatchTextView,
      @NonNull TextView careerPath3RecommendationTextView,
      @NonNull LinearLayout careerPath3TitleLinearLayout,
      @NonNull TextView careerPath3TitleTextView,
      @NonNull TextView careerRecommendationTextView,
      @NonNull LinearLayout careerSectionPanelView, @NonNull TextView careerTitleTextView,
      @NonNull BrainTestFeedbackView feedbackView,
      @NonNull TextView hyperactivePercentTextView,
      @NonNull TextView inattentivePercentTextView,
      @NonNull TextView manageAdhdRecommendation1IconTextView,
      @NonNull TextView manageAdhdRecommendation1TextTextView,
      @NonNull TextView manageAdhdRecommendation1TitleTextView,
      @NonNull TextView manageAdhdRecommendation2IconTextView,
      @NonNull TextView manageAdhdRecommendation2TextTextView,
      @NonNull TextView manageAdhdRecommendation2TitleTextView,
      @NonNull TextView manageAdhdRecommendation3IconTextView,
      @NonNull TextView manageAdhdRecommendation3TextTextView,
      @NonNull TextView manageAdhdRecommendation3TitleTextView,
      @NonNull TextView manageAdhdRecommendation4IconTextView,
      @NonNull TextView manageAdhdRecommendation4TextTextView,
      @NonNull TextView manageAdhdRecommendation4TitleTextView,
      @NonNull Barrier manageAdhdRecommendationsMiddleBarrier,
      @NonNull ConstraintLayout manageAdhdSectionPanelView,
      @NonNull TextView manageAdhdTitleTextView,
      @NonNull LinearLayout meaningSectionPanelView, @NonNull TextView meaningTextTextView,
      @NonNull TextView meaningTitleTextView,
      @NonNull ImageView nonAdhdBrainImageView,
      @NonNull TextView nonAdhdBrainTitleTextView,
      @NonNull ScrollViewExt reportScrollView,
      @NonNull LinearLayout whatIsAdhdSectionPanelView,
      @NonNull TextView whatIsAdhdText1TextView, @NonNull TextView whatIsAdhdText2TextView,
      @NonNull TextView whatIsAdhdTitleTextView, @NonNull TextView yourResultLabelTextView,
      @NonNull ImageView yourResultValueLockImageView, @NonNull TextView yourResultValueTextView) {
    // rootView and reportScrollView receive the same object from bind, once as the root and once
    // as the named field.
    this.rootView = rootView;
    this.adhdBrainImageView = adhdBrainImageView;
    this.adhdBrainNoteLeftLinearLayout = adhdBrainNoteLeftLinearLayout;
    this.adhdBrainNoteRightLinearLayout = adhdBrainNoteRightLinearLayout;
    this.adhdBrainTitleTextView = adhdBrainTitleTextView;
    this.adhdEnergyGiversBatteryImageView = adhdEnergyGiversBatteryImageView;
    this.adhdEnergyGiversTextTextView = adhdEnergyGiversTextTextView;
    this.adhdEnergyGiversTitleConstraintLayout = adhdEnergyGiversTitleConstraintLayout;
    this.adhdEnergyGiversTitleTextView = adhdEnergyGiversTitleTextView;
    this.adhdEnergySectionPanelView = adhdEnergySectionPanelView;
    this.adhdEnergyTakersBatteryImageView = adhdEnergyTakersBatteryImageView;
    this.adhdEnergyTakersTextTextView = adhdEnergyTakersTextTextView;
    this.adhdEnergyTakersTitleConstraintLayout = adhdEnergyTakersTitleConstraintLayout;
    this.adhdEnergyTakersTitleTextView = adhdEnergyTakersTitleTextView;
    this.adhdEnergyTitleTextView = adhdEnergyTitleTextView;
    this.adhdSignsImageView = adhdSignsImageView;
    this.adhdTypeMarkImageView = adhdTypeMarkImageView;
    this.adhdTypeMarkLabelTextView = adhdTypeMarkLabelTextView;
    this.adhdTypeProgressGuideline = adhdTypeProgressGuideline;
    this.adhdTypeSectionPanelView = adhdTypeSectionPanelView;
    this.adhdTypeSimpleAxisView = adhdTypeSimpleAxisView;
    this.adhdTypeTextTextView = adhdTypeTextTextView;
    this.adhdTypeTitleTextView = adhdTypeTitleTextView;
    this.adhdWorldwideStatisticsPeople1ImageView = adhdWorldwideStatisticsPeople1ImageView;
    this.adhdWorldwideStatisticsPeople1Label1TextView = adhdWorldwideStatisticsPeople1Label1TextView;
    this.adhdWorldwideStatisticsPeople1Label2TextView = adhdWorldwideStatisticsPeople1Label2TextView;
    this.adhdWorldwideStatisticsPeople2ImageView = adhdWorldwideStatisticsPeople2ImageView;
    this.adhdWorldwideStatisticsPeople2Label1TextView = adhdWorldwideStatisticsPeople2Label1TextView;
    this.adhdWorldwideStatisticsPeople2Label2TextView = adhdWorldwideStatisticsPeople2Label2TextView;
    this.adhdWorldwideStatisticsPeople3ImageView = adhdWorldwideStatisticsPeople3ImageView;
    this.adhdWorldwideStatisticsPeople3Label1TextView = adhdWorldwideStatisticsPeople3Label1TextView;
    this.adhdWorldwideStatisticsPeople3Label2TextView = adhdWorldwideStatisticsPeople3Label2TextView;
    this.adhdWorldwideStatisticsPeople4ImageView = adhdWorldwideStatisticsPeople4ImageView;
    this.adhdWorldwideStatisticsPeople4Label1TextView = adhdWorldwideStatisticsPeople4Label1TextView;
    this.adhdWorldwideStatisticsPeople4Label2TextView = adhdWorldwideStatisticsPeople4Label2TextView;
    this.adhdWorldwideStatisticsSectionPanelView = adhdWorldwideStatisticsSectionPanelView;
    this.adhdWorldwideStatisticsTextTextView = adhdWorldwideStatisticsTextTextView;
    this.adhdWorldwideStatisticsTitleTextView = adhdWorldwideStatisticsTitleTextView;
    this.bottomFillerView = bottomFillerView;
    this.brainComparisonSectionPanelView = brainComparisonSectionPanelView;
    this.brainComparisonTitleTextView = brainComparisonTitleTextView;
    this.careerPath1MatchTextView = careerPath1MatchTextView;
    this.careerPath1RecommendationTextView = careerPath1RecommendationTextView;
    this.careerPath1TitleLinearLayout = careerPath1TitleLinearLayout;
    this.careerPath1TitleTextView = careerPath1TitleTextView;
    this.careerPath2MatchTextView = careerPath2MatchTextView;
    this.careerPath2RecommendationTextView = careerPath2RecommendationTextView;
    this.careerPath2TitleLinearLayout = careerPath2TitleLinearLayout;
    this.careerPath2TitleTextView = careerPath2TitleTextView;
    this.careerPath3MatchTextView = careerPath3MatchTextView;
    this.careerPath3RecommendationTextView = careerPath3RecommendationTextView;
    this.careerPath3TitleLinearLayout = careerPath3TitleLinearLayout;
    this.careerPath3TitleTextView = careerPath3TitleTextView;
    this.careerRecommendationTextView = careerRecommendationTextView;
    this.careerSectionPanelView = careerSectionPanelView;
    this.careerTitleTextView = careerTitleTextView;
    this.feedbackView = feedbackView;
    this.hyperactivePercentTextView = hyperactivePercentTextView;
    this.inattentivePercentTextView = inattentivePercentTextView;
    this.manageAdhdRecommendation1IconTextView = manageAdhdRecommendation1IconTextView;
    this.manageAdhdRecommendation1TextTextView = manageAdhdRecommendation1TextTextView;
    this.manageAdhdRecommendation1TitleTextView = manageAdhdRecommendation1TitleTextView;
    this.manageAdhdRecommendation2IconTextView = manageAdhdRecommendation2IconTextView;
    this.manageAdhdRecommendation2TextTextView = manageAdhdRecommendation2TextTextView;
    this.manageAdhdRecommendation2TitleTextView = manageAdhdRecommendation2TitleTextView;
    this.manageAdhdRecommendation3IconTextView = manageAdhdRecommendation3IconTextView;
    this.manageAdhdRecommendation3TextTextView = manageAdhdRecommendation3TextTextView;
    this.manageAdhdRecommendation3TitleTextView = manageAdhdRecommendation3TitleTextView;
    this.manageAdhdRecommendation4IconTextView = manageAdhdRecommendation4IconTextView;
    this.manageAdhdRecommendation4TextTextView = manageAdhdRecommendation4TextTextView;
    this.manageAdhdRecommendation4TitleTextView = manageAdhdRecommendation4TitleTextView;
    this.manageAdhdRecommendationsMiddleBarrier = manageAdhdRecommendationsMiddleBarrier;
    this.manageAdhdSectionPanelView = manageAdhdSectionPanelView;
    this.manageAdhdTitleTextView = manageAdhdTitleTextView;
    this.meaningSectionPanelView = meaningSectionPanelView;
    this.meaningTextTextView = meaningTextTextView;
    this.meaningTitleTextView = meaningTitleTextView;
    this.nonAdhdBrainImageView = nonAdhdBrainImageView;
    this.nonAdhdBrainTitleTextView = nonAdhdBrainTitleTextView;
    // Assigned from the same cast root as rootView, so replacing one of them without the other
    // would make getRoot and this field disagree.
    this.reportScrollView = reportScrollView;
    this.whatIsAdhdSectionPanelView = whatIsAdhdSectionPanelView;
    this.whatIsAdhdText1TextView = whatIsAdhdText1TextView;
    this.whatIsAdhdText2TextView = whatIsAdhdText2TextView;
    this.whatIsAdhdTitleTextView = whatIsAdhdTitleTextView;
    this.yourResultLabelTextView = yourResultLabelTextView;
    this.yourResultValueLockImageView = yourResultValueLockImageView;
    this.yourResultValueTextView = yourResultValueTextView;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollViewExt, so callers get the root's own type
   * without casting.
   */
  @Override
  @NonNull
  public ScrollViewExt getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. Because the parent is null, the root element's
   * layout_ attributes are not turned into LayoutParams; whoever later adds the root to a
   * container supplies or generates them.
   */
  @NonNull
  public static FragmentAdhdTestReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false with a null parent keeps the two-argument overload away from the addView
    // branch below.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_adhd_test_report and binds it. When a parent is given, it supplies
   * LayoutParams for the root whether or not the root gets attached.
   */
  @NonNull
  public static FragmentAdhdTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach. With attachToRoot true, LayoutInflater returns
    // the parent instead of the layout root, and bind would then search and cast the wrong view.
    // Attaching manually afterwards keeps root pointing at the ScrollViewExt.
    View root = inflater.inflate(R.layout.fragment_adhd_test_report, parent, false);
    // attachToParent true requires a non-null parent. With a null parent, parent.addView throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, on the same root object, so the binding refers to the views
    // now in the parent's hierarchy.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ScrollViewExt, and every id below must exist beneath it with
   * a compatible view class. It works on any already-inflated tree of this layout, not only one
   * from inflate, and creates no views itself.
   */
  @NonNull
  public static FragmentAdhdTestReportBinding bind(@NonNull View rootView) {
    // On the first missing required view, leaves the block with its ID in "id".
    int id;
    // The label marks a plain block, not a loop. A break jumps to the code after the block, and
    // the block's last statement is a return, so control reaches the exception code only through a
    // break.
    missingId: {
      // Each step assigns id before its lookup so that a break leaves id holding the view that
      // failed. For example, if adhd_brain_image_view is found but
      // adhd_brain_note_left_linear_layout is not, the second break fires and the message names
      // the second id; later ids are never checked.
      id = R.id.adhd_brain_image_view;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view of an incompatible class under this id throws ClassCastException here, not the
      // missing-view exception, and id is not reported.
      ImageView adhdBrainImageView = ViewBindings.findChildViewById(rootView, id);
      if (adhdBrainImageView == null) {
        break missingId;
      }

      // From here the same three-step pattern repeats for each required view: set id, look it up,
      // break on null. A new required view needs its own step here as well as a field and a
      // constructor parameter.
      id = R.id.adhd_brain_note_left_linear_layout;
      LinearLayout adhdBrainNoteLeftLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (adhdBrainNoteLeftLinearLayout == null) {
        break missingId;
      }

      id = R.id.adhd_brain_note_right_linear_layout;
      LinearLayout adhdBrainNoteRightLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (adhdBrainNoteRightLinearLayout == null) {
        break missingId;
      }

      id = R.id.adhd_brain_title_text_view;
      TextView adhdBrainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdBrainTitleTextView == null) {
        break missingId;
      }

      id = R.id.adhd_energy_givers_battery_image_view;
      ImageView adhdEnergyGiversBatteryImageView = ViewBindings.findChildViewById(rootView, id);
      if (adhdEnergyGiversBatteryImageView == null) {
        break missingId;
      }

      id = R.id.adhd_energy_givers_text_text_view;
      TextView adhdEnergyGiversTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdEnergyGiversTextTextView == null) {
        break missingId;
      }

      id = R.id.adhd_energy_givers_title_constraint_layout;
      ConstraintLayout adhdEnergyGiversTitleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (adhdEnergyGiversTitleConstraintLayout == null) {
        break missingId;
      }

      id = R.id.adhd_energy_givers_title_text_view;
      TextView adhdEnergyGiversTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdEnergyGiversTitleTextView == null) {
        break missingId;
      }

      id = R.id.adhd_energy_section_panel_view;
      ConstraintLayout adhdEnergySectionPanelView = ViewBindings.findChildViewById(rootView, id);
      if (adhdEnergySectionPanelView == null) {
        break missingId;
      }

      id = R.id.adhd_energy_takers_battery_image_view;
      ImageView adhdEnergyTakersBatteryImageView = ViewBindings.findChildViewById(rootView, id);
      if (adhdEnergyTakersBatteryImageView == null) {
        break missingId;
      }

      id = R.id.adhd_energy_takers_text_text_view;
      TextView adhdEnergyTakersTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdEnergyTakersTextTextView == null) {
        break missingId;
      }

      id = R.id.adhd_energy_takers_title_constraint_layout;
      ConstraintLayout adhdEnergyTakersTitleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (adhdEnergyTakersTitleConstraintLayout == null) {
        break missingId;
      }

      id = R.id.adhd_energy_takers_title_text_view;
      TextView adhdEnergyTakersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdEnergyTakersTitleTextView == null) {
        break missingId;
      }

      id = R.id.adhd_energy_title_text_view;
      TextView adhdEnergyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdEnergyTitleTextView == null) {
        break missingId;
      }

      id = R.id.adhd_signs_image_view;
      ImageView adhdSignsImageView = ViewBindings.findChildViewById(rootView, id);
      if (adhdSignsImageView == null) {
        break missingId;
      }

      id = R.id.adhd_type_mark_image_view;
      ImageView adhdTypeMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (adhdTypeMarkImageView == null) {
        break missingId;
      }

      id = R.id.adhd_type_mark_label_text_view;
      TextView adhdTypeMarkLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdTypeMarkLabelTextView == null) {
        break missingId;
      }

      // A Guideline is a View subclass, so it is found like any other view. If the layout lacks
      // it, bind fails like any other missing view.
      id = R.id.adhd_type_progress_guideline;
      Guideline adhdTypeProgressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (adhdTypeProgressGuideline == null) {
        break missingId;
      }

      id = R.id.adhd_type_section_panel_view;
      LinearLayout adhdTypeSectionPanelView = ViewBindings.findChildViewById(rootView, id);
      if (adhdTypeSectionPanelView == null) {
        break missingId;
      }

      // This assignment also checks the class: the view under this id must be a SimpleAxisView or
      // a subclass, or a ClassCastException is thrown.
      id = R.id.adhd_type_simple_axis_view;
      SimpleAxisView adhdTypeSimpleAxisView = ViewBindings.findChildViewById(rootView, id);
      if (adhdTypeSimpleAxisView == null) {
        break missingId;
      }

      id = R.id.adhd_type_text_text_view;
      TextView adhdTypeTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdTypeTextTextView == null) {
        break missingId;
      }

      id = R.id.adhd_type_title_text_view;
      TextView adhdTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdTypeTitleTextView == null) {
        break missingId;
      }

      id = R.id.adhd_worldwide_statistics_people_1_image_view;
      ImageView adhdWorldwideStatisticsPeople1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (adhdWorldwideStatisticsPeople1ImageView == null) {
        break missingId;
      }

      id = R.id.adhd_worldwide_statistics_people_1_label_1_text_view;
      TextView adhdWorldwideStatisticsPeople1Label1TextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdWorldwideStatisticsPeople1Label1TextView == null) {
        break missingId;
      }

      id = R.id.adhd_worldwide_statistics_people_1_label_2_text_view;
      TextView adhdWorldwideStatisticsPeople1Label2TextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdWorldwideStatisticsPeople1Label2TextView == null) {
        break missingId;
      }

      id = R.id.adhd_worldwide_statistics_people_2_image_view;
      ImageView adhdWorldwideStatisticsPeople2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (adhdWorldwideStatisticsPeople2ImageView == null) {
        break missingId;
      }

      id = R.id.adhd_worldwide_statistics_people_2_label_1_text_view;
      TextView adhdWorldwideStatisticsPeople2Label1TextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdWorldwideStatisticsPeople2Label1TextView == null) {
        break missingId;
      }

      id = R.id.adhd_worldwide_statistics_people_2_label_2_text_view;
      TextView adhdWorldwideStatisticsPeople2Label2TextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdWorldwideStatisticsPeople2Label2TextView == null) {
        break missingId;
      }

      id = R.id.adhd_worldwide_statistics_people_3_image_view;
      ImageView adhdWorldwideStatisticsPeople3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (adhdWorldwideStatisticsPeople3ImageView == null) {
        break missingId;
      }

      id = R.id.adhd_worldwide_statistics_people_3_label_1_text_view;
      TextView adhdWorldwideStatisticsPeople3Label1TextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdWorldwideStatisticsPeople3Label1TextView == null) {
        break missingId;
      }

      id = R.id.adhd_worldwide_statistics_people_3_label_2_text_view;
      TextView adhdWorldwideStatisticsPeople3Label2TextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdWorldwideStatisticsPeople3Label2TextView == null) {
        break missingId;
      }

      id = R.id.adhd_worldwide_statistics_people_4_image_view;
      ImageView adhdWorldwideStatisticsPeople4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (adhdWorldwideStatisticsPeople4ImageView == null) {
        break missingId;
      }

      id = R.id.adhd_worldwide_statistics_people_4_label_1_text_view;
      TextView adhdWorldwideStatisticsPeople4Label1TextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdWorldwideStatisticsPeople4Label1TextView == null) {
        break missingId;
      }

      id = R.id.adhd_worldwide_statistics_people_4_label_2_text_view;
      TextView adhdWorldwideStatisticsPeople4Label2TextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdWorldwideStatisticsPeople4Label2TextView == null) {
        break missingId;
      }

      id = R.id.adhd_worldwide_statistics_section_panel_view;
      LinearLayout adhdWorldwideStatisticsSectionPanelView = ViewBindings.findChildViewById(rootView, id);
      if (adhdWorldwideStatisticsSectionPanelView == null) {
        break missingId;
      }

      id = R.id.adhd_worldwide_statistics_text_text_view;
      TextView adhdWorldwideStatisticsTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdWorldwideStatisticsTextTextView == null) {
        break missingId;
      }

      id = R.id.adhd_worldwide_statistics_title_text_view;
      TextView adhdWorldwideStatisticsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adhdWorldwideStatisticsTitleTextView == null) {
        break missingId;
      }

      // Because the target type is View, this step can fail only through absence, never through a
      // class mismatch.
      id = R.id.bottom_filler_view;
      View bottomFillerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomFillerView == null) {
        break missingId;
      }

      id = R.id.brain_comparison_section_panel_view;
      ConstraintLayout brainComparisonSectionPanelView = ViewBindings.findChildViewById(rootView, id);
      if (brainComparisonSectionPanelView == null) {
        break missingId;
      }

      id = R.id.brain_comparison_title_text_view;
      TextView brainComparisonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (brainComparisonTitleTextView == null) {
        break missingId;
      }

      id = R.id.career_path_1_match_text_view;
      TextView careerPath1MatchTextView = ViewBindings.findChildViewById(rootView, id);
      if (careerPath1MatchTextView == null) {
        break missingId;
      }

      id = R.id.career_path_1_recommendation_text_view;
      TextView careerPath1RecommendationTextView = ViewBindings.findChildViewById(rootView, id);
      if (careerPath1RecommendationTextView == null) {
        break missingId;
      }

      id = R.id.career_path_1_title_linear_layout;
      LinearLayout careerPath1TitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (careerPath1TitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.career_path_1_title_text_view;
      TextView careerPath1TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (careerPath1TitleTextView == null) {
        break missingId;
      }

      id = R.id.career_path_2_match_text_view;
      TextView careerPath2MatchTextView = ViewBindings.findChildViewById(rootView, id);
      if (careerPath2MatchTextView == null) {
        break missingId;
      }

      id = R.id.career_path_2_recommendation_text_view;
      TextView careerPath2RecommendationTextView = ViewBindings.findChildViewById(rootView, id);
      if (careerPath2RecommendationTextView == null) {
        break missingId;
      }

      id = R.id.career_path_2_title_linear_layout;
      LinearLayout careerPath2TitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (careerPath2TitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.career_path_2_title_text_view;
      TextView careerPath2TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (careerPath2TitleTextView == null) {
        break missingId;
      }

      id = R.id.career_path_3_match_text_view;
      TextView careerPath3MatchTextView = ViewBindings.findChildViewById(rootView, id);
      if (careerPath3MatchTextView == null) {
        break missingId;
      }

      id = R.id.career_path_3_recommendation_text_view;
      TextView careerPath3RecommendationTextView = ViewBindings.findChildViewById(rootView, id);
      if (careerPath3RecommendationTextView == null) {
        break missingId;
      }

      id = R.id.career_path_3_title_linear_layout;
      LinearLayout careerPath3TitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (careerPath3TitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.career_path_3_title_text_view;
      TextView careerPath3TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (careerPath3TitleTextView == null) {
        break missingId;
      }

      id = R.id.career_recommendation_text_view;
      TextView careerRecommendationTextView = ViewBindings.findChildViewById(rootView, id);
      if (careerRecommendationTextView == null) {
        break missingId;
      }

      id = R.id.career_section_panel_view;
      LinearLayout careerSectionPanelView = ViewBindings.findChildViewById(rootView, id);
      if (careerSectionPanelView == null) {
        break missingId;
      }

      id = R.id.career_title_text_view;
      TextView careerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (careerTitleTextView == null) {
        break missingId;
      }

      // The feedback view is found like any section view. A layout variant without it cannot be
      // bound by this method at all.
      id = R.id.feedback_view;
      BrainTestFeedbackView feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.hyperactive_percent_text_view;
      TextView hyperactivePercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (hyperactivePercentTextView == null) {
        break missingId;
      }

      id = R.id.inattentive_percent_text_view;
      TextView inattentivePercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (inattentivePercentTextView == null) {
        break missingId;
      }

      id = R.id.manage_adhd_recommendation_1_icon_text_view;
      TextView manageAdhdRecommendation1IconTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageAdhdRecommendation1IconTextView == null) {
        break missingId;
      }

      id = R.id.manage_adhd_recommendation_1_text_text_view;
      TextView manageAdhdRecommendation1TextTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageAdhdRecommendation1TextTextView == null) {
        break missingId;
      }

      id = R.id.manage_adhd_recommendation_1_title_text_view;
      TextView manageAdhdRecommendation1TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageAdhdRecommendation1TitleTextView == null) {
        break missingId;
      }

      id = R.id.manage_adhd_recommendation_2_icon_text_view;
      TextView manageAdhdRecommendation2IconTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageAdhdRecommendation2IconTextView == null) {
        break missingId;
      }

      id = R.id.manage_adhd_recommendation_2_text_text_view;
      TextView manageAdhdRecommendation2TextTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageAdhdRecommendation2TextTextView == null) {
        break missingId;
      }

      id = R.id.manage_adhd_recommendation_2_title_text_view;
      TextView manageAdhdRecommendation2TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageAdhdRecommendation2TitleTextView == null) {
        break missingId;
      }

      id = R.id.manage_adhd_recommendation_3_icon_text_view;
      TextView manageAdhdRecommendation3IconTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageAdhdRecommendation3IconTextView == null) {
        break missingId;
      }

      id = R.id.manage_adhd_recommendation_3_text_text_view;
      TextView manageAdhdRecommendation3TextTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageAdhdRecommendation3TextTextView == null) {
        break missingId;
      }

      id = R.id.manage_adhd_recommendation_3_title_text_view;
      TextView manageAdhdRecommendation3TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageAdhdRecommendation3TitleTextView == null) {
        break missingId;
      }

      id = R.id.manage_adhd_recommendation_4_icon_text_view;
      TextView manageAdhdRecommendation4IconTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageAdhdRecommendation4IconTextView == null) {
        break missingId;
      }

      id = R.id.manage_adhd_recommendation_4_text_text_view;
      TextView manageAdhdRecommendation4TextTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageAdhdRecommendation4TextTextView == null) {
        break missingId;
      }

      id = R.id.manage_adhd_recommendation_4_title_text_view;
      TextView manageAdhdRecommendation4TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageAdhdRecommendation4TitleTextView == null) {
        break missingId;
      }

      // Barriers are Views in ConstraintLayout, so this lookup treats the barrier like a visible
      // widget, even though it draws nothing.
      id = R.id.manage_adhd_recommendations_middle_barrier;
      Barrier manageAdhdRecommendationsMiddleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (manageAdhdRecommendationsMiddleBarrier == null) {
        break missingId;
      }

      id = R.id.manage_adhd_section_panel_view;
      ConstraintLayout manageAdhdSectionPanelView = ViewBindings.findChildViewById(rootView, id);
      if (manageAdhdSectionPanelView == null) {
        break missingId;
      }

      id = R.id.manage_adhd_title_text_view;
      TextView manageAdhdTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageAdhdTitleTextView == null) {
        break missingId;
      }

      id = R.id.meaning_section_panel_view;
      LinearLayout meaningSectionPanelView = ViewBindings.findChildViewById(rootView, id);
      if (meaningSectionPanelView == null) {
        break missingId;
      }

      id = R.id.meaning_text_text_view;
      TextView meaningTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (meaningTextTextView == null) {
        break missingId;
      }

      id = R.id.meaning_title_text_view;
      TextView meaningTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (meaningTitleTextView == null) {
        break missingId;
      }

      id = R.id.non_adhd_brain_image_view;
      ImageView nonAdhdBrainImageView = ViewBindings.findChildViewById(rootView, id);
      if (nonAdhdBrainImageView == null) {
        break missingId;
      }

      id = R.id.non_adhd_brain_title_text_view;
      TextView nonAdhdBrainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (nonAdhdBrainTitleTextView == null) {
        break missingId;
      }

      // This view is the root itself, so it is taken by casting rootView instead of by an id
      // lookup. If the root is not a ScrollViewExt, a ClassCastException is thrown here, but only
      // when every earlier view was found; an earlier missing id is reported first.
      ScrollViewExt reportScrollView = (ScrollViewExt) rootView;

      // Lookups resume after the cast with the same pattern. The cast step leaves id unchanged, so
      // a break below still reports the correct view.
      id = R.id.what_is_adhd_section_panel_view;
      LinearLayout whatIsAdhdSectionPanelView = ViewBindings.findChildViewById(rootView, id);
      if (whatIsAdhdSectionPanelView == null) {
        break missingId;
      }

      id = R.id.what_is_adhd_text_1_text_view;
      TextView whatIsAdhdText1TextView = ViewBindings.findChildViewById(rootView, id);
      if (whatIsAdhdText1TextView == null) {
        break missingId;
      }

      id = R.id.what_is_adhd_text_2_text_view;
      TextView whatIsAdhdText2TextView = ViewBindings.findChildViewById(rootView, id);
      if (whatIsAdhdText2TextView == null) {
        break missingId;
      }

      id = R.id.what_is_adhd_title_text_view;
      TextView whatIsAdhdTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (whatIsAdhdTitleTextView == null) {
        break missingId;
      }

      id = R.id.your_result_label_text_view;
      TextView yourResultLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourResultLabelTextView == null) {
        break missingId;
      }

      id = R.id.your_result_value_lock_image_view;
      ImageView yourResultValueLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourResultValueLockImageView == null) {
        break missingId;
      }

      // This is the last required view. Passing this step means every lookup succeeded, and the
      // method moves on to construction.
      id = R.id.your_result_value_text_view;
      TextView yourResultValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourResultValueTextView == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. This cannot fail, because the same cast
      // already succeeded at reportScrollView. Arguments must stay in the constructor's parameter
      // order.
      return new FragmentAdhdTestReportBinding((ScrollViewExt) rootView, adhdBrainImageView,
          adhdBrainNoteLeftLinearLayout, adhdBrainNoteRightLinearLayout, adhdBrainTitleTextView,
          adhdEnergyGiversBatteryImageView, adhdEnergyGiversTextTextView,
          adhdEnergyGiversTitleConstraintLayout, adhdEnergyGiversTitleTextView,
          adhdEnergySectionPanelView, adhdEnergyTakersBatteryImageView,
          adhdEnergyTakersTextTextView, adhdEnergyTakersTitleConstraintLayout,
          adhdEnergyTakersTitleTextView, adhdEnergyTitleTextView, adhdSignsImageView,
          adhdTypeMarkImageView, adhdTypeMarkLabelTextView, adhdTypeProgressGuideline,
          adhdTypeSectionPanelView, adhdTypeSimpleAxisView, adhdTypeTextTextView,
          adhdTypeTitleTextView, adhdWorldwideStatisticsPeople1ImageView,
          adhdWorldwideStatisticsPeople1Label1TextView, adhdWorldwideStatisticsPeople1Label2TextView,
          adhdWorldwideStatisticsPeople2ImageView, adhdWorldwideStatisticsPeople2Label1TextView,
          adhdWorldwideStatisticsPeople2Label2TextView, adhdWorldwideStatisticsPeople3ImageView,
          adhdWorldwideStatisticsPeople3Label1TextView, adhdWorldwideStatisticsPeople3Label2TextView,
          adhdWorldwideStatisticsPeople4ImageView, adhdWorldwideStatisticsPeople4Label1TextView,
          adhdWorldwideStatisticsPeople4Label2TextView, adhdWorldwideStatisticsSectionPanelView,
          adhdWorldwideStatisticsTextTextView, adhdWorldwideStatisticsTitleTextView,
          bottomFillerView, brainComparisonSectionPanelView, brainComparisonTitleTextView,
          careerPath1MatchTextView, careerPath1RecommendationTextView,
          careerPath1TitleLinearLayout, careerPath1TitleTextView, careerPath2MatchTextView,
          careerPath2RecommendationTextView, careerPath2TitleLinearLayout,
          careerPath2TitleTextView, careerPath3MatchTextView, careerPath3RecommendationTextView,
          careerPath3TitleLinearLayout, careerPath3TitleTextView, careerRecommendationTextView,
          careerSectionPanelView, careerTitleTextView, feedbackView, hyperactivePercentTextView,
          inattentivePercentTextView, manageAdhdRecommendation1IconTextView,
          manageAdhdRecommendation1TextTextView, manageAdhdRecommendation1TitleTextView,
          manageAdhdRecommendation2IconTextView, manageAdhdRecommendation2TextTextView,
          manageAdhdRecommendation2TitleTextView, manageAdhdRecommendation3IconTextView,
          manageAdhdRecommendation3TextTextView, manageAdhdRecommendation3TitleTextView,
          manageAdhdRecommendation4IconTextView, manageAdhdRecommendation4TextTextView,
          manageAdhdRecommendation4TitleTextView, manageAdhdRecommendationsMiddleBarrier,
          manageAdhdSectionPanelView, manageAdhdTitleTextView, meaningSectionPanelView,
          meaningTextTextView, meaningTitleTextView, nonAdhdBrainImageView,
          nonAdhdBrainTitleTextView, reportScrollView, whatIsAdhdSectionPanelView,
          whatIsAdhdText1TextView, whatIsAdhdText2TextView, whatIsAdhdTitleTextView,
          yourResultLabelTextView, yourResultValueLockImageView, yourResultValueTextView);
    }
    // Converts the numeric id left by the failing step into its full resource name, in the
    // package:type/entry form, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException. Callers of inflate or bind see this type when the layout
    // and the binding disagree, and the message names only the first missing view found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
