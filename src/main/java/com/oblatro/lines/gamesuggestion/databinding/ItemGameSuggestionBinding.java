/*
 * Binds the item_game_suggestion layout to typed fields. inflate passes the inflated root to bind,
 * which finds the title text view and the logo image among the root's children. bind then casts
 * the root to ConstraintLayout for both getRoot() and rootConstraintLayout, and throws if either
 * child is absent.
 */
package com.oblatro.lines.gamesuggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.oblatro.lines.gamesuggestion.R;

public final class ItemGameSuggestionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView gameTitleTextView;

  public final ImageView logoImageView;

  public final ConstraintLayout rootConstraintLayout;

  private ItemGameSuggestionBinding(ConstraintLayout rootView,
      MaterialTextView gameTitleTextView, ImageView logoImageView,
      ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.gameTitleTextView = gameTitleTextView;
    this.logoImageView = logoImageView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemGameSuggestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGameSuggestionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it is used directly by
    // addView.
    View root = inflater.inflate(R.layout.item_game_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGameSuggestionBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block past the return, and id then names the missing view
    // in the error below. If both children are missing, only game_title_text_view is named,
    // because it is checked first.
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

      // Taken by cast because findChildViewById looks only below the root; a root of any other
      // type throws ClassCastException.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ItemGameSuggestionBinding((ConstraintLayout) rootView, gameTitleTextView,
          logoImageView, rootConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
