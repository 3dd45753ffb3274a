package com.oblatro.lines.game.mazeman;

public final class R {
  private R() {}

  public static final class drawable {
    public static int img_game_logo_maze_man = 0x7f080600;

    public static int maze_man_finish = 0x7f08064b;

    public static int maze_man_man = 0x7f08064c;

    private drawable() {}
  }

  public static final class id {
    public static int puzzle_view = 0x7f0a049a;

    private id() {}
  }

  public static final class layout {
    public static int fragment_maze_man_gameplay = 0x7f0d00ae;

    private layout() {}
  }

  public static final class string {
    public static int maze_man_game_name = 0x7f1201d8;

    public static int maze_man_hint = 0x7f1201d9;

    private string() {}
  }
}
