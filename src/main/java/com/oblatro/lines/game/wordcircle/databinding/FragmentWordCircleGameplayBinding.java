/*
 * Binds the views of the fragment_word_circle_gameplay layout to typed fields so callers can reach
 * them without repeated id lookups. Both inflate overloads end in bind, and a caller holding an
 * already inflated root can call bind directly. bind looks up each required child by id in a fixed
 * order. Only when all eighteen are found does it pass them, with the root, to the private
 * constructor. The first id that is missing stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.oblatro.lines.game.wordcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.game.wordcircle.CrosswordView;
import com.oblatro.lines.game.wordcircle.R;
import com.oblatro.lines.game.wordcircle.WordCircleView;
import com.oblatro.lines.ui.BlurOvalView;

/**
 * Instances come only from bind, because the constructor is private; getRoot satisfies ViewBinding
 * so code that knows only that interface can still reach the root.
 */
public final class FragmentWordCircleGameplayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it must be a ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once; bind calls the constructor only after every
   * lookup returned non-null, so the NonNull marks hold for any instance.
   */
  @NonNull
  public final TextView assembledWordTextView;

  @NonNull
  public final CrosswordView crosswordView;

  @NonNull
  public final FrameLayout extraWordHintBackgroundFrameLayout;

  @NonNull
  public final FrameLayout extraWordHintCloseFrameLayout;

  @NonNull
  public final ConstraintLayout extraWordHintConstraintLayout;

  @NonNull
  public final TextView extraWordHintTextView;

  @NonNull
  public final ImageView helpButtonsHintArrowLeftImageView;

  @NonNull
  public final ImageView helpButtonsHintArrowRightImageView;

  @NonNull
  public final FrameLayout helpButtonsHintBackgroundFrameLayout;

  @NonNull
  public final FrameLayout helpButtonsHintCloseFrameLayout;

  @NonNull
  public final ConstraintLayout helpButtonsHintConstraintLayout;

  @NonNull
  public final TextView helpButtonsHintTextView;

  @NonNull
  public final TextView hintBadgeTextView;

  @NonNull
  public final ImageButton hintButton;

  @NonNull
  public final BlurOvalView hintHighlightBlurOvalView;

  @NonNull
  public final ImageButton shuffleButton;

  @NonNull
  public final BlurOvalView shuffleHighlightBlurOvalView;

  @NonNull
  public final WordCircleView wordCircleView;

  /**
   * Stores the root and the eighteen views without checking them, relying on bind, its only
   * caller, to have rejected missing ones.
   */
  private FragmentWordCircleGameplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView assembledWordTextView, @NonNull CrosswordView crosswordView,
      @NonNull FrameLayout extraWordHintBackgroundFrameLayout,
      @NonNull FrameLayout extraWordHintCloseFrameLayout,
      @NonNull ConstraintLayout extraWordHintConstraintLayout,
      @NonNull TextView extraWordHintTextView,
      @NonNull ImageView helpButtonsHintArrowLeftImageView,
      @NonNull ImageView helpButtonsHintArrowRightImageView,
      @NonNull FrameLayout helpButtonsHintBackgroundFrameLayout,
      @NonNull FrameLayout helpButtonsHintCloseFrameLayout,
      @NonNull ConstraintLayout helpButtonsHintConstraintLayout,
      @NonNull TextView helpButtonsHintTextView, @NonNull TextView hintBadgeTextView,
      @NonNull ImageButton hintButton, @NonNull BlurOvalView hintHighlightBlurOvalView,
      @NonNull ImageButton shuffleButton, @NonNull BlurOvalView shuffleHighlightBlurOvalView,
      @NonNull WordCircleView wordCircleView) {
    this.rootView = rootView;
    this.assembledWordTextView = assembledWordTextView;
    this.crosswordView = crosswordView;
    this.extraWordHintBackgroundFrameLayout = extraWordHintBackgroundFrameLayout;
    this.extraWordHintCloseFrameLayout = extraWordHintCloseFrameLayout;
    this.extraWordHintConstraintLayout = extraWordHintConstraintLayout;
    this.extraWordHintTextView = extraWordHintTextView;
    this.helpButtonsHintArrowLeftImageView = helpButtonsHintArrowLeftImageView;
    this.helpButtonsHintArrowRightImageView = helpButtonsHintArrowRightImageView;
    this.helpButtonsHintBackgroundFrameLayout = helpButtonsHintBackgroundFrameLayout;
    this.helpButtonsHintCloseFrameLayout = helpButtonsHintCloseFrameLayout;
    this.helpButtonsHintConstraintLayout = helpButtonsHintConstraintLayout;
    this.helpButtonsHintTextView = helpButtonsHintTextView;
    this.hintBadgeTextView = hintBadgeTextView;
    this.hintButton = hintButton;
    this.hintHighlightBlurOvalView = hintHighlightBlurOvalView;
    this.shuffleButton = shuffleButton;
    this.shuffleHighlightBlurOvalView = shuffleHighlightBlurOvalView;
    this.wordCircleView = wordCircleView;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, which Java allows for an override,
   * so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, so the
   * root's layout attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static FragmentWordCircleGameplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false even when attachToParent is true: with false it returns the
   * layout's own root, which bind needs, while a non-null parent still supplies layout params;
   * attaching is then done by hand.
   */
  @NonNull
  public static FragmentWordCircleGameplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word_circle_gameplay, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source; it fails with ClassCastException if that root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentWordCircleGameplayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A break skips the constructor call and leaves the block, so the statements after the block
    // run only when a lookup failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported; a layout lacking both crossword_view and hint_button fails naming
      // crossword_view.
      id = R.id.assembled_word_text_view;
      // A missing id yields null here rather than an exception, which is why every result is
      // checked before the next lookup.
      TextView assembledWordTextView = ViewBindings.findChildViewById(rootView, id);
      if (assembledWordTextView == null) {
        break missingId;
      }

      id = R.id.crossword_view;
      CrosswordView crosswordView = ViewBindings.findChildViewById(rootView, id);
      if (crosswordView == null) {
        break missingId;
      }

      id = R.id.extra_word_hint_background_frame_layout;
      FrameLayout extraWordHintBackgroundFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraWordHintBackgroundFrameLayout == null) {
        break missingId;
      }

      id = R.id.extra_word_hint_close_frame_layout;
      FrameLayout extraWordHintCloseFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraWordHintCloseFrameLayout == null) {
        break missingId;
      }

      id = R.id.extra_word_hint_constraint_layout;
      ConstraintLayout extraWordHintConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraWordHintConstraintLayout == null) {
        break missingId;
      }

      id = R.id.extra_word_hint_text_view;
      TextView extraWordHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraWordHintTextView == null) {
        break missingId;
      }

      id = R.id.help_buttons_hint_arrow_left_image_view;
      ImageView helpButtonsHintArrowLeftImageView = ViewBindings.findChildViewById(rootView, id);
      if (helpButtonsHintArrowLeftImageView == null) {
        break missingId;
      }

      id = R.id.help_buttons_hint_arrow_right_image_view;
      ImageView helpButtonsHintArrowRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (helpButtonsHintArrowRightImageView == null) {
        break missingId;
      }

      id = R.id.help_buttons_hint_background_frame_layout;
      FrameLayout helpButtonsHintBackgroundFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpButtonsHintBackgroundFrameLayout == null) {
        break missingId;
      }

      id = R.id.help_buttons_hint_close_frame_layout;
      FrameLayout helpButtonsHintCloseFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpButtonsHintCloseFrameLayout == null) {
        break missingId;
      }

      id = R.id.help_buttons_hint_constraint_layout;
      ConstraintLayout helpButtonsHintConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpButtonsHintConstraintLayout == null) {
        break missingId;
      }

      id = R.id.help_buttons_hint_text_view;
      TextView helpButtonsHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpButtonsHintTextView == null) {
        break missingId;
      }

      id = R.id.hint_badge_text_view;
      TextView hintBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintBadgeTextView == null) {
        break missingId;
      }

      id = R.id.hint_button;
      ImageButton hintButton = ViewBindings.findChildViewById(rootView, id);
      if (hintButton == null) {
        break missingId;
      }

      id = R.id.hint_highlight_blur_oval_view;
      BlurOvalView hintHighlightBlurOvalView = ViewBindings.findChildViewById(rootView, id);
      if (hintHighlightBlurOvalView == null) {
        break missingId;
      }

      id = R.id.shuffle_button;
      ImageButton shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.shuffle_highlight_blur_oval_view;
      BlurOvalView shuffleHighlightBlurOvalView = ViewBindings.findChildViewById(rootView, id);
      if (shuffleHighlightBlurOvalView == null) {
        break missingId;
      }

      id = R.id.word_circle_view;
      WordCircleView wordCircleView = ViewBindings.findChildViewById(rootView, id);
      if (wordCircleView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new FragmentWordCircleGameplayBinding((ConstraintLayout) rootView, assembledWordTextView,
          crosswordView, extraWordHintBackgroundFrameLayout, extraWordHintCloseFrameLayout,
          extraWordHintConstraintLayout, extraWordHintTextView, helpButtonsHintArrowLeftImageView,
          helpButtonsHintArrowRightImageView, helpButtonsHintBackgroundFrameLayout,
          helpButtonsHintCloseFrameLayout, helpButtonsHintConstraintLayout, helpButtonsHintTextView,
          hintBadgeTextView, hintButton, hintHighlightBlurOvalView, shuffleButton,
          shuffleHighlightBlurOvalView, wordCircleView);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
