/*
 * Interface through which a Dagger component injects Slide5Fragment.
 */
package com.oblatro.lines.onboarding.clever1;

public interface Slide5Fragment_GeneratedInjector {
  void injectSlide5Fragment(Slide5Fragment slide5Fragment);
}
