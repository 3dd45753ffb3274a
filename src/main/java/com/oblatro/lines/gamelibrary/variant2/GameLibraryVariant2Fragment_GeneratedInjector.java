/*
 * Declares the member-injection hook for GameLibraryVariant2Fragment.
 */
package com.oblatro.lines.gamelibrary.variant2;

public interface GameLibraryVariant2Fragment_GeneratedInjector {
  void injectGameLibraryVariant2Fragment(GameLibraryVariant2Fragment gameLibraryVariant2Fragment);
}
