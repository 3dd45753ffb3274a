package com.oblatro.lines.game.lines3;

/**
 * Generated entry point for Hilt's field injection for {@link Lines3GameplayFragment}.
 */
public interface Lines3GameplayFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the fragment's injected fields.
   */
  void injectLines3GameplayFragment(Lines3GameplayFragment lines3GameplayFragment);
}
