/*
 * Ties the views of the fragment_game_library_variant_2 layout to typed fields. inflate builds the
 * layout, and bind looks up the four required children by ID. The private constructor runs only
 * once all four are found. The root must be a ConstraintLayout, because bind casts it without
 * checking.
 */
package com.oblatro.lines.gamelibrary.variant2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.gamelibrary.variant2.R;
import com.oblatro.lines.ui.CustomButton;

/**
 * A view binding class for the layout resource {@code R.layout.fragment_game_library_variant_2}.
 */
public final class FragmentGameLibraryVariant2Binding implements ViewBinding {
    /** The root view corresponding to the layout resource {@code R.layout.fragment_game_library_variant_2}. */
    private final ConstraintLayout rootView;

    public final RecyclerView cardsRecyclerView;

    public final View topFaderView;

    public final CustomButton unlockAllButton;

    public final View unlockAllFaderView;

    private FragmentGameLibraryVariant2Binding(ConstraintLayout rootView,
                                               RecyclerView cardsRecyclerView, View topFaderView,
                                               CustomButton unlockAllButton, View unlockAllFaderView) {
        this.rootView = rootView;
        this.cardsRecyclerView = cardsRecyclerView;
        this.topFaderView = topFaderView;
        this.unlockAllButton = unlockAllButton;
        this.unlockAllFaderView = unlockAllFaderView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentGameLibraryVariant2Binding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static FragmentGameLibraryVariant2Binding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the parent only supplies layout params and
        // inflate returns the layout's own root. Attaching happens through addView below, which
        // throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_game_library_variant_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGameLibraryVariant2Binding bind(View rootView) {
        // id always holds the ID currently being searched, so after a break it names the first
        // missing view. For example, if cards_recycler_view is found but top_fader_view is not,
        // the message reports top_fader_view.
        int id;
        missingId: {
            id = R.id.cards_recycler_view;
            // findChildViewById searches the root's descendants and returns null when the ID is
            // absent. Each null leaves the labeled block at once, so later IDs are never looked
            // up.
            RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (cardsRecyclerView == null) {
                break missingId;
            }

            id = R.id.top_fader_view;
            View topFaderView = ViewBindings.findChildViewById(rootView, id);
            if (topFaderView == null) {
                break missingId;
            }

            id = R.id.unlock_all_button;
            CustomButton unlockAllButton = ViewBindings.findChildViewById(rootView, id);
            if (unlockAllButton == null) {
                break missingId;
            }

            id = R.id.unlock_all_fader_view;
            View unlockAllFaderView = ViewBindings.findChildViewById(rootView, id);
            if (unlockAllFaderView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed.
            return new FragmentGameLibraryVariant2Binding((ConstraintLayout) rootView, cardsRecyclerView,
                    topFaderView, unlockAllButton, unlockAllFaderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
