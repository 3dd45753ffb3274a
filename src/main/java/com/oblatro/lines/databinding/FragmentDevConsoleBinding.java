/*
 * Binds fragment_dev_console, whose ConstraintLayout root holds a back FrameLayout, a
 * HeaderPanelView, a title TextView and a daily-reward Button, and exposes each as a final field.
 * Binding is all or nothing: inflate builds the tree, bind resolves the four ids in turn, and an
 * instance is created only when every lookup succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.HeaderPanelView;
import com.oblatro.lines.R;

public final class FragmentDevConsoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backFrameLayout;

  @NonNull
  public final HeaderPanelView headerPanelView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button triggerDailyRewardButton;

  private FragmentDevConsoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFrameLayout, @NonNull HeaderPanelView headerPanelView,
      @NonNull TextView titleTextView, @NonNull Button triggerDailyRewardButton) {
    this.rootView = rootView;
    this.backFrameLayout = backFrameLayout;
    this.headerPanelView = headerPanelView;
    this.titleTextView = titleTextView;
    this.triggerDailyRewardButton = triggerDailyRewardButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params fitted to it. Attaching, if wanted,
    // happens through addView below, so the return value stays the root and not the parent.
    View root = inflater.inflate(R.layout.fragment_dev_console, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevConsoleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.back_frame_layout;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // but of another type throws ClassCastException instead of breaking out.
      FrameLayout backFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (backFrameLayout == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      HeaderPanelView headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      // The lookup searches only this root's subtree, so a title_text_view id used in another
      // layout does not clash with this one.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.trigger_daily_reward_button;
      Button triggerDailyRewardButton = ViewBindings.findChildViewById(rootView, id);
      if (triggerDailyRewardButton == null) {
        break missingId;
      }

      return new FragmentDevConsoleBinding((ConstraintLayout) rootView, backFrameLayout,
          headerPanelView, titleTextView, triggerDailyRewardButton);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
