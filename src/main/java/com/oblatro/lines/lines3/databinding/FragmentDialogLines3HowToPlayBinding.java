/*
 * Turns the how-to-play dialog layout into an object holding its views. inflate builds the view
 * tree from the layout resource and hands the root to bind, which looks up each required child by
 * ID and throws if any is absent. The root itself is also stored as rootConstraintLayout, so that
 * field and getRoot give the same view.
 */
package com.oblatro.lines.lines3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.lines3.R;
import com.oblatro.lines.lines3.engine.Lines3PuzzleView;

public final class FragmentDialogLines3HowToPlayBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ColorPressPanelView gotItColorPressPanelView;
    public final ConstraintLayout infoConstraintLayout;
    public final ImageView infoImageView;
    public final TextView infoTextView;
    public final TextView openLibraryTextView;
    public final Lines3PuzzleView puzzleView;
    public final ConstraintLayout rootConstraintLayout;

    private FragmentDialogLines3HowToPlayBinding(ConstraintLayout rootView,
            ColorPressPanelView gotItColorPressPanelView, ConstraintLayout infoConstraintLayout,
            ImageView infoImageView, TextView infoTextView, TextView openLibraryTextView,
            Lines3PuzzleView puzzleView, ConstraintLayout rootConstraintLayout) {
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
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDialogLines3HowToPlayBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so parent layout params are not applied and
        // the null parent is never used.
        return inflate(inflater, null, false);
    }

    public static FragmentDialogLines3HowToPlayBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the root is added by hand when asked, so
        // bind gets the inflated root either way; attachToParent true needs a non-null parent or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_dialog_lines_3_how_to_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogLines3HowToPlayBinding bind(View rootView) {
        // id is reused by every nested lookup and keeps the last ID tried, so when a lookup
        // returns null the message below names exactly that view.
        int id = R.id.got_it_color_press_panel_view;
        ColorPressPanelView gotItColorPressPanelView = (ColorPressPanelView) ViewBindings.findChildViewById(rootView, id);
        if (gotItColorPressPanelView != null) {
            id = R.id.info_constraint_layout;
            ConstraintLayout infoConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoConstraintLayout != null) {
                id = R.id.info_image_view;
                ImageView infoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (infoImageView != null) {
                    id = R.id.info_text_view;
                    TextView infoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (infoTextView != null) {
                        id = R.id.open_library_text_view;
                        TextView openLibraryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (openLibraryTextView != null) {
                            id = R.id.puzzle_view;
                            Lines3PuzzleView puzzleView = (Lines3PuzzleView) ViewBindings.findChildViewById(rootView, id);
                            if (puzzleView != null) {
                                // The root is cast rather than looked up, so a root that is not a
                                // ConstraintLayout throws ClassCastException instead of the
                                // missing-view error.
                                ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;
                                return new FragmentDialogLines3HowToPlayBinding((ConstraintLayout) rootView,
                                        gotItColorPressPanelView, infoConstraintLayout, infoImageView,
                                        infoTextView, openLibraryTextView, puzzleView, rootConstraintLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // resource name, so a missing puzzle view is reported by the name of R.id.puzzle_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
