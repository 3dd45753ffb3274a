/*
 * Holds int resource ids for the calculation game module, grouped by resource kind: drawables, a
 * view id, a layout and strings.
 */
package com.oblatro.lines.game.calculation;

public final class R {
  private R() {}

  /**
   * Nested classes have private constructors and only static fields. The fields are not final, so
   * they are not compile-time constants and cannot serve as switch case labels.
   */
  public static final class drawable {
    public static int ic_calculation_slab_fail=0x7f0802b3;

    public static int ic_calculation_slab_success=0x7f0802b4;

    public static int img_game_logo_calculation=0x7f0805f9;

    private drawable() {}
  }

  public static final class id {
    public static int puzzle_view=0x7f0a049a;

    private id() {}
  }

  public static final class layout {
    public static int fragment_calculation_gameplay=0x7f0d0083;

    private layout() {}
  }

  public static final class string {
    public static int calculation_game_name=0x7f1200a6;

    public static int calculation_hint=0x7f1200a7;

    public static int calculation_tutorial=0x7f1200a8;

    private string() {}
  }
}
