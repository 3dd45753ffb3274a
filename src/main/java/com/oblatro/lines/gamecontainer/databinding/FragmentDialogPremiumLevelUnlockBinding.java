/*
 * Wraps the premium-level-unlock dialog layout and exposes its views as public final fields.
 * inflate() inflates the layout detached, optionally adds it to the parent, and hands the root to
 * bind(). bind() looks up each required child by id and throws if one is absent, so a constructed
 * binding holds only views that were found. The root must be a ConstraintLayout, and it is
 * returned both by getRoot() and as rootConstraintLayout.
 */
package com.oblatro.lines.gamecontainer.databinding;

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

import com.oblatro.lines.gamecontainer.R;
import com.oblatro.lines.ui.CustomButton;

public final class FragmentDialogPremiumLevelUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton backToLevelsButton;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView logoImageView;

  /**
   * Same object as rootView, because bind() fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final CustomButton unlockButton;

  private FragmentDialogPremiumLevelUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton backToLevelsButton, @NonNull ImageView closeImageView,
      @NonNull TextView descriptionTextView, @NonNull ImageView logoImageView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull TextView titleTextView,
      @NonNull CustomButton unlockButton) {
    this.rootView = rootView;
    this.backToLevelsButton = backToLevelsButton;
    this.closeImageView = closeImageView;
    this.descriptionTextView = descriptionTextView;
    this.logoImageView = logoImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.titleTextView = titleTextView;
    this.unlockButton = unlockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPremiumLevelUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPremiumLevelUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind() needs, while the parent
    // still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_dialog_premium_level_unlock, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPremiumLevelUnlockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. id still holds
    // the id that failed, so the code after the block can name it.
    missingId: {
      id = R.id.back_to_levels_button;
      CustomButton backToLevelsButton = ViewBindings.findChildViewById(rootView, id);
      if (backToLevelsButton == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged, and it throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unlock_button;
      CustomButton unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      return new FragmentDialogPremiumLevelUnlockBinding((ConstraintLayout) rootView,
          backToLevelsButton, closeImageView, descriptionTextView, logoImageView,
          rootConstraintLayout, titleTextView, unlockButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing unlock
    // button yields a message ending in id/unlock_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
