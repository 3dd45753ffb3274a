package com.oblatro.lines.purchase.coordinator;

@SuppressWarnings("all")
public final class R {
  private R() {}
}
