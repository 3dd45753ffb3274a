/*
 * Binds the game card layout's views, where the layout is inflated directly into a caller-supplied
 * parent. inflate adds R.layout.view_game_card's content to that parent and then binds against the
 * parent itself, so the parent becomes the root. bind looks up seven child views by id and throws
 * a NullPointerException naming the first one not found. Otherwise, callers reach the genre, logo,
 * name, panel, state and extra image views through the public fields.
 */
package com.oblatro.lines.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.challenge.R;

public final class ViewGameCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView genreImageView;

  @NonNull
  public final TextView genreTextView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ConstraintLayout panelConstraintLayout;

  @NonNull
  public final ImageView stateImageView;

  private ViewGameCardBinding(@NonNull View rootView, @NonNull ImageView genreImageView,
      @NonNull TextView genreTextView, @NonNull ImageView imageView2,
      @NonNull ImageView logoImageView, @NonNull TextView nameTextView,
      @NonNull ConstraintLayout panelConstraintLayout, @NonNull ImageView stateImageView) {
    this.rootView = rootView;
    this.genreImageView = genreImageView;
    this.genreTextView = genreTextView;
    this.imageView2 = imageView2;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.panelConstraintLayout = panelConstraintLayout;
    this.stateImageView = stateImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is attached to it and it becomes the binding
    // root. A null parent is rejected with an explicit exception before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind searches parent rather than
    // the view that inflate returns.
    inflater.inflate(R.layout.view_game_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGameCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Checks follow the order the fields are declared in and exit at the first null. For example,
    // if genre_text_view and state_image_view are both absent, only genre_text_view appears in the
    // message.
    missingId: {
      id = R.id.genre_image_view;
      ImageView genreImageView = ViewBindings.findChildViewById(rootView, id);
      if (genreImageView == null) {
        break missingId;
      }

      id = R.id.genre_text_view;
      TextView genreTextView = ViewBindings.findChildViewById(rootView, id);
      if (genreTextView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.panel_constraint_layout;
      ConstraintLayout panelConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelConstraintLayout == null) {
        break missingId;
      }

      id = R.id.state_image_view;
      ImageView stateImageView = ViewBindings.findChildViewById(rootView, id);
      if (stateImageView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View works as the root, unlike the
      // ConstraintLayout cast in the day-end binding.
      return new ViewGameCardBinding(rootView, genreImageView, genreTextView, imageView2,
          logoImageView, nameTextView, panelConstraintLayout, stateImageView);
    }
    // This line is reached only after a lookup breaks out of the block, and id then still holds
    // that lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
