/*
 * Wraps the developer console layout with typed references to its back frame, header panel, title
 * text and daily-reward trigger button. Both inflate overloads end in bind, which also works on a
 * view already inflated from that layout. Each field is final and fixed at construction, so an
 * instance keeps pointing at the views found when bind ran.
 */
package com.oblatro.lines.devconsole.databinding;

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

import com.oblatro.lines.devconsole.R;

public final class FragmentDevConsoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backFrameLayout;

  @NonNull
  public final FrameLayout headerPanelView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button triggerDailyRewardButton;

  private FragmentDevConsoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFrameLayout, @NonNull FrameLayout headerPanelView,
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
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout itself for bind; attaching is
    // done separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dev_console, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevConsoleBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order back frame, header panel, title, trigger button, and the first
    // missing view stops the block; if the header and trigger button are both absent, only the
    // header is reported.
    missingId: {
      id = R.id.back_frame_layout;
      FrameLayout backFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (backFrameLayout == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      FrameLayout headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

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

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentDevConsoleBinding((ConstraintLayout) rootView, backFrameLayout,
          headerPanelView, titleTextView, triggerDailyRewardButton);
    }
    // id still holds the failed lookup, so its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
