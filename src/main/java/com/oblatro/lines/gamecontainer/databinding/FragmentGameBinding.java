/*
 * Binds the game fragment layout, whose root FrameLayout is itself the game container, so no child
 * lookup is done and rootView and gameContainer are the same object.
 */
package com.oblatro.lines.gamecontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.gamecontainer.R;

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout gameContainer;

  private FragmentGameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout gameContainer) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, and a binding would be built with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout rootView2 = (FrameLayout) rootView;

    return new FragmentGameBinding(rootView2, rootView2);
  }
}
