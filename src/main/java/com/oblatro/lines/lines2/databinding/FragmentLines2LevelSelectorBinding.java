/*
 * Binds the level selector layout, giving typed access to its back frame, header panel, title
 * text, banner views and levels list. inflate loads the layout and passes the root to bind. bind
 * resolves seven required children in a fixed order and builds the binding only when all of them
 * are found. Any missing child stops construction with a NullPointerException naming it, so
 * callers never get a binding with a null field.
 */
package com.oblatro.lines.lines2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.oblatro.lines.HeaderPanelView;
import com.oblatro.lines.lines2.R;

public final class FragmentLines2LevelSelectorBinding implements ViewBinding {
    /**
     * The root of the layout, returned by getRoot; unlike the other fields, it is not looked up by
     * id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout backFrameLayout;

    @NonNull
    public final ConstraintLayout bannerConstraintLayout;

    @NonNull
    public final ImageView bannerImageView;

    @NonNull
    public final HeaderPanelView headerPanelView;

    /**
     * Typed as the Appodeal BannerView so that library's methods can be called on it directly.
     */
    @NonNull
    public final BannerView levelSelectorBannerView;

    /**
     * The binding sets no adapter or layout manager on this list, so a caller must supply them
     * before it shows anything.
     */
    @NonNull
    public final RecyclerView levelsRecyclerView;

    @NonNull
    public final TextView titleTextView;

    private FragmentLines2LevelSelectorBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull FrameLayout backFrameLayout,
                                               @NonNull ConstraintLayout bannerConstraintLayout,
                                               @NonNull ImageView bannerImageView,
                                               @NonNull HeaderPanelView headerPanelView,
                                               @NonNull BannerView levelSelectorBannerView,
                                               @NonNull RecyclerView levelsRecyclerView,
                                               @NonNull TextView titleTextView) {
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
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLines2LevelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLines2LevelSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added below only if asked; passing attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_lines_2_level_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLines2LevelSelectorBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The block label lets any failed lookup skip the constructor call and fall through to the
        // error report, with id holding the id that failed.
        missingId:
        {
            id = R.id.back_frame_layout;
            FrameLayout backFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (backFrameLayout == null) {
                break missingId;
            }

            id = R.id.banner_constraint_layout;
            ConstraintLayout bannerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerConstraintLayout == null) {
                break missingId;
            }

            id = R.id.banner_image_view;
            ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (bannerImageView == null) {
                break missingId;
            }

            id = R.id.header_panel_view;
            HeaderPanelView headerPanelView = ViewBindings.findChildViewById(rootView, id);
            if (headerPanelView == null) {
                break missingId;
            }

            id = R.id.level_selector_banner_view;
            BannerView levelSelectorBannerView = ViewBindings.findChildViewById(rootView, id);
            if (levelSelectorBannerView == null) {
                break missingId;
            }

            id = R.id.levels_recycler_view;
            RecyclerView levelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (levelsRecyclerView == null) {
                break missingId;
            }

            // Checked last, so when several views are missing, the message names the first one in
            // this order; for example, back_frame_layout is reported ahead of title_text_view.
            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException here instead of reaching the error below.
            return new FragmentLines2LevelSelectorBinding((ConstraintLayout) rootView,
                    backFrameLayout, bannerConstraintLayout, bannerImageView, headerPanelView,
                    levelSelectorBannerView, levelsRecyclerView, titleTextView);
        }
        // The resource name has the form package:id/entry, so the message points at the exact id
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
