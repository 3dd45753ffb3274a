/*
 * Wraps the progress dialog layout: a FrameLayout root holding one LottieAnimationView. bind
 * stores the root twice, once privately for getRoot and once as the public preloaderFrameLayout,
 * and throws if the animation view is missing.
 */
package com.oblatro.lines.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oblatro.lines.R;

public final class FragmentDialogProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout preloaderFrameLayout;

  @NonNull
  public final LottieAnimationView preloaderLottieAnimationView;

  private FragmentDialogProgressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout preloaderFrameLayout,
      @NonNull LottieAnimationView preloaderLottieAnimationView) {
    this.rootView = rootView;
    this.preloaderFrameLayout = preloaderFrameLayout;
    this.preloaderLottieAnimationView = preloaderLottieAnimationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned by the inflater and passed to bind.
    View root = inflater.inflate(R.layout.fragment_dialog_progress, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is first assigned, so a root of the wrong type throws
      // ClassCastException here instead of reaching the missing-view message below.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      // This is the only lookup, so it is the only ID a break can report.
      id = R.id.preloader_lottie_animation_view;
      LottieAnimationView preloaderLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (preloaderLottieAnimationView == null) {
        break missingId;
      }

      // The same FrameLayout is passed as both the root and preloaderFrameLayout.
      return new FragmentDialogProgressBinding((FrameLayout) rootView, rootFrameLayout,
          preloaderLottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
