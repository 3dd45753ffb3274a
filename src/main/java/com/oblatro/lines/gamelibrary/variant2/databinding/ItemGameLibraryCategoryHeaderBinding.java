/*
 * Wraps the item_game_library_category_header layout and exposes its icon image and title text.
 * inflate builds the view, and bind checks both children in order, icon first. The holder is built
 * only when both are found.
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
 * A view binding class for the layout resource {@code R.layout.item_game_library_category_header}.
 */
public final class ItemGameLibraryCategoryHeaderBinding implements ViewBinding {
    /** The root view corresponding to the layout resource {@code R.layout.item_game_library_category_header}. */
    private final ConstraintLayout rootView;

    public final ImageView iconImageView;

    public final TextView titleTextView;

    private ItemGameLibraryCategoryHeaderBinding(ConstraintLayout rootView,
                                                 ImageView iconImageView, TextView titleTextView) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemGameLibraryCategoryHeaderBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the header detached.
        return inflate(inflater, null, false);
    }

    public static ItemGameLibraryCategoryHeaderBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the header's own root rather than the parent,
        // which is the view bind needs. Attaching is done afterwards.
        View root = inflater.inflate(R.layout.item_game_library_category_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGameLibraryCategoryHeaderBinding bind(View rootView) {
        // Set before each lookup so the error names the failing child. If icon_image_view is
        // missing, title_text_view is never searched.
        int id;
        missingId: {
            id = R.id.icon_image_view;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Both views were found. The root is cast to ConstraintLayout and stored as the value
            // getRoot returns.
            return new ItemGameLibraryCategoryHeaderBinding((ConstraintLayout) rootView,
                    iconImageView, titleTextView);
        }
        // Builds the message from the ID's resource name in package:type/name form, then throws
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
