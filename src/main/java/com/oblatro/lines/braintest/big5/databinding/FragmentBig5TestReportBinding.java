/*
 * Binds the report layout, whose only view is a RecyclerView that acts as both root and list. bind
 * checks for null, casts once and stores the same object in both fields, with no child lookup.
 * Both inflate overloads pass the inflated root to bind.
 */
package com.oblatro.lines.braintest.big5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.braintest.big5.R;

public final class FragmentBig5TestReportBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView reportRecyclerView;

  private FragmentBig5TestReportBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView reportRecyclerView) {
    this.rootView = rootView;
    // The same instance as rootView, so code may use either name.
    this.reportRecyclerView = reportRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBig5TestReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBig5TestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_big_5_test_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBig5TestReportBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through both casts silently and give a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view type.
    RecyclerView reportRecyclerView = (RecyclerView) rootView;

    return new FragmentBig5TestReportBinding((RecyclerView) rootView, reportRecyclerView);
  }
}
