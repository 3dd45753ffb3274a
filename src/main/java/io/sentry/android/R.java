package io.sentry.android;

public final class R {
    private R() {}

    public static final class animator {
        private animator() {}

        public static int fragment_close_enter = 0x7f020003;

        public static int fragment_close_exit = 0x7f020004;

        public static int fragment_fade_enter = 0x7f020005;

        public static int fragment_fade_exit = 0x7f020006;

        public static int fragment_open_enter = 0x7f020007;

        public static int fragment_open_exit = 0x7f020008;
    }

    public static final class anim {
        private anim() {}

        public static int fragment_fast_out_extra_slow_in = 0x7f01001f;
    }

    public static final class attr {
        private attr() {}

        public static int alpha = 0x7f040059;

        public static int font = 0x7f04021e;

        public static int fontProviderAuthority = 0x7f040220;

        public static int fontProviderCerts = 0x7f040221;

        public static int fontProviderFetchStrategy = 0x7f040222;

        public static int fontProviderFetchTimeout = 0x7f040223;

        public static int fontProviderPackage = 0x7f040224;

        public static int fontProviderQuery = 0x7f040225;

        public static int fontProviderSystemFontFamily = 0x7f040226;

        public static int fontStyle = 0x7f040227;

        public static int fontVariationSettings = 0x7f040228;

        public static int fontWeight = 0x7f040229;

        public static int ttcIndex = 0x7f0404db;
    }

    public static final class color {
        private color() {}

        public static int androidx_core_ripple_material_light = 0x7f060029;

        public static int androidx_core_secondary_text_default_material_light = 0x7f06002a;

        public static int notification_action_color_filter = 0x7f060297;

        public static int notification_icon_bg_color = 0x7f060298;

        public static int ripple_material_light = 0x7f0602a8;

        public static int secondary_text_default_material_light = 0x7f0602aa;
    }

    public static final class dimen {
        private dimen() {}

        public static int compat_button_inset_horizontal_material = 0x7f070098;

        public static int compat_button_inset_vertical_material = 0x7f070099;

        public static int compat_button_padding_horizontal_material = 0x7f07009a;

        public static int compat_button_padding_vertical_material = 0x7f07009b;

        public static int compat_control_corner_material = 0x7f07009c;

        public static int compat_notification_large_icon_max_height = 0x7f07009d;

        public static int compat_notification_large_icon_max_width = 0x7f07009e;

        public static int notification_action_icon_size = 0x7f0702dd;

        public static int notification_action_text_size = 0x7f0702de;

        public static int notification_big_circle_margin = 0x7f0702df;

        public static int notification_content_margin_start = 0x7f0702e0;

        public static int notification_large_icon_height = 0x7f0702e1;

        public static int notification_large_icon_width = 0x7f0702e2;

        public static int notification_main_column_padding_top = 0x7f0702e3;

        public static int notification_media_narrow_margin = 0x7f0702e4;

        public static int notification_right_icon_size = 0x7f0702e5;

        public static int notification_right_side_padding_top = 0x7f0702e6;

        public static int notification_small_icon_background_padding = 0x7f0702e7;

        public static int notification_small_icon_size_as_large = 0x7f0702e8;

        public static int notification_subtext_size = 0x7f0702e9;

        public static int notification_top_pad = 0x7f0702ea;

        public static int notification_top_pad_large_text = 0x7f0702eb;
    }

    public static final class drawable {
        private drawable() {}

        public static int notification_action_background = 0x7f0802e6;

        public static int notification_bg = 0x7f0802e7;

        public static int notification_bg_low = 0x7f0802e8;

        public static int notification_bg_low_normal = 0x7f0802e9;

        public static int notification_bg_low_pressed = 0x7f0802ea;

        public static int notification_bg_normal = 0x7f0802eb;

        public static int notification_bg_normal_pressed = 0x7f0802ec;

        public static int notification_icon_background = 0x7f0802ed;

        public static int notification_template_icon_bg = 0x7f0802ee;

        public static int notification_template_icon_low_bg = 0x7f0802ef;

        public static int notification_tile_bg = 0x7f0802f0;

        public static int notify_panel_notification_icon_bg = 0x7f0802f1;
    }

    public static final class id {
        private id() {}

        public static int accessibility_action_clickable_span = 0x7f0a0010;

        public static int accessibility_custom_action_0 = 0x7f0a0011;

        public static int accessibility_custom_action_1 = 0x7f0a0012;

        public static int accessibility_custom_action_10 = 0x7f0a0013;

        public static int accessibility_custom_action_11 = 0x7f0a0014;

        public static int accessibility_custom_action_12 = 0x7f0a0015;

