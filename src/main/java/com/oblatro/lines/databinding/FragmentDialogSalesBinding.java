/*
 * Wraps the sales dialog layout, exposing seven children found by id plus the root itself a second
 * time as rootConstraintLayout. inflate hands the new view tree to bind, which throws naming the
 * first missing id or else builds an immutable holder. getRoot returns the top ConstraintLayout.
 */
package com.oblatro.lines.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.R;

public final class FragmentDialogSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPressPanelView claimColorPressPanelView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final RecyclerView gamesRecyclerView;

  @NonNull
  public final MaterialTextView newPriceTextView;

  @NonNull
  public final MaterialTextView oldPriceTextView;

  /**
   * Refers to the same object as rootView; bind takes it from the root by cast, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final MaterialTextView titleTextView;

  private FragmentDialogSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPressPanelView claimColorPressPanelView, @NonNull ImageView closeImageView,
      @NonNull MaterialTextView descriptionTextView, @NonNull RecyclerView gamesRecyclerView,
      @NonNull MaterialTextView newPriceTextView, @NonNull MaterialTextView oldPriceTextView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.claimColorPressPanelView = claimColorPressPanelView;
    this.closeImageView = closeImageView;
    this.descriptionTextView = descriptionTextView;
    this.gamesRecyclerView = gamesRecyclerView;
    this.newPriceTextView = newPriceTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and has no parent-derived layout params.
   */
  @NonNull
  public static FragmentDialogSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens separately below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSalesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Left by break on the first failed lookup, with id still holding that view's id; the order
    // claim, close, description, games, new price, old price, title decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.claim_color_press_panel_view;
      ColorPressPanelView claimColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (claimColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.games_recycler_view;
      RecyclerView gamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gamesRecyclerView == null) {
        break missingId;
      }

      id = R.id.new_price_text_view;
      MaterialTextView newPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (newPriceTextView == null) {
        break missingId;
      }

      id = R.id.old_price_text_view;
      MaterialTextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      // This field is the root itself, so no id is assigned and nothing can fail here; the cast
      // still throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView and rootConstraintLayout are passed as the same object, so both fields and
      // getRoot refer to one view.
      return new FragmentDialogSalesBinding((ConstraintLayout) rootView, claimColorPressPanelView,
          closeImageView, descriptionTextView, gamesRecyclerView, newPriceTextView, oldPriceTextView,
          rootConstraintLayout, titleTextView);
    }
    // If only title_text_view were absent, this yields the title's resource name, since id was
    // last set before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
