/*
 * Binds the four required children of the item_game_library_game layout: the lock and logo images
 * and the name and progress texts. inflate creates the item view, and bind resolves each child by
 * ID, building the holder only when all four exist. The fields are public and final, so callers
 * set content on those views directly.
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
 * A view binding class for the layout resource {@code R.layout.item_game_library_game}.
 */
public final class ItemGameLibraryGameBinding implements ViewBinding {
    /** The root view corresponding to the layout resource {@code R.layout.item_game_library_game}. */
    private final ConstraintLayout rootView;

    public final ImageView lockImageView;

    public final ImageView logoImageView;

    public final TextView nameTextView;

    public final TextView progressTextView;

    private ItemGameLibraryGameBinding(ConstraintLayout rootView,
                                       ImageView lockImageView, ImageView logoImageView,
                                       TextView nameTextView, TextView progressTextView) {
        this.rootView = rootView;
        this.lockImageView = lockImageView;
        this.logoImageView = logoImageView;
        this.nameTextView = nameTextView;
        this.progressTextView = progressTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemGameLibraryGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemGameLibraryGameBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this item's root, while a given parent still
        // supplies its layout params. The manual attach below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_game_library_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGameLibraryGameBinding bind(View rootView) {
        // Lookups run in the order lock, logo, name, progress, and id keeps the current one so a
        // break reports the first missing view. For example, if lock and logo are found but name
        // is absent, the message reports name_text_view.
        int id;
        missingId: {
            id = R.id.lock_image_view;
            // findChildViewById returns null rather than throwing when the ID is absent, and the
            // labeled breaks rely on that.
            ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
            if (lockImageView == null) {
                break missingId;
            }

            id = R.id.logo_image_view;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.name_text_view;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.progress_text_view;
            TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
            if (progressTextView == null) {
                break missingId;
            }

            // Reached only after all four non-null checks pass. The cast of the root to
            // ConstraintLayout is not checked.
            return new ItemGameLibraryGameBinding((ConstraintLayout) rootView, lockImageView,
                    logoImageView, nameTextView, progressTextView);
        }
        // Converts the int ID to its resource name so the NullPointerException message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
