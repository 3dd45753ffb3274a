/*
 * Maps the item_game_library_banner_game_of_the_day layout to a banner image and a title text, and
 * both are required. inflate creates the view and passes it to bind. bind finds each child by ID
 * and builds the holder only when all are present; otherwise it throws.
 */
package com.oblatro.lines.gamelibrary.variant2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.gamelibrary.variant2.R;

/**
 * A view binding class for the layout resource {@code R.layout.item_game_library_banner_game_of_the_day}.
 */
public final class ItemGameLibraryBannerGameOfTheDayBinding implements ViewBinding {
    /** The root view corresponding to the layout resource {@code R.layout.item_game_library_banner_game_of_the_day}. */
    private final ConstraintLayout rootView;

    public final ImageView bannerImageView;

    public final TextView titleTextView;

    private ItemGameLibraryBannerGameOfTheDayBinding(ConstraintLayout rootView,
                                                     ImageView bannerImageView, TextView titleTextView) {
        this.rootView = rootView;
        this.bannerImageView = bannerImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemGameLibraryBannerGameOfTheDayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemGameLibraryBannerGameOfTheDayBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. When attachToParent is true, the view is
        // added by addView instead, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_game_library_banner_game_of_the_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGameLibraryBannerGameOfTheDayBinding bind(View rootView) {
        // Tracks the last ID tried. If banner_image_view is found but title_text_view is not, the
        // thrown message names title_text_view.
        int id;
        missingId: {
            id = R.id.banner_image_view;
            ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (bannerImageView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ItemGameLibraryBannerGameOfTheDayBinding((ConstraintLayout) rootView,
                    bannerImageView, titleTextView);
        }
        // getResourceName turns the numeric ID into its resource name so the NullPointerException
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
