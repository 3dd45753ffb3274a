/*
 * Holds typed references to the views of the fragment_web_login_outcome layout: a continue
 * CustomButton, an icon ImageView, and title and message TextViews under a ConstraintLayout root.
 * Both inflate overloads finish in bind, which can also wrap a view that is already inflated. bind
 * finds the four children by ID in a set order and throws on the first one that is absent, so any
 * binding it returns has all views set.
 */
package com.oblatro.lines.webtoweb.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.ui.CustomButton;
import com.oblatro.lines.webtoweb.login.R;

public final class FragmentWebLoginOutcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton continueButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The private constructor leaves bind as the only way to create a binding, which is what
   * guarantees the non-null fields.
   */
  private FragmentWebLoginOutcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton continueButton, @NonNull ImageView iconImageView,
      @NonNull TextView messageTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.iconImageView = iconImageView;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebLoginOutcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebLoginOutcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the root itself, which is then added to parent
    // by hand when attachToParent is true. parent must be non-null in that case or addView fails.
    View root = inflater.inflate(R.layout.fragment_web_login_outcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebLoginOutcomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress when a break happens, so the one exception
    // below names the missing view. For example, if continue_button is found but icon_image_view
    // is not, id is R.id.icon_image_view, and the message and title lookups never run.
    missingId: {
      id = R.id.continue_button;
      CustomButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // Lookups search only beneath rootView, so this title_text_view resolves within this layout
      // even though the form layout uses the same ID.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and binding a view of another type throws
      // ClassCastException at this cast.
      return new FragmentWebLoginOutcomeBinding((ConstraintLayout) rootView, continueButton,
          iconImageView, messageTextView, titleTextView);
    }
    // The missing ID is converted to its resource name for the message, and getResourceName itself
    // throws if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
