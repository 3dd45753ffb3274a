/*
 * Declares an empty class with no members, parameters or supertype.
 */
package com.oblatro.lines.challenge

class QuitGameDialogFragment
