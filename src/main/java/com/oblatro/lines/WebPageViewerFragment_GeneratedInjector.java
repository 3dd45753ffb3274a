/*
 * Declares the method Hilt calls to inject a WebPageViewerFragment.
 */
package com.oblatro.lines;

public interface WebPageViewerFragment_GeneratedInjector {
  void injectWebPageViewerFragment(WebPageViewerFragment webPageViewerFragment);
}
