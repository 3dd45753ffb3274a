/*
 * Declares the method through which a SequenceGameplayFragment instance receives its injected
 * dependencies.
 */
package com.oblatro.lines.game.sequence;

public interface SequenceGameplayFragment_GeneratedInjector {
    void injectSequenceGameplayFragment(SequenceGameplayFragment sequenceGameplayFragment);
}
