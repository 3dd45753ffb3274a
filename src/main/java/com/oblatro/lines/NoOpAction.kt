/*
 * A single shared callback that accepts a Unit event and does nothing with it.
 */
package com.oblatro.lines

object NoOpAction : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    // No-op
  }
}
