/*
 * Connects the item_unlock_game layout to fields for a price image, a price label, an unlock label
 * and the root ConstraintLayout itself. inflate creates the view tree and passes the root to bind,
 * which finds the children by id and throws naming the first one it cannot find.
 */
package com.oblatro.lines.core.databinding;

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

import com.oblatro.lines.core.R;

public final class ItemUnlockGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gamePriceImageView;

  @NonNull
  public final TextView gamePriceTextView;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout unlockGameConstraintLayout;

  @NonNull
  public final TextView unlockGameTextView;

  /**
   * Private, so every instance comes from bind with all three found views plus the root.
   */
  private ItemUnlockGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gamePriceImageView, @NonNull TextView gamePriceTextView,
      @NonNull ConstraintLayout unlockGameConstraintLayout, @NonNull TextView unlockGameTextView) {
    this.rootView = rootView;
    this.gamePriceImageView = gamePriceImageView;
    this.gamePriceTextView = gamePriceTextView;
    this.unlockGameConstraintLayout = unlockGameConstraintLayout;
    this.unlockGameTextView = unlockGameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnlockGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnlockGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.item_unlock_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnlockGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the failing id for the
    // message after this block.
    missingId: {
      id = R.id.game_price_image_view;
      ImageView gamePriceImageView = ViewBindings.findChildViewById(rootView, id);
      if (gamePriceImageView == null) {
        break missingId;
      }

      id = R.id.game_price_text_view;
      TextView gamePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (gamePriceTextView == null) {
        break missingId;
      }

      // Taken from the root directly because the child search skips the root view itself; no null
      // check is needed since rootView is non-null, but the cast fails for a root that is not a
      // ConstraintLayout.
      ConstraintLayout unlockGameConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.unlock_game_text_view;
      TextView unlockGameTextView = ViewBindings.findChildViewById(rootView, id);
      if (unlockGameTextView == null) {
        break missingId;
      }

      // Both the root and unlockGameConstraintLayout come from the same cast of rootView, so the
      // two fields always refer to one view.
      return new ItemUnlockGameBinding((ConstraintLayout) rootView, gamePriceImageView,
          gamePriceTextView, unlockGameConstraintLayout, unlockGameTextView);
    }
    // Reached only after a break, turning the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
