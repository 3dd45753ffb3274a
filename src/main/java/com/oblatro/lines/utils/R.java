package com.oblatro.lines.utils;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int anim_in = 2130771980;
        public static int fade_in = 2130771999;
        public static int fade_out = 2130772000;
        public static int slide_in_up = 2130772009;
        public static int slide_out_down = 2130772010;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int header_height = 2131165556;
        public static int header_shadow_height = 2131165557;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_ripple = 2131231062;
        public static int ic_right_shevron = 2131231672;
    }

    public static final class font {
        private font() {
        }

        public static int nunito_sans_black = 2131296265;
        public static int nunito_sans_black_italic = 2131296266;
        public static int nunito_sans_bold = 2131296267;
        public static int nunito_sans_bold_italic = 2131296268;
        public static int nunito_sans_extra_bold = 2131296269;
        public static int nunito_sans_extra_bold_italic = 2131296270;
        public static int nunito_sans_extra_light = 2131296271;
        public static int nunito_sans_extra_light_italic = 2131296272;
        public static int nunito_sans_italic = 2131296273;
        public static int nunito_sans_light = 2131296274;
        public static int nunito_sans_light_italic = 2131296275;
        public static int nunito_sans_regular = 2131296276;
        public static int nunito_sans_semi_bold = 2131296277;
        public static int nunito_sans_semi_bold_italic = 2131296278;
    }

    public static final class string {
        private string() {
        }

        public static int ok = 2131886706;
    }
}
