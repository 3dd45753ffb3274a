/*
 * Declares how Dagger injects dependencies into a MemoryEclipseFragment instance.
 */
package com.oblatro.lines.memory_eclipse;

public interface MemoryEclipseFragment_GeneratedInjector {
  void injectMemoryEclipseFragment(MemoryEclipseFragment memoryEclipseFragment);
}
