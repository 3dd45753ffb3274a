/*
 * Holds typed references to the fragment_web_login layout: its ConstraintLayout root, a close
 * FrameLayout and a FragmentContainerView. Both inflate overloads inflate the layout and then call
 * bind, which can also wrap a view that was inflated elsewhere. bind looks up each child by ID and
 * throws if any is absent, so a constructed binding never holds a null view.
 */
package com.oblatro.lines.webtoweb.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.webtoweb.login.R;

public final class FragmentWebLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeFrameLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private FragmentWebLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeFrameLayout,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.closeFrameLayout = closeFrameLayout;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the root itself rather than the
    // parent, and the root is attached by hand below. parent must be non-null whenever
    // attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.fragment_web_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the ID that was not
    // found, so one error path covers both views. For example, if close_frame_layout is absent,
    // the exception names that resource.
    missingId: {
      id = R.id.close_frame_layout;
      FrameLayout closeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeFrameLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and binding any other view
      // type throws ClassCastException here.
      return new FragmentWebLoginBinding((ConstraintLayout) rootView, closeFrameLayout,
          fragmentContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
