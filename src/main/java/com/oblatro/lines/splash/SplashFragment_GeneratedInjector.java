/*
 * Declares the method that injects dependencies into a SplashFragment.
 */
package com.oblatro.lines.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
