/*
 * Wraps the layout_unlock_all_games layout and exposes eight required children: five text views,
 * an image, and a ColorPressPanelView. Both inflate overloads end in bind, which checks every
 * child before constructing the instance. The result is either a binding whose fields are all
 * non-null or an exception naming the first missing id. Unlike the coin-pack and rewarded
 * bindings, it keeps no separate field for the root beyond rootView.
 */
package com.oblatro.lines.purchase.databinding;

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
import com.oblatro.lines.purchase.R;
import com.oblatro.lines.view.ColorPressPanelView;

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

  @NonNull
  public final ColorPressPanelView unlockColorPressPanelView;

  @NonNull
  public final ImageView unlockImageView;

  @NonNull
  public final MaterialTextView unlockTextView;

  private LayoutUnlockAllGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView adsFreeTextView, @NonNull MaterialTextView hintsTextView,
      @NonNull MaterialTextView plusAdsTextView, @NonNull MaterialTextView plusHintsTextView,
      @NonNull MaterialTextView priceTextView,
      @NonNull ColorPressPanelView unlockColorPressPanelView, @NonNull ImageView unlockImageView,
      @NonNull MaterialTextView unlockTextView) {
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
    // Inflates with no parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnlockAllGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind gets this layout's root rather than the parent. The
    // parent still supplies layout params, and attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.layout_unlock_all_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnlockAllGamesBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id left in "id".
    int id;
    // The lookups go in the order of the fields. If both hints_text_view and price_text_view are
    // missing, the loop breaks at hints_text_view, the second lookup, and price_text_view is never
    // checked.
    missingId: {
      id = R.id.ads_free_text_view;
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
      // The lookup result is assigned straight to ColorPressPanelView, so a view with this id of
      // another type fails with ClassCastException rather than a missing-view error.
      ColorPressPanelView unlockColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only here, after all eight children are found, so a wrong root type is
      // reported only once the children are present.
      return new LayoutUnlockAllGamesBinding((ConstraintLayout) rootView, adsFreeTextView,
          hintsTextView, plusAdsTextView, plusHintsTextView, priceTextView,
          unlockColorPressPanelView, unlockImageView, unlockTextView);
    }
    // Only a break reaches this point. id then holds the first id whose lookup returned null, and
    // getResourceName expands it into the full resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
