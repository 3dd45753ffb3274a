package com.oblatro.lines.game.memoryeclipse;

/**
 * Generated entry point for {@code MemoryEclipseGameplayFragment}.
 */
public interface MemoryEclipseGameplayFragment_GeneratedInjector {
  /**
   * Called with the fragment instance whose injected members are to be set.
   */
  void injectMemoryEclipseGameplayFragment(
      MemoryEclipseGameplayFragment memoryEclipseGameplayFragment);
}
