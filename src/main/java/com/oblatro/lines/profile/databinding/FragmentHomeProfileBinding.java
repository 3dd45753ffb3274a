/*
 * Binds the profile screen layout to typed view references. inflate creates the view tree, and
 * bind looks up each of the twenty-four required children by id and stores them in final fields on
 * a single binding object. The root must be a FrameLayout, and callers reach the hierarchy through
 * getRoot(). If any required child is absent, bind throws instead of returning a partial binding,
 * so every public field is non-null on any instance it returns.
 */
package com.oblatro.lines.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.profile.R;

public final class FragmentHomeProfileBinding implements ViewBinding {
  /**
   * This is the top of the bound tree; getRoot() returns it typed as FrameLayout, which is
   * narrower than the View that ViewBinding declares.
   */
  private final FrameLayout rootView;

  public final FrameLayout headerPanelView;

  /**
   * The logic row has four views: label, container, guideline and value text. The math, memory and
   * multi-tasking rows below repeat the same four-part shape.
   */
  public final TextView logicLabelTextView;

  public final ConstraintLayout logicProgressConstraintLayout;

  /**
   * Guidelines are bound like any other child, so a layout that lacks one fails bind just as a
   * missing text view would.
   */
  public final Guideline logicProgressGuideline;

  public final TextView logicProgressTextView;

  public final TextView mathLabelTextView;

  public final ConstraintLayout mathProgressConstraintLayout;

  public final Guideline mathProgressGuideline;

  public final TextView mathProgressTextView;

  public final TextView memoryLabelTextView;

  public final ConstraintLayout memoryProgressConstraintLayout;

  public final Guideline memoryProgressGuideline;

  public final TextView memoryProgressTextView;

  public final TextView multiTaskingLabelTextView;

  public final ConstraintLayout multiTaskingProgressConstraintLayout;

  public final Guideline multiTaskingProgressGuideline;

  public final TextView multiTaskingProgressTextView;

  /**
   * The settings container sits outside the progress rows but is still required.
   */
  public final FrameLayout settingsFrameLayout;

  public final TextView titleTextView;

  /**
   * The total row has a container, a label and value text, but no guideline.
   */
  public final ConstraintLayout totalProgressConstraintLayout;

  public final TextView totalProgressLabelTextView;

  public final TextView totalProgressTextView;

  /**
   * The streak has only a label and a value, with no container of its own in the binding.
   */
  public final TextView workoutStreakLabelTextView;

  public final TextView workoutStreakTextView;

  /**
   * The constructor is private, so instances come only from bind(), after every lookup has
   * succeeded. Arguments are positional and several share a type, so swapping two TextView
   * parameters here or in the call below would still compile but wire up the wrong views.
   */
  private FragmentHomeProfileBinding(FrameLayout rootView,
      FrameLayout headerPanelView, TextView logicLabelTextView,
      ConstraintLayout logicProgressConstraintLayout,
      Guideline logicProgressGuideline, TextView logicProgressTextView,
      TextView mathLabelTextView,
      ConstraintLayout mathProgressConstraintLayout,
      Guideline mathProgressGuideline, TextView mathProgressTextView,
      TextView memoryLabelTextView,
      ConstraintLayout memoryProgressConstraintLayout,
      Guideline memoryProgressGuideline, TextView memoryProgressTextView,
      TextView multiTaskingLabelTextView,
      ConstraintLayout multiTaskingProgressConstraintLayout,
      Guideline multiTaskingProgressGuideline,
      TextView multiTaskingProgressTextView, FrameLayout settingsFrameLayout,
      TextView titleTextView,
      ConstraintLayout totalProgressConstraintLayout,
      TextView totalProgressLabelTextView, TextView totalProgressTextView,
      TextView workoutStreakLabelTextView, TextView workoutStreakTextView) {
    this.rootView = rootView;
    this.headerPanelView = headerPanelView;
    this.logicLabelTextView = logicLabelTextView;
    this.logicProgressConstraintLayout = logicProgressConstraintLayout;
    this.logicProgressGuideline = logicProgressGuideline;
    this.logicProgressTextView = logicProgressTextView;
    this.mathLabelTextView = mathLabelTextView;
    this.mathProgressConstraintLayout = mathProgressConstraintLayout;
    this.mathProgressGuideline = mathProgressGuideline;
    this.mathProgressTextView = mathProgressTextView;
    this.memoryLabelTextView = memoryLabelTextView;
    this.memoryProgressConstraintLayout = memoryProgressConstraintLayout;
    this.memoryProgressGuideline = memoryProgressGuideline;
    this.memoryProgressTextView = memoryProgressTextView;
    this.multiTaskingLabelTextView = multiTaskingLabelTextView;
    this.multiTaskingProgressConstraintLayout = multiTaskingProgressConstraintLayout;
    this.multiTaskingProgressGuideline = multiTaskingProgressGuideline;
    this.multiTaskingProgressTextView = multiTaskingProgressTextView;
    this.settingsFrameLayout = settingsFrameLayout;
    this.titleTextView = titleTextView;
    this.totalProgressConstraintLayout = totalProgressConstraintLayout;
    this.totalProgressLabelTextView = totalProgressLabelTextView;
    this.totalProgressTextView = totalProgressTextView;
    this.workoutStreakLabelTextView = workoutStreakLabelTextView;
    this.workoutStreakTextView = workoutStreakTextView;
  }

