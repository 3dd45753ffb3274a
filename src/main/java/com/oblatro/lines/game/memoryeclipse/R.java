package com.oblatro.lines.game.memoryeclipse;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_crown_coin = 2131231434;

    public static int ic_slab_fail = 2131231576;

    public static int img_game_logo_memory_eclipse = 2131232257;
  }

  public static final class id {
    private id() {}

    public static int puzzle_view = 2131362970;
  }

  public static final class layout {
    private layout() {}

    public static int fragment_memory_eclipse_gameplay = 2131558575;
  }

  public static final class string {
    private string() {}

    public static int memory_eclipse_game_name = 2131886587;

    public static int memory_eclipse_hint = 2131886588;

    public static int memory_eclipse_tutorial = 2131886589;
  }
}
