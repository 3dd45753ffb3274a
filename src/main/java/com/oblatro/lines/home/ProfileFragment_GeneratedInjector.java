/*
 * Declares the entry point Hilt uses to inject a ProfileFragment's members.
 */
package com.oblatro.lines.home;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
