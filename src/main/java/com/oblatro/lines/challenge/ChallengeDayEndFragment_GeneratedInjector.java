/*
 * Lets the dependency graph perform member injection on a ChallengeDayEndFragment.
 */
package com.oblatro.lines.challenge;

public interface ChallengeDayEndFragment_GeneratedInjector {
  void injectChallengeDayEndFragment(ChallengeDayEndFragment challengeDayEndFragment);
}
