/*
 * Declares a method that takes a WebPageViewerFragment so that its dependencies can be injected.
 */
package com.oblatro.lines.webpageviewer;

public interface WebPageViewerFragment_GeneratedInjector {
  void injectWebPageViewerFragment(WebPageViewerFragment webPageViewerFragment);
}
