package com.oblatro.lines.game.drawingcalculation;

public final class R {
    private R() {}

    public static final class dimen {
        public static int drawing_calculation_level_progress_margin_top = 0x7f070139;
        public static int drawing_calculation_math_problem_margin_vertical = 0x7f07013a;
        public static int drawing_calculation_math_problem_text_size = 0x7f07013b;
        public static int drawing_calculation_prompt_margin_top = 0x7f07013c;
        public static int drawing_calculation_prompt_text_size = 0x7f07013d;
        public static int drawing_calculation_puzzle_progress_margin_top = 0x7f07013e;

        private dimen() {}
    }

    public static final class drawable {
        public static int bg_ink_drawing = 0x7f080141;
        public static int ic_undo = 0x7f0803cb;
        public static int img_drawing_calculation_tutorial = 0x7f080666;
        public static int img_game_logo_drawing_calculation = 0x7f08066c;

        private drawable() {}
    }

    public static final class id {
        public static int check_constraint_layout = 0x7f0a012b;
        public static int drawing_background_view = 0x7f0a01c7;
        public static int ink_drawing_view = 0x7f0a02cb;
        public static int problem_bottom_separator_view = 0x7f0a0502;
        public static int problem_text_view = 0x7f0a0503;
        public static int problem_top_separator_view = 0x7f0a0504;
        public static int progress_view = 0x7f0a050c;
        public static int prompt_text_view = 0x7f0a050d;
        public static int solution_text_view = 0x7f0a0582;
        public static int timeout_progress_constraint_layout = 0x7f0a05ed;
        public static int timeout_progress_guideline = 0x7f0a05ee;
        public static int undo_constraint_layout = 0x7f0a062f;
        public static int undo_image_view = 0x7f0a0630;
        public static int undo_text_view = 0x7f0a0631;

        private id() {}
    }

    public static final class layout {
        public static int fragment_drawing_calculation_gameplay = 0x7f0d010a;

        private layout() {}
    }

    public static final class string {
        public static int check = 0x7f1200b3;
        public static int drawing_calculation_game_name = 0x7f12010c;
        public static int drawing_calculation_hint = 0x7f12010d;
        public static int solve_math_problem_in_time = 0x7f1202af;
        public static int undo = 0x7f120360;

        private string() {}
    }
}