        public static int accessibility_custom_action_13 = 0x7f0a0016;

        public static int accessibility_custom_action_14 = 0x7f0a0017;

        public static int accessibility_custom_action_15 = 0x7f0a0018;

        public static int accessibility_custom_action_16 = 0x7f0a0019;

        public static int accessibility_custom_action_17 = 0x7f0a001a;

        public static int accessibility_custom_action_18 = 0x7f0a001b;

        public static int accessibility_custom_action_19 = 0x7f0a001c;

        public static int accessibility_custom_action_2 = 0x7f0a001d;

        public static int accessibility_custom_action_20 = 0x7f0a001e;

        public static int accessibility_custom_action_21 = 0x7f0a001f;

        public static int accessibility_custom_action_22 = 0x7f0a0020;

        public static int accessibility_custom_action_23 = 0x7f0a0021;

        public static int accessibility_custom_action_24 = 0x7f0a0022;

        public static int accessibility_custom_action_25 = 0x7f0a0023;

        public static int accessibility_custom_action_26 = 0x7f0a0024;

        public static int accessibility_custom_action_27 = 0x7f0a0025;

        public static int accessibility_custom_action_28 = 0x7f0a0026;

        public static int accessibility_custom_action_29 = 0x7f0a0027;

        public static int accessibility_custom_action_3 = 0x7f0a0028;

        public static int accessibility_custom_action_30 = 0x7f0a0029;

        public static int accessibility_custom_action_31 = 0x7f0a002a;

        public static int accessibility_custom_action_4 = 0x7f0a002b;

        public static int accessibility_custom_action_5 = 0x7f0a002c;

        public static int accessibility_custom_action_6 = 0x7f0a002d;

        public static int accessibility_custom_action_7 = 0x7f0a002e;

        public static int accessibility_custom_action_8 = 0x7f0a002f;

        public static int accessibility_custom_action_9 = 0x7f0a0030;

        public static int action_container = 0x7f0a003c;

        public static int action_divider = 0x7f0a003e;

        public static int action_image = 0x7f0a003f;

        public static int action_text = 0x7f0a0049;

        public static int actions = 0x7f0a004a;

        public static int async = 0x7f0a00ad;

        public static int blocking = 0x7f0a00ce;

        public static int chronometer = 0x7f0a0127;

        public static int dialog_button = 0x7f0a017b;

        public static int forever = 0x7f0a0205;

        public static int fragment_container_view_tag = 0x7f0a0207;

        public static int icon = 0x7f0a0231;

        public static int icon_group = 0x7f0a0232;

        public static int info = 0x7f0a0245;

        public static int italic = 0x7f0a0259;

        public static int line1 = 0x7f0a0272;

        public static int line3 = 0x7f0a0273;

        public static int normal = 0x7f0a02fc;

        public static int notification_background = 0x7f0a02fe;

        public static int notification_main_column = 0x7f0a02ff;

        public static int notification_main_column_container = 0x7f0a0300;

        public static int right_icon = 0x7f0a0365;

        public static int right_side = 0x7f0a0367;

        public static int special_effects_controller_view_tag = 0x7f0a03a4;

        public static int tag_accessibility_actions = 0x7f0a03d3;

        public static int tag_accessibility_clickable_spans = 0x7f0a03d4;

        public static int tag_accessibility_heading = 0x7f0a03d5;

        public static int tag_accessibility_pane_title = 0x7f0a03d6;

        public static int tag_on_apply_window_listener = 0x7f0a03d7;

        public static int tag_on_receive_content_listener = 0x7f0a03d8;

        public static int tag_on_receive_content_mime_types = 0x7f0a03d9;

        public static int tag_screen_reader_focusable = 0x7f0a03da;

        public static int tag_state_description = 0x7f0a03db;

        public static int tag_transition_group = 0x7f0a03dc;

        public static int tag_unhandled_key_event_manager = 0x7f0a03dd;

        public static int tag_unhandled_key_listeners = 0x7f0a03de;

        public static int tag_window_insets_animation_callback = 0x7f0a03df;

        public static int text = 0x7f0a03e7;

        public static int text2 = 0x7f0a03e8;

        public static int time = 0x7f0a03f9;

        public static int title = 0x7f0a0405;

        public static int view_tree_lifecycle_owner = 0x7f0a0551;

        public static int view_tree_saved_state_registry_owner = 0x7f0a0553;

        public static int view_tree_view_model_store_owner = 0x7f0a0554;

        public static int visible_removing_fragment_view_tag = 0x7f0a0556;
    }

    public static final class integer {
        private integer() {}

