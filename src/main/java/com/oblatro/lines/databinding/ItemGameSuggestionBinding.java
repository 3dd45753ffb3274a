/*
 * Gives typed access to the views of the item_game_suggestion layout, a card with a title, a logo
 * and a try-it label. inflate creates the tree and hands its root to bind. bind resolves the three
 * children by id and returns a holder whose fields are set once and never reassigned. The root
 * view must itself be a ConstraintLayout and is exposed both through getRoot and as
 * rootConstraintLayout. Any missing child makes bind throw a NullPointerException carrying that
 * child's resource name instead of returning.
 */
package com.oblatro.lines.databinding;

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
import com.oblatro.lines.R;

public final class ItemGameSuggestionBinding implements ViewBinding {
  /**
   * Holds the same view as rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView gameTitleTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Declared as a plain TextView, unlike the MaterialTextView title, so only the TextView API is
   * visible through this field.
   */
  @NonNull
  public final TextView tryItTextView;

  private ItemGameSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView gameTitleTextView, @NonNull ImageView logoImageView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull TextView tryItTextView) {
    this.rootView = rootView;
    this.gameTitleTextView = gameTitleTextView;
    this.logoImageView = logoImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.tryItTextView = tryItTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_ attributes get no matching layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that bind always receives the layout's own root. If
    // attachToParent is true, parent must not be null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_game_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameSuggestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order title, logo, try-it, and the first null jumps past the return. id
    // then still holds that view's id, so the exception names it.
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

      // Taken by casting the root rather than by a search, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.try_it_text_view;
      TextView tryItTextView = ViewBindings.findChildViewById(rootView, id);
      if (tryItTextView == null) {
        break missingId;
      }

      return new ItemGameSuggestionBinding((ConstraintLayout) rootView, gameTitleTextView,
          logoImageView, rootConstraintLayout, tryItTextView);
    }
    // The resource name, in the form package:id/entry, replaces the bare integer id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
