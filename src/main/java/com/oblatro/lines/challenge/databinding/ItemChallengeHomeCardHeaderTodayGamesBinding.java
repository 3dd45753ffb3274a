/*
 * Gives typed access to the today-games header, which holds one text view inside a FrameLayout
 * root. inflate passes the new tree to bind, which requires that single id and then builds the
 * instance through the private constructor.
 */
package com.oblatro.lines.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.challenge.R;

public final class ItemChallengeHomeCardHeaderTodayGamesBinding implements ViewBinding {
  /**
   * Unlike the other card headers, the root here is a FrameLayout, and getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView todoTextView;

  private ItemChallengeHomeCardHeaderTodayGamesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView todoTextView) {
    this.rootView = rootView;
    this.todoTextView = todoTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeHomeCardHeaderTodayGamesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeHomeCardHeaderTodayGamesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_challenge_home_card_header_today_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeHomeCardHeaderTodayGamesBinding bind(@NonNull View rootView) {
    // With only one required view there is nothing to skip, so a plain if replaces the labeled
    // block. A missing id throws immediately with its resource name.
    int id = R.id.todo_text_view;
    TextView todoTextView = ViewBindings.findChildViewById(rootView, id);
    if (todoTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    return new ItemChallengeHomeCardHeaderTodayGamesBinding((FrameLayout) rootView, todoTextView);
  }
}