  /**
   * Returns the FrameLayout captured at construction, the same object on every call.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters and is not attached
   * anywhere; the caller must add it to a hierarchy.
   */
  public static FragmentHomeProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent still lets it build layout parameters for
    // the root, and attachment happens separately below.
    View root = inflater.inflate(R.layout.fragment_home_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child view makes bind throw, so inflate can fail after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the root's descendants by id.
   * The order of lookups only decides which id is reported when several are missing: the first one
   * in this sequence wins.
   */
  public static FragmentHomeProfileBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, while the
    // successful path returns from inside it.
    missingId: {
      // Each step writes id before its lookup, so after a break the variable still holds the id of
      // the view that was not found.
      id = R.id.header_panel_view;
      FrameLayout headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.logic_label_text_view;
      TextView logicLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (logicLabelTextView == null) {
        break missingId;
      }

      id = R.id.logic_progress_constraint_layout;
      ConstraintLayout logicProgressConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (logicProgressConstraintLayout == null) {
        break missingId;
      }

      id = R.id.logic_progress_guideline;
      Guideline logicProgressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (logicProgressGuideline == null) {
        break missingId;
      }

      id = R.id.logic_progress_text_view;
      TextView logicProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (logicProgressTextView == null) {
        break missingId;
      }

      id = R.id.math_label_text_view;
      TextView mathLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (mathLabelTextView == null) {
        break missingId;
      }

      id = R.id.math_progress_constraint_layout;
      ConstraintLayout mathProgressConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mathProgressConstraintLayout == null) {
        break missingId;
      }

      id = R.id.math_progress_guideline;
      Guideline mathProgressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mathProgressGuideline == null) {
        break missingId;
      }

      id = R.id.math_progress_text_view;
      TextView mathProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (mathProgressTextView == null) {
        break missingId;
      }

      id = R.id.memory_label_text_view;
      TextView memoryLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (memoryLabelTextView == null) {
        break missingId;
      }

      id = R.id.memory_progress_constraint_layout;
      ConstraintLayout memoryProgressConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryProgressConstraintLayout == null) {
        break missingId;
      }

      id = R.id.memory_progress_guideline;
      Guideline memoryProgressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (memoryProgressGuideline == null) {
        break missingId;
      }

      id = R.id.memory_progress_text_view;
      TextView memoryProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (memoryProgressTextView == null) {
        break missingId;
      }

      id = R.id.multi_tasking_label_text_view;
      TextView multiTaskingLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiTaskingLabelTextView == null) {
        break missingId;
      }

      id = R.id.multi_tasking_progress_constraint_layout;
      ConstraintLayout multiTaskingProgressConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiTaskingProgressConstraintLayout == null) {
        break missingId;
      }

      id = R.id.multi_tasking_progress_guideline;
      Guideline multiTaskingProgressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (multiTaskingProgressGuideline == null) {
        break missingId;
      }

      id = R.id.multi_tasking_progress_text_view;
      TextView multiTaskingProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiTaskingProgressTextView == null) {
        break missingId;
      }

      // The settings and title lookups sit between the multi-tasking and total rows, matching
      // their position in the constructor's parameter list.
      id = R.id.settings_frame_layout;
      FrameLayout settingsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsFrameLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.total_progress_constraint_layout;
      ConstraintLayout totalProgressConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalProgressConstraintLayout == null) {
        break missingId;
      }

      id = R.id.total_progress_label_text_view;
      TextView totalProgressLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalProgressLabelTextView == null) {
        break missingId;
      }

      id = R.id.total_progress_text_view;
      TextView totalProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalProgressTextView == null) {
        break missingId;
      }

      id = R.id.workout_streak_label_text_view;
      TextView workoutStreakLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutStreakLabelTextView == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-four children were
      // found.
      id = R.id.workout_streak_text_view;
      TextView workoutStreakTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutStreakTextView == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a FrameLayout,
      // even when every child was found.
      return new FragmentHomeProfileBinding((FrameLayout) rootView, headerPanelView,
          logicLabelTextView, logicProgressConstraintLayout, logicProgressGuideline,
          logicProgressTextView, mathLabelTextView, mathProgressConstraintLayout,
          mathProgressGuideline, mathProgressTextView, memoryLabelTextView,
          memoryProgressConstraintLayout, memoryProgressGuideline, memoryProgressTextView,
          multiTaskingLabelTextView, multiTaskingProgressConstraintLayout,
          multiTaskingProgressGuideline, multiTaskingProgressTextView, settingsFrameLayout,
          titleTextView, totalProgressConstraintLayout, totalProgressLabelTextView,
          totalProgressTextView, workoutStreakLabelTextView, workoutStreakTextView);
    }
    // This point is reached only through a break. getResourceName gives the full
    // package:type/entry form, for example a name ending in id/title_text_view, and throws
    // Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
