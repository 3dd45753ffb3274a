package com.oblatro.lines

enum class BannerVisibility {

    /**
     * Full removal of the banner (both view and layout params) from the view hierarchy.
     */
    BANNER_GONE,

    /**
     * The banner view is shown in its space.
     */
    BANNER_VISIBLE,

    /**
     * Only the view of the banner is getting invisible, but layout params stay the same.
     * The app behaves like there's no banner (we still leave space on the screen for the banner view).
     */
    LAYOUT_INVISIBLE,

}
