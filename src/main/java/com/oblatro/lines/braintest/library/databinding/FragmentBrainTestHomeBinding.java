/*
 * Binds the brain test home layout. It inflates fragment_brain_test_home and keeps typed
 * references to its ConstraintLayout root, the recycler view and the top and bottom fader views.
 * inflate always inflates without attaching, and adds the root to the parent only when asked. It
 * then hands off to bind, which resolves the three children and throws if any is absent.
 */
package com.oblatro.lines.braintest.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.braintest.library.R;

public final class FragmentBrainTestHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomFaderView;

  @NonNull
  public final RecyclerView brainTestsRecyclerView;

  @NonNull
  public final View topFaderView;

  /**
   * Private, so instances come only from bind, which has already checked that every reference is
   * non-null.
   */
  private FragmentBrainTestHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomFaderView, @NonNull RecyclerView brainTestsRecyclerView,
      @NonNull View topFaderView) {
    this.rootView = rootView;
    this.bottomFaderView = bottomFaderView;
    this.brainTestsRecyclerView = brainTestsRecyclerView;
    this.topFaderView = topFaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrainTestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrainTestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the layout params still come from parent
    // when one is given. The add happens only on request.
    View root = inflater.inflate(R.layout.fragment_brain_test_home, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The one-argument inflate passes false, so it
      // never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrainTestHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_fader_view;
      View bottomFaderView = ViewBindings.findChildViewById(rootView, id);
      if (bottomFaderView == null) {
        break missingId;
      }

      id = R.id.brain_tests_recycler_view;
      // findChildViewById is generic, so a view with this ID that is not a RecyclerView fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      RecyclerView brainTestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brainTestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_fader_view;
      View topFaderView = ViewBindings.findChildViewById(rootView, id);
      if (topFaderView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentBrainTestHomeBinding((ConstraintLayout) rootView, bottomFaderView,
          brainTestsRecyclerView, topFaderView);
    }
    // getResourceName turns the failing numeric ID into its full resource name, in the form
    // package:id/top_fader_view, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
