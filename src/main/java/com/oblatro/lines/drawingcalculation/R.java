package com.oblatro.lines.drawingcalculation;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}

    public static int drawing_calculation_level_progress_margin_top = 0x7f070117;

    public static int drawing_calculation_math_problem_margin_vertical = 0x7f070118;

    public static int drawing_calculation_math_problem_text_size = 0x7f070119;

    public static int drawing_calculation_prompt_margin_top = 0x7f07011a;

    public static int drawing_calculation_prompt_text_size = 0x7f07011b;

    public static int drawing_calculation_puzzle_progress_margin_top = 0x7f07011c;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_ink_drawing = 0x7f080120;

    public static int drawing_calculation_demo_preview_1 = 0x7f080193;

    public static int drawing_calculation_demo_preview_2 = 0x7f080194;

    public static int drawing_calculation_demo_preview_3 = 0x7f080195;

    public static int drawing_calculation_demo_preview_4 = 0x7f080196;

    public static int drawing_calculation_demo_preview_5 = 0x7f080197;

    public static int ic_undo = 0x7f08023b;

    public static int img_drawing_calculation_tutorial = 0x7f080297;
  }

  public static final class id {
    private id() {}

    public static int ad_button = 0x7f0a004c;

    public static int back_frame_layout = 0x7f0a00b3;

    public static int background_color_press_panel_view = 0x7f0a00b4;

    public static int banner_constraint_layout = 0x7f0a00c1;

    public static int banner_image_view = 0x7f0a00c4;

    public static int check_constraint_layout = 0x7f0a00fb;

    public static int check_mark_image_view = 0x7f0a00fc;

    public static int coin_balance_text_view = 0x7f0a0136;

    public static int coin_image_view = 0x7f0a0137;

    public static int color_press_panel_view = 0x7f0a0140;

    public static int drawing_background_view = 0x7f0a01a2;

    public static int fader_view = 0x7f0a01ee;

    public static int feedback_image_view = 0x7f0a01f3;

    public static int feedback_reward_text_view = 0x7f0a01f4;

    public static int game_container = 0x7f0a020c;

    public static int header_panel_view = 0x7f0a0226;

    public static int icon_image_view = 0x7f0a0233;

    public static int ink_drawing_view = 0x7f0a0249;

    public static int level_complete_navigation_constraint_layout = 0x7f0a026a;

    public static int level_complete_stars_animation_view = 0x7f0a026b;

    public static int level_complete_text_view = 0x7f0a026c;

    public static int level_progress_view = 0x7f0a026e;

    public static int level_selector_banner_view = 0x7f0a026f;

    public static int levels_recycler_view = 0x7f0a0270;

    public static int lock_image_view = 0x7f0a0279;

    public static int name_text_view = 0x7f0a02d0;

    public static int navigation_constraint_layout = 0x7f0a02e6;

    public static int next_level_color_press_panel_view = 0x7f0a02f0;

    public static int next_level_image_view = 0x7f0a02f1;

    public static int next_level_text_view = 0x7f0a02f2;

    public static int next_puzzle_button = 0x7f0a02f4;

    public static int number_text_view = 0x7f0a0301;

    public static int previous_puzzle_button = 0x7f0a032a;

    public static int problem_bottom_separator_view = 0x7f0a032e;

    public static int problem_text_view = 0x7f0a032f;

    public static int problem_top_separator_view = 0x7f0a0330;

    public static int progress_linear_layout = 0x7f0a033b;

    public static int progress_text_view = 0x7f0a033c;

    public static int progress_view = 0x7f0a033d;

    public static int prompt_text_view = 0x7f0a033e;

    public static int puzzle_banner_view = 0x7f0a0340;

    public static int puzzle_selector_banner_view = 0x7f0a0342;

    public static int puzzles_recycler_view = 0x7f0a0344;

    public static int restart_level_color_press_panel_view = 0x7f0a0355;

    public static int restart_level_image_view = 0x7f0a0356;

    public static int root_constraint_layout = 0x7f0a0369;

    public static int solution_text_view = 0x7f0a03a0;

    public static int timeout_progress_constraint_layout = 0x7f0a03fa;

    public static int timeout_progress_guideline = 0x7f0a03fb;

    public static int tip_button = 0x7f0a0401;

    public static int title_text_view = 0x7f0a0408;

    public static int tutorial_image_view = 0x7f0a052b;

    public static int tutorial_line_1_text_view = 0x7f0a052c;

    public static int tutorial_line_2_text_view = 0x7f0a052d;

    public static int undo_constraint_layout = 0x7f0a0536;

    public static int undo_image_view = 0x7f0a0537;

    public static int undo_text_view = 0x7f0a0538;
  }

  public static final class layout {
    private layout() {}

    public static int fragment_drawing_calculation = 0x7f0d0071;

    public static int fragment_drawing_calculation_level_selector = 0x7f0d0072;

    public static int fragment_drawing_calculation_puzzle = 0x7f0d0073;

    public static int fragment_drawing_calculation_puzzle_selector = 0x7f0d0074;

    public static int item_drawing_calculation_level = 0x7f0d00aa;

    public static int item_drawing_calculation_puzzle = 0x7f0d00ab;
  }

  public static final class string {
    private string() {}

    public static int drawing_calculation_name = 0x7f1200ac;
  }
}
