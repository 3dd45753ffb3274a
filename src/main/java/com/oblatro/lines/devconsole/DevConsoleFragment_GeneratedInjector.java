/*
 * Declares the hook through which DevConsoleFragment receives its injected fields.
 */
package com.oblatro.lines.devconsole;

public interface DevConsoleFragment_GeneratedInjector {
  void injectDevConsoleFragment(DevConsoleFragment devConsoleFragment);
}
