/*
 * Declares a single method that injects dependencies into a given TestConsoleFragment.
 */
package com.oblatro.lines.testconsole;

public interface TestConsoleFragment_GeneratedInjector {
  void injectTestConsoleFragment(TestConsoleFragment testConsoleFragment);
}
