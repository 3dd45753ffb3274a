/*
 * Binds the dialog form of the unlock-all-games layout, with the same eight child ids as the
 * non-dialog binding but loaded from layout_unlock_all_games_dialog. Several children are typed
 * only as TextView here; plus_ads_text_view and unlock_text_view still have to be
 * MaterialTextView. inflate loads the layout and always finishes in bind, which fills every field
 * or throws. The root view must be a ConstraintLayout.
 */
package com.oblatro.lines.shop.databinding;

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

import com.google.android.material.textview.MaterialTextView;
import com.oblatro.lines.shop.R;

public final class LayoutUnlockAllGamesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * TextView here, so the child may be a plain TextView or any subclass of it.
   */
  @NonNull
  public final TextView adsFreeTextView;

  @NonNull
  public final TextView hintsTextView;

  @NonNull
  public final MaterialTextView plusAdsTextView;

  @NonNull
  public final TextView plusHintsTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * Plain View, so the lookup accepts any view type carrying this id.
   */
  @NonNull
  public final View unlockColorPressPanelView;

  @NonNull
  public final ImageView unlockImageView;

  @NonNull
  public final MaterialTextView unlockTextView;

  private LayoutUnlockAllGamesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adsFreeTextView, @NonNull TextView hintsTextView,
      @NonNull MaterialTextView plusAdsTextView, @NonNull TextView plusHintsTextView,
      @NonNull TextView priceTextView, @NonNull View unlockColorPressPanelView,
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
  public static LayoutUnlockAllGamesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnlockAllGamesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding the view happens below, and
    // a true attachToParent with a null parent would fail there.
    View root = inflater.inflate(R.layout.layout_unlock_all_games_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnlockAllGamesDialogBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Every lookup writes its id before searching, so a break out of this block leaves id pointing
    // at the first child, in field order, that could not be found.
    missingId: {
      id = R.id.ads_free_text_view;
      TextView adsFreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (adsFreeTextView == null) {
        break missingId;
      }

      id = R.id.hints_text_view;
      TextView hintsTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintsTextView == null) {
        break missingId;
      }

      id = R.id.plus_ads_text_view;
      // Unlike the TextView fields, this child must be a MaterialTextView; the assignment throws a
      // ClassCastException if the view found under the id is of another type.
      MaterialTextView plusAdsTextView = ViewBindings.findChildViewById(rootView, id);
      if (plusAdsTextView == null) {
        break missingId;
      }

      id = R.id.plus_hints_text_view;
      TextView plusHintsTextView = ViewBindings.findChildViewById(rootView, id);
      if (plusHintsTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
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

      // Built only once all eight lookups have succeeded; the root cast throws if the layout's top
      // view is not a ConstraintLayout.
      return new LayoutUnlockAllGamesDialogBinding((ConstraintLayout) rootView, adsFreeTextView,
          hintsTextView, plusAdsTextView, plusHintsTextView, priceTextView,
          unlockColorPressPanelView, unlockImageView, unlockTextView);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
