/*
 * Holds typed references to the views of the fragment_onboarding_classic_lines layout so callers
 * skip repeated lookups. inflate builds the layout, adds it to a parent only when asked, and
 * passes the root to bind. bind finds each of the twelve child views by ID and throws with the
 * missing ID's resource name if any is absent. The root must be a ConstraintLayout because bind
 * casts it, and all fields are final, so a binding never changes once built.
 */
package com.oblatro.lines.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.HeaderPanelView;
import com.oblatro.lines.classic.engine.ClassicPuzzleView;
import com.oblatro.lines.onboarding.R;

public final class FragmentOnboardingClassicLinesBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView feedbackImageView;

  public final HeaderPanelView headerPanelView;

  public final ImageView infoImageView;

  public final TextView infoTextView;

  public final ColorPressPanelView nextColorPressPanelView;

  public final ImageView nextImageView;

  public final TextView nextTextView;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  public final View outcomeFaderView;

  public final TextView outcomeTextView;

  public final ClassicPuzzleView puzzleView;

  public final LottieAnimationView starsAnimationView;

  public final TextView titleTextView;

  private FragmentOnboardingClassicLinesBinding(ConstraintLayout rootView,
      ImageView feedbackImageView, HeaderPanelView headerPanelView,
      ImageView infoImageView, TextView infoTextView,
      ColorPressPanelView nextColorPressPanelView, ImageView nextImageView,
      TextView nextTextView, View outcomeFaderView,
      TextView outcomeTextView, ClassicPuzzleView puzzleView,
      LottieAnimationView starsAnimationView, TextView titleTextView) {
    this.rootView = rootView;
    this.feedbackImageView = feedbackImageView;
    this.headerPanelView = headerPanelView;
    this.infoImageView = infoImageView;
    this.infoTextView = infoTextView;
    this.nextColorPressPanelView = nextColorPressPanelView;
    this.nextImageView = nextImageView;
    this.nextTextView = nextTextView;
    this.outcomeFaderView = outcomeFaderView;
    this.outcomeTextView = outcomeTextView;
    this.puzzleView = puzzleView;
    this.starsAnimationView = starsAnimationView;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the XML root have no container to
   * resolve against.
   */
  public static FragmentOnboardingClassicLinesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingClassicLinesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root itself; with true, LayoutInflater would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_onboarding_classic_lines, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks IDs up in a fixed order and reports only the first one missing, even if several are
   * absent.
   */
  public static FragmentOnboardingClassicLinesBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. That skips the return and lands on the throw below.
    missingId: {
      id = R.id.feedback_image_view;
      // findChildViewById searches below rootView rather than rootView itself, and a null result
      // sends control to the throw.
      ImageView feedbackImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImageView == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      // The generic result is cast on assignment, so a view of another type under this ID throws
      // ClassCastException instead of taking the missing-ID path.
      HeaderPanelView headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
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

      id = R.id.next_color_press_panel_view;
      ColorPressPanelView nextColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (nextColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.next_image_view;
      ImageView nextImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextImageView == null) {
        break missingId;
      }

      id = R.id.next_text_view;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.outcome_fader_view;
      View outcomeFaderView = ViewBindings.findChildViewById(rootView, id);
      if (outcomeFaderView == null) {
        break missingId;
      }

      id = R.id.outcome_text_view;
      TextView outcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (outcomeTextView == null) {
        break missingId;
      }

      id = R.id.puzzle_view;
      // Like the other custom views here, a wrong type under this ID fails the assignment cast
      // rather than returning null.
      ClassicPuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.stars_animation_view;
      LottieAnimationView starsAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (starsAnimationView == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twelve IDs resolved.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentOnboardingClassicLinesBinding((ConstraintLayout) rootView,
          feedbackImageView, headerPanelView, infoImageView, infoTextView, nextColorPressPanelView,
          nextImageView, nextTextView, outcomeFaderView, outcomeTextView, puzzleView,
          starsAnimationView, titleTextView);
    }
    // For example, if puzzle_view is absent, id still holds R.id.puzzle_view, and getResourceName
    // yields its full name in package:id/puzzle_view form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means a caller never receives a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
