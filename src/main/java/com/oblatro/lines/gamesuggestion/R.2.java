/*
 * Lists integer resource ids for the gamesuggestion module, grouped into drawable, id, layout and
 * string nested classes. Every class has a private constructor, so none can be instantiated.
 */
package com.oblatro.lines.gamesuggestion;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        /**
         * These fields are public static but not final, so they are not compile-time constants and
         * cannot be used as switch case labels.
         */
        public static int bg_suggestion_game = 2131231082;
        public static int bg_suggestion_game_logo = 2131231083;
        public static int bg_try_demo_discount_bg = 2131231091;
    }

    public static final class id {
        private id() {}

        /**
         * Views are looked up by these ids, for example through findViewById or
         * ViewBindings.findChildViewById.
         */
        public static int close_image_view = 2131362120;
        public static int description_text_view = 2131362190;
        public static int game_price_text_view = 2131362368;
        public static int game_title_text_view = 2131362372;
        public static int lock_image_view = 2131362569;
        public static int logo_image_view = 2131362574;
        public static int purchase_game_constraint_layout = 2131362967;
        public static int root_constraint_layout = 2131363024;
        public static int start_game_color_press_panel_view = 2131363130;
        public static int start_game_group = 2131363131;
        public static int start_game_text_view = 2131363132;
        public static int suggestions_recycler_view = 2131363144;
        public static int title_text_view = 2131363206;
    }

    public static final class layout {
        private layout() {}

        /**
         * Layout ids are what LayoutInflater.inflate takes as its first argument.
         */
        public static int fragment_dialog_game_suggestion = 2131558552;
        public static int item_game_suggestion = 2131558610;
    }

    public static final class string {
        private string() {}

        /**
         * String ids resolve through Resources or Context.getString to text in the current locale.
         */
        public static int more_games_for_brain_gains = 2131886619;
        public static int try_it = 2131886779;
        public static int try_new_games_to_get_more_fun_and_improve_your_brain_skills = 2131886780;
    }
}
