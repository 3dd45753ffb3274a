/*
 * Binds the grid-cell layout to its one value TextView; inflate adds the layout into a given
 * parent, which then becomes the binding's root.
 */
package com.oblatro.lines.game.calculation2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.calculation2.R;

public final class ViewGridCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView valueTextView;

  private ViewGridCellBinding(@NonNull View rootView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the layout has to be inflated into a container; the exception
    // message is just parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_grid_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGridCellBinding bind(@NonNull View rootView) {
    int id = R.id.value_text_view;
    // Searches among rootView's children. If value_text_view is absent, the id's resource name
    // goes into the NullPointerException message.
    TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
    if (valueTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewGridCellBinding(rootView, valueTextView);
  }
}
