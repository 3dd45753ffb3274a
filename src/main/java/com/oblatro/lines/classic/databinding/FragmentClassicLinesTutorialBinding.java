/*
 * Connects the tutorial layout to typed references to its header, info panel, feedback image,
 * title, back control and puzzle view. inflate creates the tree from
 * R.layout.fragment_classic_lines_tutorial and forwards it to bind. bind resolves each child in
 * turn by ID and constructs the binding only once all of them have been found. A lookup that comes
 * back empty ends the search at once and raises NullPointerException carrying the missing view's
 * resource name.
 */
package com.oblatro.lines.classic.databinding;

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
import com.oblatro.lines.classic.R;
import com.oblatro.lines.classic.engine.ClassicPuzzleView;

/**
 * Several ID names also appear in the other bindings, such as puzzle_view and title_text_view;
 * each R.id constant is one integer, so the lookup finds whichever view in this layout carries it.
 */
public final class FragmentClassicLinesTutorialBinding implements ViewBinding {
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
   * Shares the ClassicPuzzleView type with the main puzzle screen; its lookup accepts only that
   * class or a subclass.
   */
  @NonNull
  public final ClassicPuzzleView puzzleView;

  @NonNull
  public final TextView titleTextView;

  private FragmentClassicLinesTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFrameLayout, @NonNull ImageView feedbackImageView,
      @NonNull HeaderPanelView headerPanelView, @NonNull ConstraintLayout infoConstraintLayout,
      @NonNull ImageView infoImageView, @NonNull TextView infoTextView,
      @NonNull ClassicPuzzleView puzzleView, @NonNull TextView titleTextView) {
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

  /**
   * Inflates with no parent, so the root stays unattached and has no container-derived layout
   * parameters until something adds it.
   */
  @NonNull
  public static FragmentClassicLinesTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassicLinesTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_classic_lines_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassicLinesTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order, so when more than one view is absent only the first one
    // checked is reported; for example, with both info_image_view and info_text_view absent the
    // message names info_image_view.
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
      // findChildViewById is generic, so a view with this ID but an unrelated class throws
      // ClassCastException at this assignment rather than yielding null.
      ClassicPuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found; a different
      // root type throws ClassCastException at this point.
      return new FragmentClassicLinesTutorialBinding((ConstraintLayout) rootView, backFrameLayout,
          feedbackImageView, headerPanelView, infoConstraintLayout, infoImageView, infoTextView,
          puzzleView, titleTextView);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
