/*
 * Holds typed references to the dialog's rewarded item, a ConstraintLayout root holding one coin
 * image. inflate creates the tree and passes its root to bind, which confirms the image exists and
 * otherwise throws, naming it. The root is exposed both through getRoot and as
 * rootConstraintLayout.
 */
package com.oblatro.lines.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.shop.R;

public final class ItemDialogRewardedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinImageView;

  /**
   * The same object as rootView, not a separate child.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the item root for bind. Attachment happens below only when
    // asked for.
    View root = inflater.inflate(R.layout.item_dialog_rewarded, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRewardedBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the break can only leave id at R.id.coin_image_view, and that
    // is the name the exception reports.
    missingId: {
      id = R.id.coin_image_view;
      ImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ItemDialogRewardedBinding((ConstraintLayout) rootView, coinImageView,
          rootConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
