/*
 * Binds the timer layout's views into typed fields once that layout has been inflated into a
 * caller's container. inflate adds the layout's views directly to the given parent and then binds
 * that parent, so getRoot returns the parent, not a separate layout root. bind resolves each of
 * the five views in a fixed order and constructs the binding only when all are present. When one
 * is missing, it throws with the name of the first id not found.
 */
package com.oblatro.lines.lines3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.oblatro.lines.lines3.R;
import com.oblatro.lines.lines3.puzzle.Lines3TimerCountdownView;

public final class ViewTimerBinding implements ViewBinding {
  /**
   * This is the container the views were inflated into, or whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvTimerHolder;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final Lines3TimerCountdownView tcvTimer;

  @NonNull
  public final MaterialTextView tvRemember;

  @NonNull
  public final MaterialTextView tvTime;

  /**
   * Private, so bind is its only caller, after all five lookups have succeeded.
   */
  private ViewTimerBinding(@NonNull View rootView, @NonNull CardView cvTimerHolder,
      @NonNull ImageView ivTimer, @NonNull Lines3TimerCountdownView tcvTimer,
      @NonNull MaterialTextView tvRemember, @NonNull MaterialTextView tvTime) {
    this.rootView = rootView;
    this.cvTimerHolder = cvTimerHolder;
    this.ivTimer = ivTimer;
    this.tcvTimer = tcvTimer;
    this.tvRemember = tvRemember;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this explicit test makes a null parent fail with the
    // message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it, so they can be found
    // from the parent.
    inflater.inflate(R.layout.view_timer, parent);
    // The parent is bound as the root, so its descendants, including any it held before, are
    // searched for the ids.
    return bind(parent);
  }

  @NonNull
  public static ViewTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup leaves this block with id naming the missing view. Example: without
    // tcvTimer, id is R.id.tcvTimer and the tvRemember and tvTime lookups never run.
    missingId: {
      id = R.id.cvTimerHolder;
      CardView cvTimerHolder = ViewBindings.findChildViewById(rootView, id);
      if (cvTimerHolder == null) {
        break missingId;
      }

      id = R.id.ivTimer;
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.tcvTimer;
      Lines3TimerCountdownView tcvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tcvTimer == null) {
        break missingId;
      }

      id = R.id.tvRemember;
      MaterialTextView tvRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvRemember == null) {
        break missingId;
      }

      id = R.id.tvTime;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View holding these descendants can be bound.
      return new ViewTimerBinding(rootView, cvTimerHolder, ivTimer, tcvTimer, tvRemember, tvTime);
    }
    // getResourceName turns the id into its package:type/name string for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
