/*
 * Binds the unlock-all-games layout and exposes its eight children as typed, non-null fields: five
 * price and feature text views, the press panel, the image and the unlock label. inflate loads
 * layout_unlock_all_games and passes the root to bind. bind can also be called directly on a root
 * view that was inflated some other way. The object is built only after all eight lookups succeed,
 * so no field can be left null. The root must be a ConstraintLayout, because both getRoot and the
 * constructor store it as one.
 */
package com.oblatro.lines.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.oblatro.lines.shop.R;

public final class LayoutUnlockAllGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView adsFreeTextView;

  @NonNull
  public final MaterialTextView hintsTextView;

  @NonNull
  public final MaterialTextView plusAdsTextView;

  @NonNull
  public final MaterialTextView plusHintsTextView;

  @NonNull
  public final MaterialTextView priceTextView;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View unlockColorPressPanelView;

  @NonNull
  public final ImageView unlockImageView;

  @NonNull
  public final MaterialTextView unlockTextView;

  private LayoutUnlockAllGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView adsFreeTextView, @NonNull MaterialTextView hintsTextView,
      @NonNull MaterialTextView plusAdsTextView, @NonNull MaterialTextView plusHintsTextView,
      @NonNull MaterialTextView priceTextView, @NonNull View unlockColorPressPanelView,
      @NonNull ImageView unlockImageView, @NonNull MaterialTextView unlockTextView) {
    this.rootView = rootView;
    this.adsFreeTextView = adsFreeTextView;
    this.hintsTextView = hintsTextView;
    this.plusAdsTextView = plusAdsTextView;
    this.plusHintsTextView = plusHintsTextView;
    this.priceTextView = priceTextView;
    this.unlockColorPressPanelView = unlockColorPressPanelView;
    this.unlockImageView = unlockImageView;
    this.unlockTextView = unlockTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnlockAllGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnlockAllGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating rather than passed to the inflater, so the
    // root, not the parent, is what reaches bind; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_unlock_all_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnlockAllGamesBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and each sets id first, so a break leaves id on the failing
    // child. For example, if every child except price_text_view is present, the first four lookups
    // succeed, id stays at R.id.price_text_view, and the message names that resource.
    missingId: {
      id = R.id.ads_free_text_view;
      // The lookup searches below rootView; a view of another type under this id fails with a
      // ClassCastException at this assignment rather than taking the missing-view path.
      MaterialTextView adsFreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (adsFreeTextView == null) {
        break missingId;
      }

      id = R.id.hints_text_view;
      MaterialTextView hintsTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintsTextView == null) {
        break missingId;
      }

      id = R.id.plus_ads_text_view;
      MaterialTextView plusAdsTextView = ViewBindings.findChildViewById(rootView, id);
      if (plusAdsTextView == null) {
        break missingId;
      }

      id = R.id.plus_hints_text_view;
      MaterialTextView plusHintsTextView = ViewBindings.findChildViewById(rootView, id);
      if (plusHintsTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      MaterialTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.unlock_color_press_panel_view;
      View unlockColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (unlockColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.unlock_image_view;
      ImageView unlockImageView = ViewBindings.findChildViewById(rootView, id);
      if (unlockImageView == null) {
        break missingId;
      }

      id = R.id.unlock_text_view;
      MaterialTextView unlockTextView = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextView == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast throws if the root is not a
      // ConstraintLayout.
      return new LayoutUnlockAllGamesBinding((ConstraintLayout) rootView, adsFreeTextView,
          hintsTextView, plusAdsTextView, plusHintsTextView, priceTextView,
          unlockColorPressPanelView, unlockImageView, unlockTextView);
    }
    // Runs only after a break, turning the id left by the failed step into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
