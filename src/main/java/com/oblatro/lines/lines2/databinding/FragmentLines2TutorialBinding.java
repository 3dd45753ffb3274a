/*
 * Binds the views of the fragment_lines_2_tutorial layout, eight children including a
 * Lines2PuzzleView, to typed final fields. Either inflate method inflates the layout, attaching it
 * to a parent only by an explicit addView, and passes the root to bind. bind checks each child by
 * id in turn and throws with the first absent id's resource name. Unlike the puzzle and selector
 * bindings, it has no rootConstraintLayout field, so the root ConstraintLayout is reachable only
 * through getRoot.
 */
package com.oblatro.lines.lines2.databinding;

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

import com.oblatro.lines.HeaderPanelView;
import com.oblatro.lines.lines2.R;
import com.oblatro.lines.game.lines2.engine.Lines2PuzzleView;

public final class FragmentLines2TutorialBinding implements ViewBinding {
  /**
   * The only route to the root view, via getRoot; it comes from casting the view given to bind.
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

  /**
   * Same class, field name and id (R.id.puzzle_view) that the puzzle screen binding uses.
   */
  @NonNull
  public final Lines2PuzzleView puzzleView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; bind is the only caller and has already rejected every null lookup.
   */
  private FragmentLines2TutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFrameLayout, @NonNull ImageView feedbackImageView,
      @NonNull HeaderPanelView headerPanelView, @NonNull ConstraintLayout infoConstraintLayout,
      @NonNull ImageView infoImageView, @NonNull TextView infoTextView,
      @NonNull Lines2PuzzleView puzzleView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backFrameLayout = backFrameLayout;
    this.feedbackImageView = feedbackImageView;
    this.headerPanelView = headerPanelView;
    this.infoConstraintLayout = infoConstraintLayout;
    this.infoImageView = infoImageView;
    this.infoTextView = infoTextView;
    this.puzzleView = puzzleView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLines2TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at parent.addView. With attachToParent false,
   * parent only lends LayoutParams to the inflated root.
   */
  @NonNull
  public static FragmentLines2TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lines_2_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other two bindings, there is no mid-sequence root cast, so every id from
   * back_frame_layout to title_text_view is a plain child lookup. A root that passes every lookup
   * but is not a ConstraintLayout fails at the final cast in the constructor call.
   */
  @NonNull
  public static FragmentLines2TutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.back_frame_layout;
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

      id = R.id.puzzle_view;
      Lines2PuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentLines2TutorialBinding((ConstraintLayout) rootView, backFrameLayout,
          feedbackImageView, headerPanelView, infoConstraintLayout, infoImageView, infoTextView,
          puzzleView, titleTextView);
    }
    // Runs only after a break, with id holding the failed lookup's value. For example, it is
    // R.id.info_text_view when that view is absent though the five checked before it are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
