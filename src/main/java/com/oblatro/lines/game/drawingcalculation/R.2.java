/*
 * Holds integer handles for the drawing-calculation module's resources, grouped into nested
 * classes by kind: dimensions, drawables, view ids, the gameplay layout and strings. Code refers
 * to resources by these names rather than by the raw numbers. The fields are static but not final,
 * so they are not compile-time constants and each use reads the field at run time. As a result,
 * they cannot appear where a constant expression is required, such as a switch case label.
 */
package com.oblatro.lines.game.drawingcalculation;

public final class R {
  /**
   * Private constructors here and in each nested class prevent instantiation; only the static
   * fields are meant to be read.
   */
  private R() {}

  public static final class dimen {
    private dimen() {}

    public static int drawing_calculation_level_progress_margin_top = 2131165486;

    public static int drawing_calculation_math_problem_margin_vertical = 2131165487;

    public static int drawing_calculation_math_problem_text_size = 2131165488;

    public static int drawing_calculation_prompt_margin_top = 2131165489;

    public static int drawing_calculation_prompt_text_size = 2131165490;

    public static int drawing_calculation_puzzle_progress_margin_top = 2131165491;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_ink_drawing = 2131231046;

    public static int ic_undo = 2131231588;

    public static int img_drawing_calculation_tutorial = 2131232244;

    public static int img_game_logo_drawing_calculation = 2131232250;
  }

  /**
   * Ids for views such as the problem and solution text, the ink drawing area, the undo control
   * and the timeout progress area.
   */
  public static final class id {
    private id() {}

    public static int check_constraint_layout = 2131362089;

    public static int drawing_background_view = 2131362241;

    public static int ink_drawing_view = 2131362461;

    public static int problem_bottom_separator_view = 2131362955;

    public static int problem_text_view = 2131362956;

    public static int problem_top_separator_view = 2131362957;

    public static int progress_view = 2131362965;

    public static int prompt_text_view = 2131362966;

    public static int solution_text_view = 2131363084;

    public static int timeout_progress_constraint_layout = 2131363191;

    public static int timeout_progress_guideline = 2131363192;

    public static int undo_constraint_layout = 2131363543;

    public static int undo_image_view = 2131363544;

    public static int undo_text_view = 2131363545;
  }

  public static final class layout {
    private layout() {}

    public static int fragment_drawing_calculation_gameplay = 2131558562;
  }

  public static final class string {
    private string() {}

    public static int check = 2131886259;

    public static int drawing_calculation_game_name = 2131886344;

    public static int drawing_calculation_hint = 2131886345;

    public static int solve_math_problem_in_time = 2131886758;

    public static int undo = 2131886932;
  }
}
