package com.oblatro.lines;

/**
 * Declares no fields or methods, so only the type itself can be referenced.
 */
public final class LinesApplication_ComponentTreeDeps {
}