        public static int status_bar_notification_info_maxnum = 0x7f0b0039;
    }

    public static final class layout {
        private layout() {}

        public static int custom_dialog = 0x7f0d0036;

        public static int notification_action = 0x7f0d010e;

        public static int notification_action_tombstone = 0x7f0d010f;

        public static int notification_template_custom_big = 0x7f0d0116;

        public static int notification_template_icon_group = 0x7f0d0117;

        public static int notification_template_part_chronometer = 0x7f0d011b;

        public static int notification_template_part_time = 0x7f0d011c;
    }

    public static final class string {
        private string() {}

        public static int status_bar_notification_info_overflow = 0x7f12019d;
    }

    public static final class style {
        private style() {}

        public static int TextAppearance_Compat_Notification = 0x7f130220;

        public static int TextAppearance_Compat_Notification_Info = 0x7f130221;

        public static int TextAppearance_Compat_Notification_Line2 = 0x7f130223;

        public static int TextAppearance_Compat_Notification_Time = 0x7f130226;

        public static int TextAppearance_Compat_Notification_Title = 0x7f130228;

        public static int Widget_Compat_NotificationActionContainer = 0x7f130387;

        public static int Widget_Compat_NotificationActionText = 0x7f130388;
    }

    public static final class styleable {
        private styleable() {}

        public static int ColorStateListItem_alpha = 0x00000003;

        public static int ColorStateListItem_android_alpha = 0x00000001;

        public static int ColorStateListItem_android_color = 0x00000000;

        public static int ColorStateListItem_android_lStar = 0x00000002;

        public static int ColorStateListItem_lStar = 0x00000004;

        public static int[] ColorStateListItem = { 0x010101a5, 0x0101031f, 0x01010647, 0x7f040059, 0x7f04028a };

        public static int[] FontFamily = { 0x7f040220, 0x7f040221, 0x7f040222, 0x7f040223, 0x7f040224, 0x7f040225, 0x7f040226 };

        public static int FontFamilyFont_android_font = 0x00000000;

        public static int FontFamilyFont_android_fontStyle = 0x00000002;

        public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;

        public static int FontFamilyFont_android_fontWeight = 0x00000001;

        public static int FontFamilyFont_android_ttcIndex = 0x00000003;

        public static int FontFamilyFont_font = 0x00000005;

        public static int FontFamilyFont_fontStyle = 0x00000006;

        public static int FontFamilyFont_fontVariationSettings = 0x00000007;

        public static int FontFamilyFont_fontWeight = 0x00000008;

        public static int FontFamilyFont_ttcIndex = 0x00000009;

        public static int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04021e, 0x7f040227, 0x7f040228, 0x7f040229, 0x7f0404db };

        public static int FontFamily_fontProviderAuthority = 0x00000000;

        public static int FontFamily_fontProviderCerts = 0x00000001;

        public static int FontFamily_fontProviderFetchStrategy = 0x00000002;

        public static int FontFamily_fontProviderFetchTimeout = 0x00000003;

        public static int FontFamily_fontProviderPackage = 0x00000004;

        public static int FontFamily_fontProviderQuery = 0x00000005;

        public static int FontFamily_fontProviderSystemFontFamily = 0x00000006;

        public static int Fragment_android_id = 0x00000001;

        public static int Fragment_android_name = 0x00000000;

        public static int Fragment_android_tag = 0x00000002;

        public static int[] Fragment = { 0x01010003, 0x010100d0, 0x010100d1 };

        public static int FragmentContainerView_android_name = 0x00000000;

        public static int FragmentContainerView_android_tag = 0x00000001;

        public static int[] FragmentContainerView = { 0x01010003, 0x010100d1 };

        public static int GradientColorItem_android_color = 0x00000000;

        public static int GradientColorItem_android_offset = 0x00000001;

        public static int[] GradientColorItem = { 0x010101a5, 0x01010514 };

        public static int GradientColor_android_centerColor = 0x00000007;

        public static int GradientColor_android_centerX = 0x00000003;

        public static int GradientColor_android_centerY = 0x00000004;

        public static int GradientColor_android_endColor = 0x00000001;

        public static int GradientColor_android_endX = 0x0000000a;

        public static int GradientColor_android_endY = 0x0000000b;

        public static int GradientColor_android_gradientRadius = 0x00000005;

        public static int GradientColor_android_startColor = 0x00000000;

        public static int GradientColor_android_startX = 0x00000008;

        public static int GradientColor_android_startY = 0x00000009;

        public static int GradientColor_android_tileMode = 0x00000006;

        public static int GradientColor_android_type = 0x00000002;

        public static int[] GradientColor = { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };
    }
}
