/*
 * Gives typed access to the web content screen: a WebView with a ProgressBar, a header panel with
 * back control and title, and views for a no-internet state, including an image, several texts and
 * a try-again view. inflate inflates R.layout.fragment_web_view, attaches it on request and passes
 * it to bind. bind looks up eleven children by id in a fixed order and constructs the binding, or
 * throws an exception naming the first id that is absent.
 */
package com.oblatro.lines.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.R;
import com.oblatro.lines.view.ColorPressPanelView;
import com.oblatro.lines.view.HeaderPanelView;

public final class FragmentWebViewBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to ConstraintLayout, so a different top view type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backFrameLayout;

  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final HeaderPanelView headerPanelView;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final ConstraintLayout noInternetConstraintLayout;

  @NonNull
  public final ImageView noInternetImageView;

  @NonNull
  public final TextView openLibraryTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed as the project's ColorPressPanelView. A view of another class with id
   * try_again_color_press_panel_view fails bind's assignment with a ClassCastException, not with
   * the missing-view error.
   */
  @NonNull
  public final ColorPressPanelView tryAgainColorPressPanelView;

  /**
   * Stores each argument unchanged. The four TextView parameters are interleaved with other views,
   * so a reordering in bind would still compile and bind the wrong text views.
   */
  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFrameLayout, @NonNull WebView contentWebView,
      @NonNull TextView descriptionTextView, @NonNull HeaderPanelView headerPanelView,
      @NonNull TextView headerTitleTextView,
      @NonNull ConstraintLayout noInternetConstraintLayout,
      @NonNull ImageView noInternetImageView, @NonNull TextView openLibraryTextView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTextView,
      @NonNull ColorPressPanelView tryAgainColorPressPanelView) {
    this.rootView = rootView;
    this.backFrameLayout = backFrameLayout;
    this.contentWebView = contentWebView;
    this.descriptionTextView = descriptionTextView;
    this.headerPanelView = headerPanelView;
    this.headerTitleTextView = headerTitleTextView;
    this.noInternetConstraintLayout = noInternetConstraintLayout;
    this.noInternetImageView = noInternetImageView;
    this.openLibraryTextView = openLibraryTextView;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
    this.tryAgainColorPressPanelView = tryAgainColorPressPanelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. A given parent only supplies layout params. With attachToParent true and a null
    // parent, the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the eleven lookups is required, including the WebView and the ProgressBar. The
   * order below decides which id is named when several are absent.
   */
  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back_frame_layout;
      FrameLayout backFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (backFrameLayout == null) {
        break missingId;
      }

      // Example: if content_web_view and progress_bar were both absent, the block would be left at
      // this step with id set to R.id.content_web_view, and progress_bar would never be checked.
      id = R.id.content_web_view;
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      HeaderPanelView headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.header_title_text_view;
      TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.no_internet_constraint_layout;
      ConstraintLayout noInternetConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConstraintLayout == null) {
        break missingId;
      }

      id = R.id.no_internet_image_view;
      ImageView noInternetImageView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetImageView == null) {
        break missingId;
      }

      id = R.id.open_library_text_view;
      TextView openLibraryTextView = ViewBindings.findChildViewById(rootView, id);
      if (openLibraryTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.try_again_color_press_panel_view;
      ColorPressPanelView tryAgainColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainColorPressPanelView == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((ConstraintLayout) rootView, backFrameLayout,
          contentWebView, descriptionTextView, headerPanelView, headerTitleTextView,
          noInternetConstraintLayout, noInternetImageView, openLibraryTextView, progressBar,
          titleTextView, tryAgainColorPressPanelView);
    }
    // Converts the kept id to its resource name, of the form package:id/name, for the message.
    // This line runs only after a break, because the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
