/*
 * Interface through which a Dagger component injects Slide3Fragment.
 */
package com.oblatro.lines.onboarding.clever1;

public interface Slide3Fragment_GeneratedInjector {
  void injectSlide3Fragment(Slide3Fragment slide3Fragment);
}
