/*
 * Holds typed references to the views of the fragment_dialog_game_discount layout, whose root is a
 * ConstraintLayout. Both inflate methods build the view tree and pass it to bind, which looks up
 * each required child by id in a fixed order and constructs the binding only once every lookup has
 * succeeded. If a child is missing, bind stops at the first absent id and throws a
 * NullPointerException naming that resource. A layout edit that drops or renames one of these ids
 * therefore fails when the view is bound, not later on a null field.
 */
package com.oblatro.lines.gamediscount.databinding;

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
import com.oblatro.lines.gamediscount.R;
import com.oblatro.lines.view.ColorPressPanelView;

public final class FragmentDialogGameDiscountBinding implements ViewBinding {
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
   * Set from the same root view as rootView, so this field and getRoot() refer to one object.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final MaterialTextView titleTextView;

  private FragmentDialogGameDiscountBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static FragmentDialogGameDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have no container to build
    // LayoutParams from, and the inflater ignores them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogGameDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies LayoutParams; attaching is
    // done below, so the inflated root is what gets bound, not the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_game_discount, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogGameDiscountBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was not found.
    int id;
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

      // The root itself is this view, so no lookup is needed; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentDialogGameDiscountBinding((ConstraintLayout) rootView,
          claimColorPressPanelView, closeImageView, descriptionTextView, gamesRecyclerView,
          newPriceTextView, oldPriceTextView, rootConstraintLayout, titleTextView);
    }
    // Example: if close_image_view is absent, the block breaks with id still set to that id, and
    // getResourceName returns its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
