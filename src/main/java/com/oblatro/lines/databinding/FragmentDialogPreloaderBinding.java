/*
 * Wraps the preloader dialog layout, whose root is a FrameLayout. bind requires two children, a
 * message TextView and a LottieAnimationView, and also exposes the root itself as
 * preloaderFrameLayout. A missing child makes bind throw a NullPointerException naming its ID.
 */
package com.oblatro.lines.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oblatro.lines.R;

public final class FragmentDialogPreloaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final FrameLayout preloaderFrameLayout;

  @NonNull
  public final LottieAnimationView preloaderLottieAnimationView;

  /**
   * preloaderFrameLayout and rootView hold the same FrameLayout whenever bind builds the instance.
   */
  private FragmentDialogPreloaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageTextView, @NonNull FrameLayout preloaderFrameLayout,
      @NonNull LottieAnimationView preloaderLottieAnimationView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.preloaderFrameLayout = preloaderFrameLayout;
    this.preloaderLottieAnimationView = preloaderLottieAnimationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPreloaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPreloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds layout parameters from parent without attaching, so the inflated root itself reaches
    // bind.
    View root = inflater.inflate(R.layout.fragment_dialog_preloader, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPreloaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, so the root is obtained by a
      // cast. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      id = R.id.preloader_lottie_animation_view;
      LottieAnimationView preloaderLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (preloaderLottieAnimationView == null) {
        break missingId;
      }

      // rootView and rootFrameLayout are the same object, passed twice.
      return new FragmentDialogPreloaderBinding((FrameLayout) rootView, messageTextView,
          rootFrameLayout, preloaderLottieAnimationView);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
