/*
 * Declares the one method through which the component injects a HomeFragment.
 */
package com.oblatro.lines.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
