/*
 * Declares the entry point Hilt calls to fill the injected members of a
 * GameLibraryVariant1Fragment.
 */
package com.oblatro.lines.gamelibrary.variant1;

public interface GameLibraryVariant1Fragment_GeneratedInjector {
  void injectGameLibraryVariant1Fragment(GameLibraryVariant1Fragment gameLibraryVariant1Fragment);
}
