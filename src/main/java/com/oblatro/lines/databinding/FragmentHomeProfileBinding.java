/*
 * Holds typed references to the views of the home profile layout, so callers reach its buttons,
 * text views and progress sections without repeating lookups. Every instance comes from bind. The
 * one-argument inflate passes a null parent to the three-argument inflate. That overload inflates
 * R.layout.fragment_home_profile, attaches the result only when asked, and hands it to bind. bind
 * resolves 25 child views by id in a fixed order and passes them with the root to the private
 * constructor, or throws if any one is absent, so a partly filled instance is never returned.
 */
package com.oblatro.lines.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.R;
import com.oblatro.lines.view.HeaderPanelView;

/**
 * Every public view field is final and is set only by the private constructor. Only bind calls
 * that constructor, after each lookup has succeeded, so every field of an existing instance refers
 * to a view found under the inflated root.
 */
public final class FragmentHomeProfileBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed through getRoot. bind casts it to
   * FrameLayout, so the layout's top view must be a FrameLayout or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addCoinsButton;

  /**
   * Typed as the project's own HeaderPanelView, so the view with id header_panel_view must be that
   * class or a subclass. Any other class fails the assignment in bind with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final HeaderPanelView headerPanelView;

  @NonNull
  public final ConstraintLayout logicProgressConstraintLayout;

  /**
   * Each progress section (logic, math, memory, multi tasking) contributes three fields: a
   * ConstraintLayout, a Guideline and a TextView. bind requires all twelve.
   */
  @NonNull
  public final Guideline logicProgressGuideline;

  @NonNull
  public final TextView logicProgressTextView;

  @NonNull
  public final ConstraintLayout mathProgressConstraintLayout;

  @NonNull
  public final Guideline mathProgressGuideline;

  @NonNull
  public final TextView mathProgressTextView;

  @NonNull
  public final ConstraintLayout memoryProgressConstraintLayout;

  @NonNull
  public final Guideline memoryProgressGuideline;

  @NonNull
  public final TextView memoryProgressTextView;

  @NonNull
  public final ConstraintLayout multiTaskingProgressConstraintLayout;

  @NonNull
  public final Guideline multiTaskingProgressGuideline;

  @NonNull
  public final TextView multiTaskingProgressTextView;

  @NonNull
  public final TextView myProgressLabelTextView;

  @NonNull
  public final FrameLayout settingsFrameLayout;

  @NonNull
  public final Button solveAllPuzzlesButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout totalProgressConstraintLayout;

  @NonNull
  public final TextView totalProgressLabelTextView;

  @NonNull
  public final TextView totalProgressTextView;

  @NonNull
  public final Button unlockAllPuzzlesButton;

  @NonNull
  public final Button unlockGamesButton;

  @NonNull
  public final TextView workoutStreakLabelTextView;

  @NonNull
  public final TextView workoutStreakTextView;

  /**
   * Reachable only from bind and stores each argument unchanged. The argument order must match the
   * order bind passes them in: many neighbouring parameters share a type, so a swap would still
   * compile and bind the wrong view.
   */
  private FragmentHomeProfileBinding(@NonNull FrameLayout rootView, @NonNull Button addCoinsButton,
      @NonNull HeaderPanelView headerPanelView,
      @NonNull ConstraintLayout logicProgressConstraintLayout,
      @NonNull Guideline logicProgressGuideline, @NonNull TextView logicProgressTextView,
      @NonNull ConstraintLayout mathProgressConstraintLayout,
      @NonNull Guideline mathProgressGuideline, @NonNull TextView mathProgressTextView,
      @NonNull ConstraintLayout memoryProgressConstraintLayout,
      @NonNull Guideline memoryProgressGuideline, @NonNull TextView memoryProgressTextView,
      @NonNull ConstraintLayout multiTaskingProgressConstraintLayout,
      @NonNull Guideline multiTaskingProgressGuideline,
      @NonNull TextView multiTaskingProgressTextView, @NonNull TextView myProgressLabelTextView,
      @NonNull FrameLayout settingsFrameLayout, @NonNull Button solveAllPuzzlesButton,
      @NonNull TextView titleTextView, @NonNull ConstraintLayout totalProgressConstraintLayout,
      @NonNull TextView totalProgressLabelTextView, @NonNull TextView totalProgressTextView,
      @NonNull Button unlockAllPuzzlesButton, @NonNull Button unlockGamesButton,
      @NonNull TextView workoutStreakLabelTextView, @NonNull TextView workoutStreakTextView) {
    this.rootView = rootView;
    this.addCoinsButton = addCoinsButton;
    this.headerPanelView = headerPanelView;
    this.logicProgressConstraintLayout = logicProgressConstraintLayout;
    this.logicProgressGuideline = logicProgressGuideline;
    this.logicProgressTextView = logicProgressTextView;
    this.mathProgressConstraintLayout = mathProgressConstraintLayout;
    this.mathProgressGuideline = mathProgressGuideline;
    this.mathProgressTextView = mathProgressTextView;
    this.memoryProgressConstraintLayout = memoryProgressConstraintLayout;
    this.memoryProgressGuideline = memoryProgressGuideline;
    this.memoryProgressTextView = memoryProgressTextView;
    this.multiTaskingProgressConstraintLayout = multiTaskingProgressConstraintLayout;
    this.multiTaskingProgressGuideline = multiTaskingProgressGuideline;
    this.multiTaskingProgressTextView = multiTaskingProgressTextView;
    this.myProgressLabelTextView = myProgressLabelTextView;
    this.settingsFrameLayout = settingsFrameLayout;
    this.solveAllPuzzlesButton = solveAllPuzzlesButton;
    this.titleTextView = titleTextView;
    this.totalProgressConstraintLayout = totalProgressConstraintLayout;
    this.totalProgressLabelTextView = totalProgressLabelTextView;
    this.totalProgressTextView = totalProgressTextView;
    this.unlockAllPuzzlesButton = unlockAllPuzzlesButton;
    this.unlockGamesButton = unlockGamesButton;
    this.workoutStreakLabelTextView = workoutStreakLabelTextView;
    this.workoutStreakTextView = workoutStreakTextView;
  }

  /**
   * Returns the same FrameLayout on every call, which is the root that inflate created or that was
   * passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, the root gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static FragmentHomeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachment is requested. The parent, if given, only
    // supplies layout params, and inflate then returns the layout's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_home_profile, parent, false);
    if (attachToParent) {
      // Attachment happens here, after inflation. A null parent together with attachToParent true
      // reaches this line and throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, not only those built by inflate. Each of the
   * 25 lookups searches the hierarchy under rootView.
   */
  @NonNull
  public static FragmentHomeProfileBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first absent id, so only that one is
      // reported. For example, if settings_frame_layout and title_text_view were both absent, id
      // would still hold R.id.settings_frame_layout when the block is left, and the message would
      // name it.
      id = R.id.add_coins_button;
      Button addCoinsButton = ViewBindings.findChildViewById(rootView, id);
      if (addCoinsButton == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      HeaderPanelView headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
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

      id = R.id.my_progress_label_text_view;
      TextView myProgressLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (myProgressLabelTextView == null) {
        break missingId;
      }

      id = R.id.settings_frame_layout;
      FrameLayout settingsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsFrameLayout == null) {
        break missingId;
      }

      id = R.id.solve_all_puzzles_button;
      Button solveAllPuzzlesButton = ViewBindings.findChildViewById(rootView, id);
      if (solveAllPuzzlesButton == null) {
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

      id = R.id.unlock_all_puzzles_button;
      Button unlockAllPuzzlesButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockAllPuzzlesButton == null) {
        break missingId;
      }

      id = R.id.unlock_games_button;
      Button unlockGamesButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockGamesButton == null) {
        break missingId;
      }

      id = R.id.workout_streak_label_text_view;
      TextView workoutStreakLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutStreakLabelTextView == null) {
        break missingId;
      }

      id = R.id.workout_streak_text_view;
      TextView workoutStreakTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutStreakTextView == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. This cast is the only check on the root's own
      // type.
      return new FragmentHomeProfileBinding((FrameLayout) rootView, addCoinsButton, headerPanelView,
          logicProgressConstraintLayout, logicProgressGuideline, logicProgressTextView,
          mathProgressConstraintLayout, mathProgressGuideline, mathProgressTextView,
          memoryProgressConstraintLayout, memoryProgressGuideline, memoryProgressTextView,
          multiTaskingProgressConstraintLayout, multiTaskingProgressGuideline,
          multiTaskingProgressTextView, myProgressLabelTextView, settingsFrameLayout,
          solveAllPuzzlesButton, titleTextView, totalProgressConstraintLayout,
          totalProgressLabelTextView, totalProgressTextView, unlockAllPuzzlesButton,
          unlockGamesButton, workoutStreakLabelTextView, workoutStreakTextView);
    }
    // Turns the numeric id kept from the failed step into its full resource name, of the form
    // package:id/name, so the message points to the exact entry. This local variable shares the
    // name missingId with the label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, and no binding is produced for a layout
    // that lacks any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
