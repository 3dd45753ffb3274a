/*
 * Binds a check box view made of a background image, a check icon and a value text. It inflates
 * the layout straight into a caller-supplied parent and then finds those three children inside
 * that parent. Unlike the fragment bindings, the root here is the parent itself, so getRoot
 * returns the container passed in rather than a newly inflated view.
 */
package com.oblatro.lines.onboarding.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.onboarding.questionnaire.R;

public final class ViewQuestionnaireCheckBoxBinding implements ViewBinding {
  /**
   * Typed only as View because bind accepts any root and never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView checkIconImageView;

  @NonNull
  public final TextView valueTextView;

  private ViewQuestionnaireCheckBoxBinding(@NonNull View rootView,
      @NonNull ImageView backgroundImageView, @NonNull ImageView checkIconImageView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.checkIconImageView = checkIconImageView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionnaireCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the required parent before inflating, since the inflated views are added to it and
    // later looked up in it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated content to parent, which is why bind then
    // searches parent for the children.
    inflater.inflate(R.layout.view_questionnaire_check_box, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQuestionnaireCheckBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.check_icon_image_view;
      ImageView checkIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkIconImageView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new ViewQuestionnaireCheckBoxBinding(rootView, backgroundImageView, checkIconImageView,
          valueTextView);
    }
    // Reached only through a break, so id names the first of the three children that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
