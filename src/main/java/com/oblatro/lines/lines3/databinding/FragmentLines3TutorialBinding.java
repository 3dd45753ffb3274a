/*
 * Binds the tutorial fragment layout's views to typed fields, so callers reach them without
 * repeated id lookups. Callers either inflate the layout through an inflate method or pass an
 * already inflated root to bind. Both paths end in bind, which resolves every required child
 * before it builds the instance. The private constructor only stores what bind found, so all
 * eleven public view fields are non-null once an instance exists. A layout lacking any listed id
 * makes bind throw instead of returning a partial binding.
 */
package com.oblatro.lines.lines3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.HeaderPanelView;
import com.oblatro.lines.lines3.R;
import com.oblatro.lines.lines3.engine.Lines3PuzzleView;
import com.oblatro.lines.lines3.tutorial.TutorialStepView;

public final class FragmentLines3TutorialBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backFrameLayout;

  @NonNull
  public final ImageView feedbackImageView;

  @NonNull
  public final HeaderPanelView headerPanelView;

  @NonNull
  public final ConstraintLayout infoConstraintLayout;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final ColorPressPanelView nextPanelView;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final Lines3PuzzleView puzzleView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TutorialStepView tutorialStepView;

  /**
   * Private, so bind is its only caller, and it runs only after every lookup has succeeded.
   */
  private FragmentLines3TutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFrameLayout, @NonNull ImageView feedbackImageView,
      @NonNull HeaderPanelView headerPanelView, @NonNull ConstraintLayout infoConstraintLayout,
      @NonNull ImageView infoImageView, @NonNull TextView infoTextView,
      @NonNull ColorPressPanelView nextPanelView, @NonNull TextView nextTextView,
      @NonNull Lines3PuzzleView puzzleView, @NonNull TextView titleTextView,
      @NonNull TutorialStepView tutorialStepView) {
    this.rootView = rootView;
    this.backFrameLayout = backFrameLayout;
    this.feedbackImageView = feedbackImageView;
    this.headerPanelView = headerPanelView;
    this.infoConstraintLayout = infoConstraintLayout;
    this.infoImageView = infoImageView;
    this.infoTextView = infoTextView;
    this.nextPanelView = nextPanelView;
    this.nextTextView = nextTextView;
    this.puzzleView = puzzleView;
    this.titleTextView = titleTextView;
    this.tutorialStepView = tutorialStepView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentLines3TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLines3TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than the
    // parent, which is the view bind must search and cast. A given parent still supplies layout
    // params for that root.
    View root = inflater.inflate(R.layout.fragment_lines_3_tutorial, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, so a caller that
    // asks for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means a layout missing a view fails right away, not on
    // first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentLines3TutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump past the return while id still names the view
    // that was not found. Example: if the back and feedback views are found but header_panel_view
    // is missing, id holds R.id.header_panel_view, and none of the later lookups run.
    missingId: {
      id = R.id.back_frame_layout;
      // Looks for a descendant of rootView with this id; a null result means the layout lacks it
      // or holds it under another id.
      FrameLayout backFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (backFrameLayout == null) {
        break missingId;
      }

      id = R.id.feedback_image_view;
      ImageView feedbackImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImageView == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      HeaderPanelView headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.info_constraint_layout;
      ConstraintLayout infoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.info_image_view;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.info_text_view;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.next_panel_view;
      ColorPressPanelView nextPanelView = ViewBindings.findChildViewById(rootView, id);
      if (nextPanelView == null) {
        break missingId;
      }

      id = R.id.next_text_view;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.puzzle_view;
      Lines3PuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tutorial_step_view;
      TutorialStepView tutorialStepView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStepView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type throws
      // ClassCastException here even when every child was found.
      return new FragmentLines3TutorialBinding((ConstraintLayout) rootView, backFrameLayout,
          feedbackImageView, headerPanelView, infoConstraintLayout, infoImageView, infoTextView,
          nextPanelView, nextTextView, puzzleView, titleTextView, tutorialStepView);
    }
    // Turns the numeric id into its package:type/name form, so the message names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the exception always reports the first missing view in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
