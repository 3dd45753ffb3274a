/*
 * Binds one row of the item_game_discount layout, a ConstraintLayout root holding a title text, a
 * logo image and a sale text. The flow matches the dialog binding. inflate builds the row and bind
 * checks the children in order: game_title_text_view, then logo_image_view, then sale_text_view.
 * The first id that is not found is reported in a NullPointerException. The root is cast rather
 * than looked up, so rootConstraintLayout and getRoot() are the same object.
 */
package com.oblatro.lines.gamediscount.databinding;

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
import com.oblatro.lines.gamediscount.R;

public final class ItemGameDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView gameTitleTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final MaterialTextView saleTextView;

  private ItemGameDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView gameTitleTextView, @NonNull ImageView logoImageView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull MaterialTextView saleTextView) {
    this.rootView = rootView;
    this.gameTitleTextView = gameTitleTextView;
    this.logoImageView = logoImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.saleTextView = saleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets a RecyclerView or other container supply
    // LayoutParams without attaching, which list rows need because the container attaches them
    // itself.
    View root = inflater.inflate(R.layout.item_game_discount, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDiscountBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.game_title_text_view;
      MaterialTextView gameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleTextView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.sale_text_view;
      MaterialTextView saleTextView = ViewBindings.findChildViewById(rootView, id);
      if (saleTextView == null) {
        break missingId;
      }

      return new ItemGameDiscountBinding((ConstraintLayout) rootView, gameTitleTextView,
          logoImageView, rootConstraintLayout, saleTextView);
    }
    // getResourceName gives the package:type/entry form of the failed id, for example the
    // sale_text_view entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
