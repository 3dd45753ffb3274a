/*
 * Wraps the item_rewarded layout with the same shape as ItemDialogRewardedBinding: one required
 * child, coin_image_view, plus the root. inflate always routes through bind. bind returns an
 * instance only when that child exists, and otherwise throws, naming it.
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

import com.oblatro.lines.purchase.R;

public final class ItemRewardedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ItemRewardedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coinImageView, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.coinImageView = coinImageView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params, and attaching it is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is this layout's own root. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rewarded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardedBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.coin_image_view;
      ImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      // This is the same object as rootView. The cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ItemRewardedBinding((ConstraintLayout) rootView, coinImageView,
          rootConstraintLayout);
    }
    // Runs only after the break. The resource name gives a readable id in the message, and an id
    // with no resource entry throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
