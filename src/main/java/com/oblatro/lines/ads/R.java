package com.oblatro.lines.ads;

public final class R {
  private R() {
  }
}
