/*
 * Declares the method Hilt calls to inject dependencies into a SaveDudeFragment.
 */
package com.oblatro.lines.savedude;

public interface SaveDudeFragment_GeneratedInjector {
    void injectSaveDudeFragment(SaveDudeFragment saveDudeFragment);
}
