/*
 * Declares the method a Dagger component implements to inject dependencies into a
 * WebLoginOutcomeFragment.
 */
package com.oblatro.lines.webtoweb.login;

public interface WebLoginOutcomeFragment_GeneratedInjector {
  void injectWebLoginOutcomeFragment(WebLoginOutcomeFragment webLoginOutcomeFragment);
}
