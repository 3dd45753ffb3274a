/*
 * Holds this paint puzzle package's resource IDs as static int fields, grouped by resource type
 * into drawable, id, layout and string classes. Each class has a private constructor, so none can
 * be instantiated.
 */
package com.oblatro.lines.game.paintpuzzle;

public final class R {
  private R() {}

  public static final class drawable {
    /**
     * These fields are static but not final, so they are not compile-time constants and cannot be
     * used as switch case labels.
     */
    public static int bg_button_round = 0x7f08010c;

    public static int ic_restart = 0x7f08034f;

    public static int img_game_logo_paint_puzzle = 0x7f080604;

    /**
     * The paintball entries follow text order, so paintball_10 sits between paintball_1 and
     * paintball_2, and its value does too. Adding an index to paintball_0 therefore does not give
     * the matching drawable.
     */
    public static int paintball_0 = 0x7f08076a;

    public static int paintball_1 = 0x7f08076b;

    public static int paintball_10 = 0x7f08076c;

    public static int paintball_2 = 0x7f08076d;

    public static int paintball_3 = 0x7f08076e;

    public static int paintball_4 = 0x7f08076f;

    public static int paintball_5 = 0x7f080770;

    public static int paintball_6 = 0x7f080771;

    public static int paintball_7 = 0x7f080772;

    public static int paintball_8 = 0x7f080773;

    public static int paintball_9 = 0x7f080774;

    private drawable() {}
  }

  public static final class id {
    public static int puzzle_view = 0x7f0a049a;

    public static int restart_constraint_layout = 0x7f0a04b0;

    public static int restart_image_view = 0x7f0a04b4;

    public static int restart_text_view = 0x7f0a04b7;

    private id() {}
  }

  public static final class layout {
    public static int fragment_paint_puzzle_gameplay = 0x7f0d00b2;

    private layout() {}
  }

  public static final class string {
    public static int paint_puzzle_game_name = 0x7f120264;

    public static int paint_puzzle_hint = 0x7f120265;

    public static int restart = 0x7f120288;

    private string() {}
  }
}
