/*
 * Declares the one method through which a Lines3Fragment receives its injected members.
 */
package com.oblatro.lines.lines3;

public interface Lines3Fragment_GeneratedInjector {
  void injectLines3Fragment(Lines3Fragment lines3Fragment);
}
