/*
 * Binds the fragment_intro layout to typed references. inflate creates the view tree and hands it
 * to bind, which looks up each required child by id and then either builds the binding or throws,
 * naming the first id it could not find. The root and thirteen child views are held in final
 * fields, so callers reach them without repeated lookups. The root must be a ConstraintLayout.
 */
package com.oblatro.lines.onboarding.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.onboarding.questionnaire.R;
import com.oblatro.lines.ui.CustomButton;

public final class FragmentIntroBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerPanelView;

  /**
   * index1ImageView through index3ImageView come from three separate ids; none of them is
   * optional, so a layout that lacks one fails in bind.
   */
  @NonNull
  public final ImageView index1ImageView;

  @NonNull
  public final ImageView index2ImageView;

  @NonNull
  public final ImageView index3ImageView;

  @NonNull
  public final LinearLayout indexLinearLayout;

  @NonNull
  public final View indexPanelView;

  @NonNull
  public final CustomButton nextButton;

  @NonNull
  public final ImageView slideImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView webToWebLogin1TextView;

  @NonNull
  public final TextView webToWebLogin2TextView;

  @NonNull
  public final ImageView webToWebLoginImageView;

  @NonNull
  public final LinearLayout webToWebLoginLinearLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentIntroBinding(@NonNull ConstraintLayout rootView, @NonNull View headerPanelView,
      @NonNull ImageView index1ImageView, @NonNull ImageView index2ImageView,
      @NonNull ImageView index3ImageView, @NonNull LinearLayout indexLinearLayout,
      @NonNull View indexPanelView, @NonNull CustomButton nextButton,
      @NonNull ImageView slideImageView, @NonNull TextView titleTextView,
      @NonNull TextView webToWebLogin1TextView, @NonNull TextView webToWebLogin2TextView,
      @NonNull ImageView webToWebLoginImageView,
      @NonNull LinearLayout webToWebLoginLinearLayout) {
    this.rootView = rootView;
    this.headerPanelView = headerPanelView;
    this.index1ImageView = index1ImageView;
    this.index2ImageView = index2ImageView;
    this.index3ImageView = index3ImageView;
    this.indexLinearLayout = indexLinearLayout;
    this.indexPanelView = indexPanelView;
    this.nextButton = nextButton;
    this.slideImageView = slideImageView;
    this.titleTextView = titleTextView;
    this.webToWebLogin1TextView = webToWebLogin1TextView;
    this.webToWebLogin2TextView = webToWebLogin2TextView;
    this.webToWebLoginImageView = webToWebLoginImageView;
    this.webToWebLoginLinearLayout = webToWebLoginLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false. The inflater can still build layout
    // params from it, attaching stays under the flag below, and the call returns the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view. The
    // checks run in a fixed order starting at header_panel_view, so when several views are absent
    // only the first one is reported.
    missingId: {
      id = R.id.header_panel_view;
      // findChildViewById searches below rootView, and a null result means the layout has no such
      // child.
      View headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.index_1_image_view;
      ImageView index1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (index1ImageView == null) {
        break missingId;
      }

      id = R.id.index_2_image_view;
      ImageView index2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (index2ImageView == null) {
        break missingId;
      }

      id = R.id.index_3_image_view;
      ImageView index3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (index3ImageView == null) {
        break missingId;
      }

      id = R.id.index_linear_layout;
      LinearLayout indexLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexLinearLayout == null) {
        break missingId;
      }

      id = R.id.index_panel_view;
      View indexPanelView = ViewBindings.findChildViewById(rootView, id);
      if (indexPanelView == null) {
        break missingId;
      }

      id = R.id.next_button;
      // The lookup is generic, so a view found under next_button that is not a CustomButton fails
      // with ClassCastException here instead of returning null.
      CustomButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.slide_image_view;
      ImageView slideImageView = ViewBindings.findChildViewById(rootView, id);
      if (slideImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.web_to_web_login_1_text_view;
      TextView webToWebLogin1TextView = ViewBindings.findChildViewById(rootView, id);
      if (webToWebLogin1TextView == null) {
        break missingId;
      }

      id = R.id.web_to_web_login_2_text_view;
      TextView webToWebLogin2TextView = ViewBindings.findChildViewById(rootView, id);
      if (webToWebLogin2TextView == null) {
        break missingId;
      }

      id = R.id.web_to_web_login_image_view;
      ImageView webToWebLoginImageView = ViewBindings.findChildViewById(rootView, id);
      if (webToWebLoginImageView == null) {
        break missingId;
      }

      id = R.id.web_to_web_login_linear_layout;
      LinearLayout webToWebLoginLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (webToWebLoginLinearLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentIntroBinding((ConstraintLayout) rootView, headerPanelView, index1ImageView,
          index2ImageView, index3ImageView, indexLinearLayout, indexPanelView, nextButton,
          slideImageView, titleTextView, webToWebLogin1TextView, webToWebLogin2TextView,
          webToWebLoginImageView, webToWebLoginLinearLayout);
    }
    // Example: if every lookup succeeds up to next_button and that one is missing, id holds
    // R.id.next_button and the message reads Missing required view with ID: followed by
    // package:id/next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
