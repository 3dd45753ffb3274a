package com.oblatro.lines.analytics;

public final class R {
  private R() {
  }
}
