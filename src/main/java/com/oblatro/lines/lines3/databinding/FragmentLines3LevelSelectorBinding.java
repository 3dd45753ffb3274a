/*
 * Binds the level selector layout into an object holding its seven child views and its
 * ConstraintLayout root. inflate creates the view tree from the layout resource, adds it to a
 * parent if asked, and passes the root to bind. bind looks up each child by ID in a fixed order
 * and stops at the first one that is absent. Callers use the public fields for the header, back
 * control, title, level list and banner area, and getRoot to place the screen.
 */
package com.oblatro.lines.lines3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.oblatro.lines.HeaderPanelView;
import com.oblatro.lines.lines3.R;

public final class FragmentLines3LevelSelectorBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, unlike the child views, which are public fields.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout backFrameLayout;
    public final ConstraintLayout bannerConstraintLayout;
    public final ImageView bannerImageView;
    public final HeaderPanelView headerPanelView;
    /**
     * A banner view type from the ads library; it is required like every other child, so a layout
     * without it cannot be bound.
     */
    public final BannerView levelSelectorBannerView;
    public final RecyclerView levelsRecyclerView;
    public final TextView titleTextView;

    private FragmentLines3LevelSelectorBinding(ConstraintLayout rootView,
            FrameLayout backFrameLayout, ConstraintLayout bannerConstraintLayout,
            ImageView bannerImageView, HeaderPanelView headerPanelView,
            BannerView levelSelectorBannerView, RecyclerView levelsRecyclerView,
            TextView titleTextView) {
        this.rootView = rootView;
        this.backFrameLayout = backFrameLayout;
        this.bannerConstraintLayout = bannerConstraintLayout;
        this.bannerImageView = bannerImageView;
        this.headerPanelView = headerPanelView;
        this.levelSelectorBannerView = levelSelectorBannerView;
        this.levelsRecyclerView = levelsRecyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentLines3LevelSelectorBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the root gets no parent layout params
        // and the parent is never used.
        return inflate(inflater, null, false);
    }

    public static FragmentLines3LevelSelectorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the root is added by hand when asked, so bind always gets
        // the inflated root, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_lines_3_level_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLines3LevelSelectorBinding bind(View rootView) {
        // The lookups are nested in field order, and id always holds the ID just tried. For
        // example, if header_panel_view is absent, the first three lookups succeed, id becomes
        // R.id.header_panel_view, the rest are skipped, and that ID reaches the error below.
        int id = R.id.back_frame_layout;
        FrameLayout backFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (backFrameLayout != null) {
            id = R.id.banner_constraint_layout;
            ConstraintLayout bannerConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerConstraintLayout != null) {
                id = R.id.banner_image_view;
                ImageView bannerImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (bannerImageView != null) {
                    id = R.id.header_panel_view;
                    HeaderPanelView headerPanelView = (HeaderPanelView) ViewBindings.findChildViewById(rootView, id);
                    if (headerPanelView != null) {
                        id = R.id.level_selector_banner_view;
                        BannerView levelSelectorBannerView = (BannerView) ViewBindings.findChildViewById(rootView, id);
                        if (levelSelectorBannerView != null) {
                            id = R.id.levels_recycler_view;
                            RecyclerView levelsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (levelsRecyclerView != null) {
                                id = R.id.title_text_view;
                                TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleTextView != null) {
                                    // The root is only cast, never checked, so a root of another
                                    // type throws ClassCastException rather than the missing-view
                                    // error.
                                    return new FragmentLines3LevelSelectorBinding((ConstraintLayout) rootView,
                                            backFrameLayout, bannerConstraintLayout, bannerImageView,
                                            headerPanelView, levelSelectorBannerView, levelsRecyclerView,
                                            titleTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here; the numeric ID is turned into its resource
        // name so the exception names the view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
