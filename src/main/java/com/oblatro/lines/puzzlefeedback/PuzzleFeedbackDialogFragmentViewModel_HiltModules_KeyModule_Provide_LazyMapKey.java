/*
 * Pairs the key-set binding with the view model's class name string and a field typed with that
 * class.
 */
package com.oblatro.lines.puzzlefeedback;

public final class PuzzleFeedbackDialogFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.oblatro.lines.puzzlefeedback.PuzzleFeedbackDialogFragmentViewModel";
    static PuzzleFeedbackDialogFragmentViewModel keepFieldType;
}
