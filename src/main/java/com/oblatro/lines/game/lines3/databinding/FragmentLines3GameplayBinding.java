package com.oblatro.lines.game.lines3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.lines3.R;
import com.oblatro.lines.game.lines3.engine.MoveCountView;
import com.oblatro.lines.game.lines3.engine.PuzzleView;
import com.oblatro.lines.game.lines3.engine.TimerView;

public final class FragmentLines3GameplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MoveCountView moveCountView;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final TimerView timerView;

  private FragmentLines3GameplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoveCountView moveCountView, @NonNull PuzzleView puzzleView,
      @NonNull TimerView timerView) {
    this.rootView = rootView;
    this.moveCountView = moveCountView;
    this.puzzleView = puzzleView;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLines3GameplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLines3GameplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach here, so it returns the layout's own root rather than
    // the parent, and attaching is done by hand below. If attachToParent is true, parent must not
    // be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_lines_3_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLines3GameplayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.move_count_view;
      MoveCountView moveCountView = ViewBindings.findChildViewById(rootView, id);
      if (moveCountView == null) {
        break missingId;
      }

      id = R.id.puzzle_view;
      PuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.timer_view;
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentLines3GameplayBinding((ConstraintLayout) rootView, moveCountView,
          puzzleView, timerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
