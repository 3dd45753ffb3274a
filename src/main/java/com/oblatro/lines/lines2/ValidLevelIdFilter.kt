/*
 * Accepts any level id except -1, the default levelId of Lines2QuickStartInfo.
 */
package com.oblatro.lines.lines2

/**
 * #Filter
 * #Predicate
 * #Matcher
 */
object ValidLevelIdFilter : (Long) -> Boolean {

    override fun invoke(it: Long): Boolean = it != -1L
}
