/*
 * Binds the item_game_library_banner_subscription layout, which has one required child, the banner
 * image. inflate creates the view and bind resolves that child. bind returns the holder, or throws
 * a NullPointerException naming the missing ID.
 */
package com.oblatro.lines.gamelibrary.variant2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.gamelibrary.variant2.R;

/**
 * A view binding class for the layout resource {@code R.layout.item_game_library_banner_subscription}.
 */
public final class ItemGameLibraryBannerSubscriptionBinding implements ViewBinding {
    /** The root view corresponding to the layout resource {@code R.layout.item_game_library_banner_subscription}. */
    private final ConstraintLayout rootView;

    public final ImageView bannerImageView;

    private ItemGameLibraryBannerSubscriptionBinding(ConstraintLayout rootView,
                                                     ImageView bannerImageView) {
        this.rootView = rootView;
        this.bannerImageView = bannerImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemGameLibraryBannerSubscriptionBinding inflate(LayoutInflater inflater) {
        // Uses no parent and leaves the view detached, so no layout params come from a parent.
        return inflate(inflater, null, false);
    }

    public static ItemGameLibraryBannerSubscriptionBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here. When attachToParent is true, the root is added by addView
        // instead, and a null parent then fails.
        View root = inflater.inflate(R.layout.item_game_library_banner_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGameLibraryBannerSubscriptionBinding bind(View rootView) {
        // With only one lookup, a failure always reports banner_image_view.
        int id;
        missingId: {
            id = R.id.banner_image_view;
            ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (bannerImageView == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so a root of any other type throws
            // ClassCastException.
            return new ItemGameLibraryBannerSubscriptionBinding((ConstraintLayout) rootView,
                    bannerImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
