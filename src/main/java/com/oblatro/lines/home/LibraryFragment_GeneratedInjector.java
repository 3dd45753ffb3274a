/*
 * Declares the one method through which the component injects a LibraryFragment.
 */
package com.oblatro.lines.home;

public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
