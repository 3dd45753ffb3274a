/*
 * Binds the timer view's children, a remember label, a time label and a timer image, into typed
 * fields. inflate adds the view_timer layout's contents directly into the given parent, and bind
 * then treats that parent as the root, so getRoot returns the parent itself rather than a
 * separately inflated view. bind throws if any of the three children cannot be found.
 */
package com.oblatro.lines.game.lines3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.lines3.R;

public final class ViewTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView rememberTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final ImageView timerImageView;

  private ViewTimerBinding(@NonNull View rootView, @NonNull TextView rememberTextView,
      @NonNull TextView timeTextView, @NonNull ImageView timerImageView) {
    this.rootView = rootView;
    this.rememberTextView = rememberTextView;
    this.timeTextView = timeTextView;
    this.timerImageView = timerImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation: a null parent is reported as a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the inflated views to it, which is
    // why the parent, not the return value, is handed to bind.
    inflater.inflate(R.layout.view_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTimerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.remember_text_view;
      TextView rememberTextView = ViewBindings.findChildViewById(rootView, id);
      if (rememberTextView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.timer_image_view;
      ImageView timerImageView = ViewBindings.findChildViewById(rootView, id);
      if (timerImageView == null) {
        break missingId;
      }

      return new ViewTimerBinding(rootView, rememberTextView, timeTextView, timerImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
