/*
 * Declares the method a Dagger component implements to inject dependencies into a
 * WebLoginFormFragment.
 */
package com.oblatro.lines.webtoweb.login;

public interface WebLoginFormFragment_GeneratedInjector {
  void injectWebLoginFormFragment(WebLoginFormFragment webLoginFormFragment);
}
