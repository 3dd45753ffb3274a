/*
 * Interface through which a Dagger component injects Slide4Fragment.
 */
package com.oblatro.lines.onboarding.clever1;

public interface Slide4Fragment_GeneratedInjector {
  void injectSlide4Fragment(Slide4Fragment slide4Fragment);
}
