/*
 * Declares the one method a component uses to inject a MainActivity.
 */
package com.oblatro.lines;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
