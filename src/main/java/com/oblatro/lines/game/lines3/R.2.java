package com.oblatro.lines.game.lines3;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_timer = 2131231587;

    public static int img_game_logo_lines_3 = 2131232255;

    private drawable() {
    }
  }

  /**
   * View ids used to find the puzzle, timer, move count and reminder views in the inflated
   * layouts.
   */
  public static final class id {
    public static int move_count_view = 2131362804;

    public static int puzzle_view = 2131362970;

    public static int remember_text_view = 2131362984;

    public static int time_text_view = 2131363190;

    public static int timer_image_view = 2131363195;

    public static int timer_view = 2131363199;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_lines_3_gameplay = 2131558573;

    public static int view_timer = 2131558897;

    private layout() {
    }
  }

  /**
   * String resource ids. Any placeholders they contain are defined in the string resources
   * themselves.
   */
  public static final class string {
    public static int lines_3_game_name = 2131886494;

    public static int lines_3_hint = 2131886495;

    public static int lines_3_moves_count = 2131886496;

    public static int lines_3_next = 2131886497;

    public static int lines_3_remember_figure = 2131886498;

    public static int lines_3_start_drawing = 2131886499;

    public static int moves = 2131886622;

    private string() {
    }
  }
}
