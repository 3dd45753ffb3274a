/*
 * Declares how a component injects dependencies into a Lines2Fragment.
 */
package com.oblatro.lines.lines2;

public interface Lines2Fragment_GeneratedInjector {
  void injectLines2Fragment(Lines2Fragment lines2Fragment);
}
