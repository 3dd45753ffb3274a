/*
 * Holds the fully qualified view model class name as the string form of the KeyModule map key,
 * with keepFieldType referring to that class type.
 */
package com.oblatro.lines.testconsole;

public final class TestConsoleFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static TestConsoleFragmentViewModel keepFieldType;

    public static String lazyClassKeyName = "com.oblatro.lines.testconsole.TestConsoleFragmentViewModel";
}
