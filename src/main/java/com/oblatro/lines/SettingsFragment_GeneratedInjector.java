/*
 * Declares how a Dagger component injects a SettingsFragment.
 */
package com.oblatro.lines;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
