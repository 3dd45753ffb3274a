/*
 * Gives typed access to the statistic header of the challenge home card: a stats view, a
 * RecyclerView and a title. inflate hands the new tree to bind, which finds the three ids in
 * order, throws on the first one missing, and passes them to the private constructor. getRoot
 * returns the ConstraintLayout root.
 */
package com.oblatro.lines.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.challenge.ChallengeStatsView;
import com.oblatro.lines.challenge.R;

public final class ItemChallengeHomeCardHeaderStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChallengeStatsView challengeStatsView;

  /**
   * Only the RecyclerView itself is held here. Whatever fills it must be attached by the code that
   * uses this binding.
   */
  @NonNull
  public final RecyclerView entityRecyclerView;

  @NonNull
  public final TextView titleTextView;

  private ItemChallengeHomeCardHeaderStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChallengeStatsView challengeStatsView, @NonNull RecyclerView entityRecyclerView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.challengeStatsView = challengeStatsView;
    this.entityRecyclerView = entityRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeHomeCardHeaderStatisticBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeHomeCardHeaderStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind gets the layout root and not the parent. Attaching then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_challenge_home_card_header_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeHomeCardHeaderStatisticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.challenge_stats_view;
      ChallengeStatsView challengeStatsView = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatsView == null) {
        break missingId;
      }

      id = R.id.entity_recycler_view;
      RecyclerView entityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (entityRecyclerView == null) {
        break missingId;
      }

      // title_text_view is also bound by the intro header. Each bind searches only its own
      // rootView, so the two headers never pick up each other's title.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown.
      return new ItemChallengeHomeCardHeaderStatisticBinding((ConstraintLayout) rootView,
          challengeStatsView, entityRecyclerView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
