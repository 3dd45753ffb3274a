/*
 * Declares the method a Dagger component implements to inject dependencies into a
 * WebLoginFragment.
 */
package com.oblatro.lines.webtoweb.login;

public interface WebLoginFragment_GeneratedInjector {
  void injectWebLoginFragment(WebLoginFragment webLoginFragment);
}
