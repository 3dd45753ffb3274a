/*
 * Binds the how-to-play dialog layout to typed fields so callers can reach its views without
 * repeated lookups. Either inflate overload loads the layout and hands the root to bind, which
 * looks up each required child by id. The binding then holds those references unchanged for its
 * lifetime. bind can also be used on a view that is already inflated. If any required child is
 * absent, no binding is created, and a NullPointerException names the missing id.
 */
package com.oblatro.lines.lines2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.lines2.R;
import com.oblatro.lines.game.lines2.engine.Lines2PuzzleView;

public final class FragmentDialogLines2HowToPlayBinding implements ViewBinding {
    /**
     * The inflated root itself; getRoot returns it, and rootConstraintLayout refers to the same
     * object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ColorPressPanelView gotItColorPressPanelView;

    @NonNull
    public final ConstraintLayout infoConstraintLayout;

    @NonNull
    public final ImageView infoImageView;

    @NonNull
    public final TextView infoTextView;

    @NonNull
    public final TextView openLibraryTextView;

    /**
     * The puzzle view shown inside the dialog, typed as Lines2PuzzleView so callers can use its
     * own methods directly.
     */
    @NonNull
    public final Lines2PuzzleView puzzleView;

    /**
     * Not a separate child: bind fills it with the root view cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootConstraintLayout;

    private FragmentDialogLines2HowToPlayBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ColorPressPanelView gotItColorPressPanelView,
                                                 @NonNull ConstraintLayout infoConstraintLayout,
                                                 @NonNull ImageView infoImageView,
                                                 @NonNull TextView infoTextView,
                                                 @NonNull TextView openLibraryTextView,
                                                 @NonNull Lines2PuzzleView puzzleView,
                                                 @NonNull ConstraintLayout rootConstraintLayout) {
        this.rootView = rootView;
        this.gotItColorPressPanelView = gotItColorPressPanelView;
        this.infoConstraintLayout = infoConstraintLayout;
        this.infoImageView = infoImageView;
        this.infoTextView = infoTextView;
        this.openLibraryTextView = openLibraryTextView;
        this.puzzleView = puzzleView;
        this.rootConstraintLayout = rootConstraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogLines2HowToPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and must be
        // added to one by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogLines2HowToPlayBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and is attached below with addView, so parent may
        // be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_dialog_lines_2_how_to_play, parent, false);
        if (attachToParent) {
            // With attachToParent true, this adds the root as parent's last child before any
            // lookups run.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogLines2HowToPlayBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A labelled block lets each failed lookup jump straight to the error report while id
        // still holds the id that failed.
        missingId:
        {
            id = R.id.got_it_color_press_panel_view;
            ColorPressPanelView gotItColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
            if (gotItColorPressPanelView == null) {
                break missingId;
            }

            id = R.id.info_constraint_layout;
            ConstraintLayout infoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoConstraintLayout == null) {
                break missingId;
            }

            id = R.id.info_image_view;
            ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
            if (infoImageView == null) {
                break missingId;
            }

            id = R.id.info_text_view;
            TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
            if (infoTextView == null) {
                break missingId;
            }

            id = R.id.open_library_text_view;
            TextView openLibraryTextView = ViewBindings.findChildViewById(rootView, id);
            if (openLibraryTextView == null) {
                break missingId;
            }

            id = R.id.puzzle_view;
            Lines2PuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
            if (puzzleView == null) {
                break missingId;
            }

            // Throws ClassCastException rather than the missing-view error if the root passed in
            // is not a ConstraintLayout.
            ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

            return new FragmentDialogLines2HowToPlayBinding((ConstraintLayout) rootView,
                    gotItColorPressPanelView, infoConstraintLayout, infoImageView, infoTextView,
                    openLibraryTextView, puzzleView, rootConstraintLayout);
        }
        // getResourceName gives the full form package:id/entry, so when only the puzzle view is
        // absent the message ends in id/puzzle_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
