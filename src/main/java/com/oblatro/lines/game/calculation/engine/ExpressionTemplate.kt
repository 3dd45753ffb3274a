/*
 * Turns a template string into operand ranges and operator groups for EquationGenerator, which
 * pairs group i with operands i and i + 1. Parsing scans the trimmed string from the front and
 * consumes one token per step. A '(' is dropped, text up to ')' becomes a range, and the
 * characters after ')' up to the next '(' become one group.
 */
package com.oblatro.lines.game.calculation.engine

import kotlin.ranges.IntRange

data class ExpressionTemplate(
    val operandTemplateList: List<IntRange>,
    val operatorTemplateList: List<List<ArithmeticOperator>>,
) {
    companion object {
        /**
         * Parses expression template into operand ranges and operator groups.
         */
        fun parse(expressionTemplateString: String): ExpressionTemplate {
            val operandTemplateList = arrayListOf<IntRange>()
            val operatorTemplateList = arrayListOf<List<ArithmeticOperator>>()
            var supplierTemplate = expressionTemplateString.trim()
            while (supplierTemplate.isNotEmpty()) {
                when (supplierTemplate.first()) {
                    // Squashing opening parenthesis
                    '(' -> { supplierTemplate = supplierTemplate.drop(1) }

                    // Loading next operators after closing parenthesis
                    ')' -> {
                        supplierTemplate = supplierTemplate.drop(1)
                        if (supplierTemplate.isNotEmpty()) {
                            val operatorsWord = supplierTemplate
                                .split('(', limit = 2)
                                .first()
                            // Duplicate characters are removed, and characters that
                            // toArithmeticOperator maps to null are skipped; the whole word, such
                            // as "+-" in ")+-(", is consumed and added as one group.
                            val operators = operatorsWord.asSequence().distinct()
                                .mapNotNull { operatorSymbol -> operatorSymbol.toArithmeticOperator() }
                                .toList()
                            operatorTemplateList += operators
                            supplierTemplate = supplierTemplate.drop(operatorsWord.length)
                        }
                    }
                    else -> {
                        // A block such as "1-10" splits on '-' into two parts and becomes 1..10. A
                        // block with no '-' or with several, such as "-3-5", is consumed without
                        // adding a range, and a non-numeric part makes toInt throw
                        // NumberFormatException.
                        val singleTemplateBlock = supplierTemplate.split(')', limit = 2).first()
                        singleTemplateBlock.split('-')
                            .also { operationRangeBoundary ->
                                if (operationRangeBoundary.size == 2) {
                                    val range = IntRange(
                                        operationRangeBoundary[0].toInt(),
                                        operationRangeBoundary[1].toInt()
                                    )
                                    operandTemplateList += range
                                }
                            }
                        // Only the block is dropped, so the following ')' is handled on the next
                        // step and reads the operators after it.
                        supplierTemplate = supplierTemplate.drop(singleTemplateBlock.length)
                    }
                }
            }
            return ExpressionTemplate(operandTemplateList, operatorTemplateList)
        }
    }
}
