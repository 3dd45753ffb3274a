/*
 * Models a flask holding at most four elements, with derived checks for emptiness, fullness, free
 * slots and completion.
 */
package com.oblatro.lines.game.chemicalsort.engine

import android.graphics.RectF

class Flask(val id: Int) {
    val bounds = RectF()
    val elements = mutableListOf<ChemicalElement>()
    var rotationDegrees = 0f
    var topElementRaised = false
    var adsLocked = false

    val hasElements: Boolean
        get() = elements.isNotEmpty()

    val isFull: Boolean
        get() = elements.size == FLASK_ELEMENT_CAPACITY

    val getRemainingCapacity: Int
        get() = FLASK_ELEMENT_CAPACITY - elements.size

    val isComplete: Boolean
        get() {
            if (!isFull) {
                return false
            }

            // A full flask is complete only when every element shares the first one's type; three
            // IRON and one GOLD is not complete.
            return elements.all { it.type == elements[0].type }
        }

    companion object {
        /**
         * Fullness, free slots and completion all read this constant.
         */
        private const val FLASK_ELEMENT_CAPACITY = 4
    }

}
