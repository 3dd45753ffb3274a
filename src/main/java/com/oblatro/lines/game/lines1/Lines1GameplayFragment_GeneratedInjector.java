/*
 * Declares the method through which a Lines1GameplayFragment receives its injected dependencies.
 */
package com.oblatro.lines.game.lines1;

public interface Lines1GameplayFragment_GeneratedInjector {
    void injectLines1GameplayFragment(Lines1GameplayFragment lines1GameplayFragment);
}
