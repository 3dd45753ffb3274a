/*
 * Binds the view_custom_button layout, inflated directly into a required parent, exposing a left
 * icon image and a value text. As with the other merge-into-parent bindings, the parent becomes
 * the root; bind looks up the icon first, then the text, and throws naming the first one absent.
 */
package com.oblatro.lines.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.ui.R;

public final class ViewCustomButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftIconImageView;

  @NonNull
  public final TextView valueTextView;

  private ViewCustomButtonBinding(@NonNull View rootView, @NonNull ImageView leftIconImageView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.leftIconImageView = leftIconImageView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast, since without a parent the inflated views would have no container to serve as
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_custom_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCustomButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.left_icon_image_view;
      // If the icon is missing, the text view is never looked up and the message names
      // left_icon_image_view.
      ImageView leftIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftIconImageView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so any View type works as the root here, unlike
      // the bindings that cast to a layout class.
      return new ViewCustomButtonBinding(rootView, leftIconImageView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
