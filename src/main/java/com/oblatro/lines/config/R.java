package com.oblatro.lines.config;

public final class R {
  private R() {
  }
}
