/*
 * Binds the test console layout. inflate builds the view tree, and bind looks up eleven child
 * views by id and stores each in a public final field, so the fragment can use them without
 * further lookups. The lookups run in a fixed order inside a labeled block. The first null breaks
 * out, and that view's id is turned into its resource name for the exception message. The binding
 * is built only when every lookup succeeds, so a constructed instance never holds a null view.
 */
package com.oblatro.lines.testconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.testconsole.R;

public final class FragmentTestConsoleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot(); it is not looked
   * up by id.
   */
  private final ConstraintLayout rootView;

  public final Button addCoinsButton;

  public final FrameLayout backFrameLayout;

  public final TextView challengeInfoTextView;

  public final TextView coinBalanceTextView;

  public final Spinner coinCountSpinner;

  public final FrameLayout headerPanelView;

  public final Button skipChallengeDayPuzzlesButton;

  public final Button solveAllPuzzlesButton;

  public final TextView titleTextView;

  public final Button unlockAllPuzzlesButton;

  public final Button unlockGamesButton;

  /**
   * Private, so bind is the only way to obtain an instance, and every view has been checked for
   * null before this runs.
   */
  private FragmentTestConsoleBinding(ConstraintLayout rootView,
      Button addCoinsButton, FrameLayout backFrameLayout,
      TextView challengeInfoTextView, TextView coinBalanceTextView,
      Spinner coinCountSpinner, FrameLayout headerPanelView,
      Button skipChallengeDayPuzzlesButton, Button solveAllPuzzlesButton,
      TextView titleTextView, Button unlockAllPuzzlesButton,
      Button unlockGamesButton) {
    this.rootView = rootView;
    this.addCoinsButton = addCoinsButton;
    this.backFrameLayout = backFrameLayout;
    this.challengeInfoTextView = challengeInfoTextView;
    this.coinBalanceTextView = coinBalanceTextView;
    this.coinCountSpinner = coinCountSpinner;
    this.headerPanelView = headerPanelView;
    this.skipChallengeDayPuzzlesButton = skipChallengeDayPuzzlesButton;
    this.solveAllPuzzlesButton = solveAllPuzzlesButton;
    this.titleTextView = titleTextView;
    this.unlockAllPuzzlesButton = unlockAllPuzzlesButton;
    this.unlockGamesButton = unlockGamesButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTestConsoleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTestConsoleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; attaching happens below. parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_test_console, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTestConsoleBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Labeled block used as a forward jump: break missingId skips the return and lands on the
    // error path, with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.add_coins_button;
      // findChildViewById returns null when no descendant of rootView has the id. The result is
      // cast by type inference to the local's type, so a view of the wrong class fails with
      // ClassCastException rather than returning null.
      Button addCoinsButton = ViewBindings.findChildViewById(rootView, id);
      if (addCoinsButton == null) {
        break missingId;
      }

      id = R.id.back_frame_layout;
      FrameLayout backFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (backFrameLayout == null) {
        break missingId;
      }

      id = R.id.challenge_info_text_view;
      TextView challengeInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (challengeInfoTextView == null) {
        break missingId;
      }

      id = R.id.coin_balance_text_view;
      TextView coinBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinBalanceTextView == null) {
        break missingId;
      }

      id = R.id.coin_count_spinner;
      Spinner coinCountSpinner = ViewBindings.findChildViewById(rootView, id);
      // For example, if coin_count_spinner is absent, the first four lookups succeed, id is set to
      // R.id.coin_count_spinner, this check breaks out, and the message names that id.
      if (coinCountSpinner == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      FrameLayout headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.skip_challenge_day_puzzles_button;
      Button skipChallengeDayPuzzlesButton = ViewBindings.findChildViewById(rootView, id);
      if (skipChallengeDayPuzzlesButton == null) {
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

      // Reached only after all eleven checks pass. The root cast is unchecked, so a layout whose
      // root is not a ConstraintLayout fails here.
      return new FragmentTestConsoleBinding((ConstraintLayout) rootView, addCoinsButton,
          backFrameLayout, challengeInfoTextView, coinBalanceTextView, coinCountSpinner,
          headerPanelView, skipChallengeDayPuzzlesButton, solveAllPuzzlesButton, titleTextView,
          unlockAllPuzzlesButton, unlockGamesButton);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the missing view. getResourceName throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a layout missing any required view reaches callers as this
    // exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
