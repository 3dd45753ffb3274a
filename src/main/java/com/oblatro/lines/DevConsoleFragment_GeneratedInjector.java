package com.oblatro.lines;

/**
 * Declares the single method that injects a DevConsoleFragment's members.
 */
public interface DevConsoleFragment_GeneratedInjector {
  void injectDevConsoleFragment(DevConsoleFragment devConsoleFragment);
}
