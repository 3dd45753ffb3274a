/*
 * Wraps the item_dialog_rewarded layout, which needs only one looked-up child, coin_image_view,
 * alongside its root. Both inflate overloads end in bind. bind either returns a fully populated
 * instance or throws, naming the missing id.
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

public final class ItemDialogRewardedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ItemDialogRewardedBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDialogRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns this layout's root for bind. Attaching
    // is done manually, and that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_rewarded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRewardedBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.coin_image_view;
      ImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      // Both rootView and rootConstraintLayout end up as this same cast root, and a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ItemDialogRewardedBinding((ConstraintLayout) rootView, coinImageView,
          rootConstraintLayout);
    }
    // Reached only through the break, with id naming coin_image_view. getResourceName expands it
    // to the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
