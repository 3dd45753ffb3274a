/*
 * Holds typed references to the views of the fragment_web_login_form layout: a continue
 * CustomButton, an email TextInputLayout and its TextInputEditText, and four TextViews for the
 * title, message, forgot-email and no-account text. The inflate overloads inflate the layout and
 * then pass the root to bind. bind can also wrap a view that is already inflated. bind resolves
 * the seven children in a fixed order and throws on the first one missing, so any instance it
 * returns has every field set.
 */
package com.oblatro.lines.webtoweb.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblatro.lines.ui.CustomButton;
import com.oblatro.lines.webtoweb.login.R;

public final class FragmentWebLoginFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton continueButton;

  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextView forgotEmailTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView noAccountTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private FragmentWebLoginFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton continueButton, @NonNull TextInputEditText emailTextInputEditText,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull TextView forgotEmailTextView,
      @NonNull TextView messageTextView, @NonNull TextView noAccountTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.forgotEmailTextView = forgotEmailTextView;
    this.messageTextView = messageTextView;
    this.noAccountTextView = noAccountTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebLoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached, and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false so the root view, not the parent, comes back.
    // The root is then added by hand if requested. A null parent combined with attachToParent true
    // makes addView fail.
    View root = inflater.inflate(R.layout.fragment_web_login_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebLoginFormBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps id set to the ID being looked up, so the single throw after it can
    // name whichever view was missing. The lookups run continue_button,
    // email_text_input_edit_text, email_text_input_layout, forgot_email_text_view,
    // message_text_view, no_account_text_view, title_text_view. If both the forgot-email and title
    // views are absent, only forgot_email_text_view is reported, because it is checked first.
    missingId: {
      id = R.id.continue_button;
      CustomButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.email_text_input_edit_text;
      TextInputEditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.email_text_input_layout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.forgot_email_text_view;
      TextView forgotEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotEmailTextView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      // message_text_view and title_text_view also appear in the outcome layout's binding. The
      // lookup only searches beneath rootView, so the shared IDs resolve to this layout's own
      // views.
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.no_account_text_view;
      TextView noAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (noAccountTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException even when all seven children exist.
      return new FragmentWebLoginFormBinding((ConstraintLayout) rootView, continueButton,
          emailTextInputEditText, emailTextInputLayout, forgotEmailTextView, messageTextView,
          noAccountTextView, titleTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // it throws instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
