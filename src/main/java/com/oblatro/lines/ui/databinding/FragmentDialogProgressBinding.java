/*
 * Wraps the fragment_dialog_progress layout, a FrameLayout root containing a LottieAnimationView,
 * in typed fields. Both inflate overloads create the view tree and pass it to bind. bind can also
 * be called alone on a tree inflated elsewhere, and it returns a binding only if the animation
 * view is found.
 */
package com.oblatro.lines.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oblatro.lines.ui.R;

public final class FragmentDialogProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself and passes it for both.
   */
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
    // Passing parent with false lets the inflater derive the root's layout params from it without
    // attaching it; attaching happens below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    FrameLayout preloaderFrameLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.preloader_lottie_animation_view;
      LottieAnimationView preloaderLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (preloaderLottieAnimationView == null) {
        break missingId;
      }

      return new FragmentDialogProgressBinding((FrameLayout) rootView, preloaderFrameLayout,
          preloaderLottieAnimationView);
    }
    // id still holds the id of the lookup that failed; getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
