/*
 * Declares the method Hilt calls to inject a SplashFragment.
 */
package com.oblatro.lines;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
