/*
 * Binds the views of the fragment_web_view layout to typed fields, so fragment code can reach them
 * without repeated lookups. inflate creates the view hierarchy and then calls bind. bind looks up
 * each of the eleven child views by ID and builds the binding only if all of them are found. The
 * root must be a ConstraintLayout, because bind casts it, and a missing child ends in a
 * NullPointerException that names the absent ID.
 */
package com.oblatro.lines.webpageviewer.databinding;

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

import com.oblatro.lines.ui.ColorPressPanelView;
import com.oblatro.lines.webpageviewer.R;

public final class FragmentWebViewBinding implements ViewBinding {
  /**
   * The root of the inflated layout is returned by getRoot; it is kept private, while the child
   * views are public and final.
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
  public final FrameLayout headerPanelView;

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

  @NonNull
  public final ColorPressPanelView tryAgainColorPressPanelView;

  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFrameLayout, @NonNull WebView contentWebView,
      @NonNull TextView descriptionTextView, @NonNull FrameLayout headerPanelView,
      @NonNull TextView headerTitleTextView, @NonNull ConstraintLayout noInternetConstraintLayout,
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
    // Inflates without a parent, so no layout parameters from a container are applied and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false even when attaching is requested, then adds the
    // view separately below; the parent is still passed so the root gets layout parameters suited
    // to it.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a failed lookup it names the missing
    // view.
    int id;
    // In this labeled block, each lookup that returns null breaks out to the error path and skips
    // the constructor call. The lookups run in the fixed order below, so the first missing ID is
    // the one reported.
    missingId: {
      id = R.id.back_frame_layout;
      FrameLayout backFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (backFrameLayout == null) {
        break missingId;
      }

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
      FrameLayout headerPanelView = ViewBindings.findChildViewById(rootView, id);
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
      // The custom panel view is resolved like the platform widgets; a view with this ID but a
      // different class would fail at this assignment with a ClassCastException, not the
      // missing-ID error.
      ColorPressPanelView tryAgainColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainColorPressPanelView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws a ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, backFrameLayout, contentWebView,
          descriptionTextView, headerPanelView, headerTitleTextView, noInternetConstraintLayout,
          noInternetImageView, openLibraryTextView, progressBar, titleTextView,
          tryAgainColorPressPanelView);
    }
    // Converts the last attempted ID to its resource name. For example, if only the progress bar
    // is absent, the first eight lookups succeed and the reported name ends in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
