/*
 * Declares the method through which a SettingsFragment receives its injected dependencies.
 */
package com.oblatro.lines.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
