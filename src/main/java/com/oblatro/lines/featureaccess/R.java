package com.oblatro.lines.featureaccess;

public final class R {
  private R() {}
}
