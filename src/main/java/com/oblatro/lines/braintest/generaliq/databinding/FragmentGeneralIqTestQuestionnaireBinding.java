/*
 * Binds the questionnaire layout's views to typed fields. inflate turns the layout resource into a
 * view tree, and bind finds each required child by id and stops at the first one that is absent.
 * The result holds the root ConstraintLayout plus twelve child views: six answer images, the
 * question image, the prompt text and panel, and the back, next and navigation views. The
 * constructor is private, so instances come only from inflate or bind.
 */
package com.oblatro.lines.braintest.generaliq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.braintest.generaliq.R;
import com.oblatro.lines.ui.CustomButton;

public final class FragmentGeneralIqTestQuestionnaireBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six answer images are separate fields, numbered 1 to 6 after the layout ids answer_1
   * through answer_6.
   */
  @NonNull
  public final ImageView answer1ImageView;

  @NonNull
  public final ImageView answer2ImageView;

  @NonNull
  public final ImageView answer3ImageView;

  @NonNull
  public final ImageView answer4ImageView;

  @NonNull
  public final ImageView answer5ImageView;

  @NonNull
  public final ImageView answer6ImageView;

  /**
   * backButton, navigationPanelView and promptPanelView are typed as plain View, so they expose
   * only View methods. nextButton alone is a CustomButton.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final View navigationPanelView;

  @NonNull
  public final CustomButton nextButton;

  @NonNull
  public final View promptPanelView;

  @NonNull
  public final TextView promptTextView;

  @NonNull
  public final ImageView questionImageView;

  private FragmentGeneralIqTestQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView answer1ImageView, @NonNull ImageView answer2ImageView,
      @NonNull ImageView answer3ImageView, @NonNull ImageView answer4ImageView,
      @NonNull ImageView answer5ImageView, @NonNull ImageView answer6ImageView,
      @NonNull View backButton, @NonNull View navigationPanelView, @NonNull CustomButton nextButton,
      @NonNull View promptPanelView, @NonNull TextView promptTextView,
      @NonNull ImageView questionImageView) {
    this.rootView = rootView;
    this.answer1ImageView = answer1ImageView;
    this.answer2ImageView = answer2ImageView;
    this.answer3ImageView = answer3ImageView;
    this.answer4ImageView = answer4ImageView;
    this.answer5ImageView = answer5ImageView;
    this.answer6ImageView = answer6ImageView;
    this.backButton = backButton;
    this.navigationPanelView = navigationPanelView;
    this.nextButton = nextButton;
    this.promptPanelView = promptPanelView;
    this.promptTextView = promptTextView;
    this.questionImageView = questionImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralIqTestQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view tree has no parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralIqTestQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, and attachment here is
    // always false. The view is added to the parent afterwards, and only when attachToParent is
    // true. As a result, bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_general_iq_test_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralIqTestQuestionnaireBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps out of this labeled block to the error after it. The return inside
    // the block runs only when all twelve lookups succeed. Lookups run in field order, so the
    // error names the first missing id in that order. For example, if answer_3 and back_button are
    // both absent, answer_3 is the one reported.
    missingId: {
      id = R.id.answer_1_image_view;
      ImageView answer1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (answer1ImageView == null) {
        break missingId;
      }

      id = R.id.answer_2_image_view;
      ImageView answer2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (answer2ImageView == null) {
        break missingId;
      }

      id = R.id.answer_3_image_view;
      ImageView answer3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (answer3ImageView == null) {
        break missingId;
      }

      id = R.id.answer_4_image_view;
      ImageView answer4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (answer4ImageView == null) {
        break missingId;
      }

      id = R.id.answer_5_image_view;
      ImageView answer5ImageView = ViewBindings.findChildViewById(rootView, id);
      if (answer5ImageView == null) {
        break missingId;
      }

      id = R.id.answer_6_image_view;
      ImageView answer6ImageView = ViewBindings.findChildViewById(rootView, id);
      if (answer6ImageView == null) {
        break missingId;
      }

      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.navigation_panel_view;
      View navigationPanelView = ViewBindings.findChildViewById(rootView, id);
      if (navigationPanelView == null) {
        break missingId;
      }

      id = R.id.next_button;
      // findChildViewById has a generic return type, so a view with this id that is not a
      // CustomButton throws ClassCastException on this assignment instead of failing the null
      // check.
      CustomButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.prompt_panel_view;
      View promptPanelView = ViewBindings.findChildViewById(rootView, id);
      if (promptPanelView == null) {
        break missingId;
      }

      id = R.id.prompt_text_view;
      TextView promptTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptTextView == null) {
        break missingId;
      }

      id = R.id.question_image_view;
      ImageView questionImageView = ViewBindings.findChildViewById(rootView, id);
      if (questionImageView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when all twelve children were found.
      return new FragmentGeneralIqTestQuestionnaireBinding((ConstraintLayout) rootView,
          answer1ImageView, answer2ImageView, answer3ImageView, answer4ImageView, answer5ImageView,
          answer6ImageView, backButton, navigationPanelView, nextButton, promptPanelView,
          promptTextView, questionImageView);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
