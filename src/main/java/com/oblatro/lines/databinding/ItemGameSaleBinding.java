/*
 * Gives typed access to the views of the item_game_sale layout. The inflate methods build the view
 * tree and pass its root to bind. bind finds the title text, logo image and sale text by id and
 * stores them, together with the root, in final fields of a new instance. The root must be a
 * ConstraintLayout, and it is kept twice, as rootView and as rootConstraintLayout. Whether a
 * caller inflates a new tree or binds an existing one, a missing child id ends in a
 * NullPointerException that names that id.
 */
package com.oblatro.lines.databinding;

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
import com.oblatro.lines.R;

public final class ItemGameSaleBinding implements ViewBinding {
  /**
   * Same object as rootConstraintLayout, since bind casts the one root view for both, and it is
   * what getRoot returns.
   */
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

  private ItemGameSaleBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemGameSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built for it. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameSaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves in it the first missing id in the order
    // title, logo, sale. For example, with logo_image_view absent, the message ends in
    // id/logo_image_view.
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

      // The root itself is reused, not searched for. A root of any other class throws
      // ClassCastException here.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.sale_text_view;
      MaterialTextView saleTextView = ViewBindings.findChildViewById(rootView, id);
      if (saleTextView == null) {
        break missingId;
      }

      return new ItemGameSaleBinding((ConstraintLayout) rootView, gameTitleTextView, logoImageView,
          rootConstraintLayout, saleTextView);
    }
    // getResourceName turns the integer id into its package:type/entry name, which makes the crash
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
