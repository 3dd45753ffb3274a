/*
 * Interface through which a Dagger component injects Slide1Fragment.
 */
package com.oblatro.lines.onboarding.clever1;

public interface Slide1Fragment_GeneratedInjector {
  void injectSlide1Fragment(Slide1Fragment slide1Fragment);
}
