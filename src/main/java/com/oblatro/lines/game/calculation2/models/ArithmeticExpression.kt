/*
 * Turns an equation string into typed elements (constants, operators and variables) and holds
 * their display and answer state. parse walks the string once, uses charElementType to classify
 * each character, and either extends the current token or emits an element. The result keeps the
 * original string next to the element list. Variables start with an empty value and NEUTRAL state.
 * Their type, picker numbers, component id and highlight flag are mutable and left for callers to
 * set. Component is a separate value with its own symbol mapping and state.
 */
package com.oblatro.lines.game.calculation2.models

class ArithmeticExpression(
    val value: String,
    val elementList: List<Element>
) {

    private enum class ElementType {
        CONSTANT,
        OPERATOR,
        VARIABLE
    }

    /**
     * Starts empty, and parse does not add to it, so components are added after construction.
     */
    val componentList = mutableListOf<Component>()

    class Component(
        val id: Int,
        val value: String
    ) {

        enum class State {
            NEUTRAL,
            CORRECT,
            WRONG
        }

        // Only the exact strings "*" and "/" are swapped for × and ÷. value keeps the raw symbol.
        val displayValue = when (value) {
            "*" -> "×"
            "/" -> "÷"
            else -> value
        }

        var state = State.NEUTRAL

    }

    /**
     * Sealed, so a when over Constant, Operator and Variable can be exhaustive.
     */
    sealed class Element
    class Constant(val value: String) : Element()
    class Operator(val value: String) : Element()

    class Variable(
        var value: String,
        var label: String,
        var state: State
    ) : Element() {

        enum class State {
            DISABLED,
            NEUTRAL,
            CORRECT,
            WRONG
        }

        enum class Type {
            DEFAULT,
            PICKER,
            COMPONENT
        }

        var componentId: Int? = null
        var dropHighlightEnabled = false

        var type = Type.DEFAULT

        /**
         * True only for Type.PICKER. It is computed on each read, so it follows later changes to
         * type.
         */
        val pickerEnabled get() = (Type.PICKER == type)
        val pickerNumberList = mutableListOf<String>()
        /**
         * Stays at -1, which is never a valid index into pickerNumberList, until a caller sets it.
         */
        var selectedIndex = -1

    }

    companion object {

        /**
         * Example: "12+x=5" gives Constant "12", Operator "+", Variable labelled "x", Operator "="
         * and Constant "5". The digits merge because '1' sees another digit next. A token is
         * emitted when the next character's type differs or the string ends.
         */
        fun parse(expression: String): ArithmeticExpression {
            val elementList = mutableListOf<Element>()
            var currentToken = ""
            // Consecutive characters of the same type form one token; each letter is a separate variable.
            expression.forEachIndexed { index, char ->
                charElementType(char).also { elementType ->
                    val append = when {
                        // Characters with no type, such as spaces, are dropped. The character
                        // before them has already flushed its token, because its type differs from
                        // null.
                        elementType == null -> {
                            false
                        }
                        // Building continues while the next character has the same type. Letters
                        // never merge, so "xy" gives two variables, but a run like "--" becomes
                        // one operator token.
                        index < expression.lastIndex
                                && elementType != ElementType.VARIABLE
                                && elementType == charElementType(expression[index + 1]) -> {
                            true
                        }
                        else -> {
                            var token = currentToken + char
                            val element = when (elementType) {
                                ElementType.CONSTANT -> Constant(token)
                                ElementType.OPERATOR -> {
                                    // The mapping applies only to a lone * or /. A run such as
                                    // "**" is kept as it is.
                                    token = when (token) {
                                        "*" -> "×"
                                        "/" -> "÷"
                                        else -> {
                                            token
                                        }
                                    }
                                    Operator(token)
                                }
                                // The letter becomes the label, and value stays empty until a
                                // caller fills it.
                                ElementType.VARIABLE -> Variable(
                                    value = "",
                                    label = token,
                                    state = Variable.State.NEUTRAL
                                )
                            }
                            elementList.add(element)
                            currentToken = ""
                            false
                        }
                    }
                    if (append) currentToken += char
                }
            }
            return ArithmeticExpression(
                value = expression,
                elementList = elementList
            )
        }

        private fun charElementType(symbol: Char) = when {
            symbol.isDigit() -> {
                ElementType.CONSTANT
            }
            symbol.isLetter() -> {
                ElementType.VARIABLE
            }
            // Only these five ASCII symbols count as operators, whereas isDigit and isLetter
            // accept any Unicode digit or letter.
            symbol == '+' || symbol == '-' || symbol == '*' || symbol == '/' || symbol == '=' -> {
                ElementType.OPERATOR
            }
            else -> {
                null
            }
        }

    }

}
