/*
 * Binds the answer-button layout, which inflate adds into an existing parent, and exposes its
 * single value TextView.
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

public final class ViewAnswerButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView valueTextView;

  private ViewAnswerButtonBinding(@NonNull View rootView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnswerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it; a null parent is
    // rejected here, with the message parent, before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind then searches parent.
    // The binding's root is therefore the caller's parent, not a freshly created view.
    inflater.inflate(R.layout.view_answer_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAnswerButtonBinding bind(@NonNull View rootView) {
    int id = R.id.value_text_view;
    TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
    if (valueTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewAnswerButtonBinding(rootView, valueTextView);
  }
}
