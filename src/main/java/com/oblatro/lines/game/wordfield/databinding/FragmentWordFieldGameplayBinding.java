/*
 * Binds the fragment_word_field_gameplay layout to typed fields. inflate builds the view tree and
 * then calls bind, which looks up the guideline, the letter grid and the word library by ID and
 * throws if any of them is absent. bind can also be called on a view that already exists, but its
 * root must be a ConstraintLayout because bind casts it.
 */
package com.oblatro.lines.game.wordfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.wordfield.LetterGridView;
import com.oblatro.lines.game.wordfield.R;
import com.oblatro.lines.game.wordfield.WordLibraryView;

/**
 * A view binding class for the layout {@link com.oblatro.lines.game.wordfield.R.layout#fragment_word_field_gameplay}.
 *
 * @see ViewBinding
 * @see com.oblatro.lines.game.wordfield.R.layout#fragment_word_field_gameplay
 */
public final class FragmentWordFieldGameplayBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline horizontalGuideline;

  public final LetterGridView letterGridView;

  public final WordLibraryView wordLibraryView;

  private FragmentWordFieldGameplayBinding(ConstraintLayout rootView,
      Guideline horizontalGuideline, LetterGridView letterGridView,
      WordLibraryView wordLibraryView) {
    this.rootView = rootView;
    this.horizontalGuideline = horizontalGuideline;
    this.letterGridView = letterGridView;
    this.wordLibraryView = wordLibraryView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWordFieldGameplayBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static FragmentWordFieldGameplayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so the same bind path runs either way.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_word_field_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWordFieldGameplayBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break the message names the
    // exact view that was missing. Checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.letter_grid_view;
      LetterGridView letterGridView = ViewBindings.findChildViewById(rootView, id);
      if (letterGridView == null) {
        break missingId;
      }

      id = R.id.word_library_view;
      WordLibraryView wordLibraryView = ViewBindings.findChildViewById(rootView, id);
      if (wordLibraryView == null) {
        break missingId;
      }

      return new FragmentWordFieldGameplayBinding((ConstraintLayout) rootView, horizontalGuideline,
          letterGridView, wordLibraryView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
