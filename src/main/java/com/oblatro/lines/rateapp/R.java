package com.oblatro.lines.rateapp;

public final class R {

  private R() {
  }
}
