/*
 * Interface through which a Dagger component injects Slide2Fragment.
 */
package com.oblatro.lines.onboarding.clever1;

public interface Slide2Fragment_GeneratedInjector {
  void injectSlide2Fragment(Slide2Fragment slide2Fragment);
}
