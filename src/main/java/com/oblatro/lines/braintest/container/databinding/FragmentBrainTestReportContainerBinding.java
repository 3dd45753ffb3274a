/*
 * Binds the views of the brain-test report container layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads expand the layout resource and pass its root to
 * bind. bind looks up six child views by ID in a fixed order and builds the binding only when all
 * six are found. If a lookup fails, bind throws, naming the resource of the first missing ID. The
 * root must be a ConstraintLayout because bind casts to it, and getRoot returns that same view.
 */
package com.oblatro.lines.braintest.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.braintest.container.R;
import com.oblatro.lines.ui.CustomButton;

public final class FragmentBrainTestReportContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeFrameLayout;

  @NonNull
  public final View headerDelimiterView;

  @NonNull
  public final View headerPanelView;

  @NonNull
  public final CustomButton nextButton;

  @NonNull
  public final FrameLayout reportContainerFrameLayout;

  @NonNull
  public final TextView titleTextView;

  private FragmentBrainTestReportContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeFrameLayout, @NonNull View headerDelimiterView,
      @NonNull View headerPanelView, @NonNull CustomButton nextButton,
      @NonNull FrameLayout reportContainerFrameLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeFrameLayout = closeFrameLayout;
    this.headerDelimiterView = headerDelimiterView;
    this.headerPanelView = headerPanelView;
    this.nextButton = nextButton;
    this.reportContainerFrameLayout = reportContainerFrameLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrainTestReportContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the returned view detached, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrainTestReportContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so the binding always wraps
    // the layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_brain_test_report_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrainTestReportContainerBinding bind(@NonNull View rootView) {
    // Holds the last ID looked up, so after a break it names the view that was not found.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. Reaching
    // the return means all six views were found.
    missingId: {
      id = R.id.close_frame_layout;
      FrameLayout closeFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeFrameLayout == null) {
        break missingId;
      }

      id = R.id.header_delimiter_view;
      View headerDelimiterView = ViewBindings.findChildViewById(rootView, id);
      if (headerDelimiterView == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      View headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.next_button;
      CustomButton nextButton = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.report_container_frame_layout;
      FrameLayout reportContainerFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (reportContainerFrameLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new FragmentBrainTestReportContainerBinding((ConstraintLayout) rootView,
          closeFrameLayout, headerDelimiterView, headerPanelView, nextButton,
          reportContainerFrameLayout, titleTextView);
    }
    // Turns the numeric ID into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
