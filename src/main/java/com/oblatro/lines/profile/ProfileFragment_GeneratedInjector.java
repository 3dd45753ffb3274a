/*
 * Declares the hook that injects dependencies into a ProfileFragment instance.
 */
package com.oblatro.lines.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment opaque);
}
