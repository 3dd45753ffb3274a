/*
 * Binds the bottom-padding item layout, which has no required child views, so the binding holds
 * only the inflated root and does no id lookups. Both inflate overloads lead to bind, which
 * rejects only a null root and accepts any View type.
 */
package com.oblatro.lines.braintest.big5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.braintest.big5.R;

public final class ItemBig5TestBottomPaddingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemBig5TestBottomPaddingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBig5TestBottomPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout attributes are not applied, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBig5TestBottomPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_big_5_test_bottom_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBig5TestBottomPaddingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBig5TestBottomPaddingBinding(rootView);
  }
}
