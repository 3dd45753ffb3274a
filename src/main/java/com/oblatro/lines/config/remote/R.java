package com.oblatro.lines.config.remote;

public final class R {
  private R() {
  }
}
