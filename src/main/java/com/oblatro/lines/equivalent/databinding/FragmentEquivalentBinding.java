/*
 * Wraps the fragment_equivalent layout, whose root FrameLayout is also its only exposed view.
 * inflate builds the view tree and passes it to bind, which wraps the root without looking up any
 * child ids.
 */
package com.oblatro.lines.equivalent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.equivalent.R;

public final class FragmentEquivalentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both, so
   * getRoot() and gameContainer are interchangeable.
   */
  @NonNull
  public final FrameLayout gameContainer;

  private FragmentEquivalentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout gameContainer) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquivalentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquivalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only supplies layout params and attaching is
    // done by hand below. If attachToParent is true and parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.fragment_equivalent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquivalentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout gameContainer = (FrameLayout) rootView;

    return new FragmentEquivalentBinding((FrameLayout) rootView, gameContainer);
  }
}
