package com.oblatro.lines.game;

public final class R {
  private R() {
  }

  public static final class string {
    public static int claim_now = 2131886263;

    private string() {
    }
  }
}
