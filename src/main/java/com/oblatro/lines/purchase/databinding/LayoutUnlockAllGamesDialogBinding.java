/*
 * Wraps the layout_unlock_all_games_dialog layout with the same eight required children and the
 * same checks as LayoutUnlockAllGamesBinding; only the inflated layout differs. Either inflate
 * overload inflates and then delegates to bind. bind verifies each child in order and builds the
 * immutable instance only when all are present. Otherwise it throws with the first missing id's
 * resource name, so none of the public fields is ever null.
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

public final class LayoutUnlockAllGamesDialogBinding implements ViewBinding {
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

  private LayoutUnlockAllGamesDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutUnlockAllGamesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params, and the caller is responsible
    // for adding it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnlockAllGamesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root for bind. The
    // parent is used only for layout params, and attaching happens below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_unlock_all_games_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnlockAllGamesDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id left in "id".
    int id;
    // The checks run in field order, so the first absent view decides the error. If only
    // unlock_image_view is missing, six lookups succeed, the seventh returns null, and
    // unlock_text_view is never looked up.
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
      // The found view is typed as ColorPressPanelView, so a view of another class carrying this
      // id throws ClassCastException instead of taking the missing-id path.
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

      // The root cast happens only after every child lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new LayoutUnlockAllGamesDialogBinding((ConstraintLayout) rootView, adsFreeTextView,
          hintsTextView, plusAdsTextView, plusHintsTextView, priceTextView,
          unlockColorPressPanelView, unlockImageView, unlockTextView);
    }
    // Reached only by a break, with id left on the missing child. The resource's full name makes
    // the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
