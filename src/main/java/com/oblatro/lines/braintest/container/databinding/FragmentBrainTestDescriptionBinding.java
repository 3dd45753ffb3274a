/*
 * Binds the views of the fragment_brain_test_description layout to typed final fields, so callers
 * reach each view without doing their own lookups. A caller can inflate the layout with one of the
 * inflate overloads, which pass the new root to bind. A caller can also pass an already inflated
 * root straight to bind. bind looks up the 34 required child ids in a fixed order and stops at the
 * first missing one, throwing an error that carries its resource name. When all are found, bind
 * calls the private constructor with every view, and the instance holds nothing beyond these
 * references and the root returned by getRoot.
 */
package com.oblatro.lines.braintest.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.braintest.container.R;
import com.oblatro.lines.ui.CustomButton;

/**
 * Instances exist only through bind, either directly or via inflate, so every field holds a view
 * that bind has already checked is non-null. The class is final and has no setters, so the
 * references never change after construction.
 */
public final class FragmentBrainTestDescriptionBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot. bind casts the root it receives to
   * ConstraintLayout, so a layout whose top view has any other type fails at that cast with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutLinearLayout;

  @NonNull
  public final TextView aboutSection1TextView;

  @NonNull
  public final TextView aboutSection2TextView;

  @NonNull
  public final TextView aboutTitleTextView;

  @NonNull
  public final FrameLayout backFrameLayout;

  @NonNull
  public final LinearLayout barainTestLengthLinearLayout;

  @NonNull
  public final ImageView brainTestLogoImageView;

  @NonNull
  public final TextView brainTestNameTextView;

  @NonNull
  public final LinearLayout disclaimerLinearLayout;

  @NonNull
  public final TextView disclaimerSection1TextView;

  @NonNull
  public final TextView disclaimerSection2TextView;

  @NonNull
  public final TextView disclaimerSection3TextView;

  @NonNull
  public final TextView disclaimerTitleTextView;

  @NonNull
  public final ImageView expandImageView;

  @NonNull
  public final LinearLayout expandLinearLayout;

  @NonNull
  public final TextView expandTextView;

  /**
   * Typed as plain View, so bind accepts a view of any class under filler_view, and callers get
   * only the View API on it.
   */
  @NonNull
  public final View fillerView;

  @NonNull
  public final FrameLayout headerPanelView;

  @NonNull
  public final ImageView resultsChevronImageView;

  @NonNull
  public final ConstraintLayout resultsConstraintLayout;

  @NonNull
  public final TextView resultsTitleTextView;

  @NonNull
  public final ImageView scoreLockImageView;

  @NonNull
  public final TextView scoreValueTextView;

  /**
   * Declared as the app's CustomButton. The lookup in bind assigns to this type, so the view under
   * start_button must be a CustomButton or a subclass of it.
   */
  @NonNull
  public final CustomButton startButton;

  @NonNull
  public final TextView testDurationTextView;

  @NonNull
  public final TextView testQuesionCountTextView;

  @NonNull
  public final ConstraintLayout whatYouGetConstraintLayout;

  @NonNull
  public final ImageView whatYouGetItem1ImageView;

  @NonNull
  public final TextView whatYouGetItem1TextView;

  @NonNull
  public final ImageView whatYouGetItem2ImageView;

  @NonNull
  public final TextView whatYouGetItem2TextView;

  @NonNull
  public final ImageView whatYouGetItem3ImageView;

  @NonNull
  public final TextView whatYouGetItem3TextView;

  @NonNull
  public final TextView whatYouGetTitleTextView;

  /**
   * Only stores its arguments, which come in the same order as the fields. It does no checks of
   * its own and relies on bind having rejected every null before calling it.
   */
  private FragmentBrainTestDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutLinearLayout, @NonNull TextView aboutSection1TextView,
      @NonNull TextView aboutSection2TextView, @NonNull TextView aboutTitleTextView,
      @NonNull FrameLayout backFrameLayout, @NonNull LinearLayout barainTestLengthLinearLayout,
      @NonNull ImageView brainTestLogoImageView, @NonNull TextView brainTestNameTextView,
      @NonNull LinearLayout disclaimerLinearLayout, @NonNull TextView disclaimerSection1TextView,
      @NonNull TextView disclaimerSection2TextView, @NonNull TextView disclaimerSection3TextView,
      @NonNull TextView disclaimerTitleTextView, @NonNull ImageView expandImageView,
      @NonNull LinearLayout expandLinearLayout, @NonNull TextView expandTextView,
      @NonNull View fillerView, @NonNull FrameLayout headerPanelView,
      @NonNull ImageView resultsChevronImageView, @NonNull ConstraintLayout resultsConstraintLayout,
      @NonNull TextView resultsTitleTextView, @NonNull ImageView scoreLockImageView,
      @NonNull TextView scoreValueTextView, @NonNull CustomButton startButton,
      @NonNull TextView testDurationTextView, @NonNull TextView testQuesionCountTextView,
      @NonNull ConstraintLayout whatYouGetConstraintLayout,
      @NonNull ImageView whatYouGetItem1ImageView, @NonNull TextView whatYouGetItem1TextView,
      @NonNull ImageView whatYouGetItem2ImageView, @NonNull TextView whatYouGetItem2TextView,
      @NonNull ImageView whatYouGetItem3ImageView, @NonNull TextView whatYouGetItem3TextView,
      @NonNull TextView whatYouGetTitleTextView) {
    this.rootView = rootView;
    this.aboutLinearLayout = aboutLinearLayout;
    this.aboutSection1TextView = aboutSection1TextView;
    this.aboutSection2TextView = aboutSection2TextView;
    this.aboutTitleTextView = aboutTitleTextView;
    this.backFrameLayout = backFrameLayout;
    this.barainTestLengthLinearLayout = barainTestLengthLinearLayout;
    this.brainTestLogoImageView = brainTestLogoImageView;
    this.brainTestNameTextView = brainTestNameTextView;
    this.disclaimerLinearLayout = disclaimerLinearLayout;
    this.disclaimerSection1TextView = disclaimerSection1TextView;
    this.disclaimerSection2TextView = disclaimerSection2TextView;
    this.disclaimerSection3TextView = disclaimerSection3TextView;
    this.disclaimerTitleTextView = disclaimerTitleTextView;
    this.expandImageView = expandImageView;
    this.expandLinearLayout = expandLinearLayout;
    this.expandTextView = expandTextView;
    this.fillerView = fillerView;
    this.headerPanelView = headerPanelView;
    this.resultsChevronImageView = resultsChevronImageView;
    this.resultsConstraintLayout = resultsConstraintLayout;
    this.resultsTitleTextView = resultsTitleTextView;
    this.scoreLockImageView = scoreLockImageView;
    this.scoreValueTextView = scoreValueTextView;
    this.startButton = startButton;
    this.testDurationTextView = testDurationTextView;
    this.testQuesionCountTextView = testQuesionCountTextView;
    this.whatYouGetConstraintLayout = whatYouGetConstraintLayout;
    this.whatYouGetItem1ImageView = whatYouGetItem1ImageView;
    this.whatYouGetItem1TextView = whatYouGetItem1TextView;
    this.whatYouGetItem2ImageView = whatYouGetItem2ImageView;
    this.whatYouGetItem2TextView = whatYouGetItem2TextView;
    this.whatYouGetItem3ImageView = whatYouGetItem3ImageView;
    this.whatYouGetItem3TextView = whatYouGetItem3TextView;
    this.whatYouGetTitleTextView = whatYouGetTitleTextView;
  }

  /**
   * Returns the same root instance that bind received, which is the view a caller must place on
   * screen when it inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false. The root is therefore inflated with no parent
   * to build layout params from, and it is left detached for the caller to add.
   */
  @NonNull
  public static FragmentBrainTestDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * directly. For example, inflate(inflater, container, false) returns a binding whose root is not
   * yet in container, while inflate(inflater, container, true) returns one whose root has already
   * been added as the last child.
   */
  @NonNull
  public static FragmentBrainTestDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater uses it only to build the
    // root's layout params from the layout's attributes. Attaching is done by hand below because
    // inflating with attachToRoot true would return the parent instead of the inflated root that
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_brain_test_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of this layout, because it is cast to ConstraintLayout. Each required
   * id is searched for under it with ViewBindings.findChildViewById, which signals an absent view
   * by returning null rather than by throwing.
   */
  @NonNull
  public static FragmentBrainTestDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Setting id before each lookup is what lets the code after this block know which view failed,
    // since only a break can reach it; the block itself always ends in a return. For example, if
    // the first 13 lookups succeed and expand_image_view is absent, the 14th check breaks with id
    // equal to R.id.expand_image_view, and none of the later lookups run.
    missingId: {
      id = R.id.about_linear_layout;
      // findChildViewById is generic, so this assignment casts the found view to LinearLayout. A
      // view with this id but a different class throws ClassCastException here, before the null
      // check is reached.
      LinearLayout aboutLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLinearLayout == null) {
        break missingId;
      }

      id = R.id.about_section_1_text_view;
      TextView aboutSection1TextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutSection1TextView == null) {
        break missingId;
      }

      id = R.id.about_section_2_text_view;
      TextView aboutSection2TextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutSection2TextView == null) {
        break missingId;
      }

      id = R.id.about_title_text_view;
      TextView aboutTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitleTextView == null) {
        break missingId;
      }

      id = R.id.back_frame_layout;
      FrameLayout backFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (backFrameLayout == null) {
        break missingId;
      }

      id = R.id.barain_test_length_linear_layout;
      LinearLayout barainTestLengthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (barainTestLengthLinearLayout == null) {
        break missingId;
      }

      id = R.id.brain_test_logo_image_view;
      ImageView brainTestLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (brainTestLogoImageView == null) {
        break missingId;
      }

      id = R.id.brain_test_name_text_view;
      TextView brainTestNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brainTestNameTextView == null) {
        break missingId;
      }

      id = R.id.disclaimer_linear_layout;
      LinearLayout disclaimerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerLinearLayout == null) {
        break missingId;
      }

      id = R.id.disclaimer_section_1_text_view;
      TextView disclaimerSection1TextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerSection1TextView == null) {
        break missingId;
      }

      id = R.id.disclaimer_section_2_text_view;
      TextView disclaimerSection2TextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerSection2TextView == null) {
        break missingId;
      }

      id = R.id.disclaimer_section_3_text_view;
      TextView disclaimerSection3TextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerSection3TextView == null) {
        break missingId;
      }

      id = R.id.disclaimer_title_text_view;
      TextView disclaimerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTitleTextView == null) {
        break missingId;
      }

      id = R.id.expand_image_view;
      ImageView expandImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandImageView == null) {
        break missingId;
      }

      id = R.id.expand_linear_layout;
      LinearLayout expandLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLinearLayout == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      TextView expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
        break missingId;
      }

      // The target type is View, so a view of any class under this id passes. Only its absence
      // triggers the break.
      id = R.id.filler_view;
      View fillerView = ViewBindings.findChildViewById(rootView, id);
      if (fillerView == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      FrameLayout headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.results_chevron_image_view;
      ImageView resultsChevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultsChevronImageView == null) {
        break missingId;
      }

      id = R.id.results_constraint_layout;
      ConstraintLayout resultsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.results_title_text_view;
      TextView resultsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsTitleTextView == null) {
        break missingId;
      }

      id = R.id.score_lock_image_view;
      ImageView scoreLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (scoreLockImageView == null) {
        break missingId;
      }

      id = R.id.score_value_text_view;
      TextView scoreValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreValueTextView == null) {
        break missingId;
      }

      id = R.id.start_button;
      CustomButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.test_duration_text_view;
      TextView testDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (testDurationTextView == null) {
        break missingId;
      }

      id = R.id.test_quesion_count_text_view;
      TextView testQuesionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (testQuesionCountTextView == null) {
        break missingId;
      }

      id = R.id.what_you_get_constraint_layout;
      ConstraintLayout whatYouGetConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatYouGetConstraintLayout == null) {
        break missingId;
      }

      id = R.id.what_you_get_item_1_image_view;
      ImageView whatYouGetItem1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (whatYouGetItem1ImageView == null) {
        break missingId;
      }

      id = R.id.what_you_get_item_1_text_view;
      TextView whatYouGetItem1TextView = ViewBindings.findChildViewById(rootView, id);
      if (whatYouGetItem1TextView == null) {
        break missingId;
      }

      id = R.id.what_you_get_item_2_image_view;
      ImageView whatYouGetItem2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (whatYouGetItem2ImageView == null) {
        break missingId;
      }

      id = R.id.what_you_get_item_2_text_view;
      TextView whatYouGetItem2TextView = ViewBindings.findChildViewById(rootView, id);
      if (whatYouGetItem2TextView == null) {
        break missingId;
      }

      id = R.id.what_you_get_item_3_image_view;
      ImageView whatYouGetItem3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (whatYouGetItem3ImageView == null) {
        break missingId;
      }

      id = R.id.what_you_get_item_3_text_view;
      TextView whatYouGetItem3TextView = ViewBindings.findChildViewById(rootView, id);
      if (whatYouGetItem3TextView == null) {
        break missingId;
      }

      // This is the 34th and last lookup. Once it passes, every local is non-null, and the
      // constructor below receives them in field declaration order.
      id = R.id.what_you_get_title_text_view;
      TextView whatYouGetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (whatYouGetTitleTextView == null) {
        break missingId;
      }

      // This cast succeeds only when the top view of the inflated layout is a ConstraintLayout.
      return new FragmentBrainTestDescriptionBinding((ConstraintLayout) rootView, aboutLinearLayout,
          aboutSection1TextView, aboutSection2TextView, aboutTitleTextView, backFrameLayout,
          barainTestLengthLinearLayout, brainTestLogoImageView, brainTestNameTextView,
          disclaimerLinearLayout, disclaimerSection1TextView, disclaimerSection2TextView,
          disclaimerSection3TextView, disclaimerTitleTextView, expandImageView, expandLinearLayout,
          expandTextView, fillerView, headerPanelView, resultsChevronImageView,
          resultsConstraintLayout, resultsTitleTextView, scoreLockImageView, scoreValueTextView,
          startButton, testDurationTextView, testQuesionCountTextView, whatYouGetConstraintLayout,
          whatYouGetItem1ImageView, whatYouGetItem1TextView, whatYouGetItem2ImageView,
          whatYouGetItem2TextView, whatYouGetItem3ImageView, whatYouGetItem3TextView,
          whatYouGetTitleTextView);
    }
    // getResourceName turns the int id into a full name of the form package:id/entry, such as one
    // ending in id/expand_image_view, so the message names the layout id instead of a bare number.
    // It throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, so a caller that
    // expects a missing view must catch that type. Nothing is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
