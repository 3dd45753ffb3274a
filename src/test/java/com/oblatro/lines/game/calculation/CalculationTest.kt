/*
 * Unit-checks the Calculation engine: how templates are parsed, and the equations the generator
 * builds from each level of the bundled catalog asset. Each generated question is evaluated with a
 * two-operand regex. The result is then compared with the stated correct answer, and the test also
 * checks how many answers are marked correct, how many answers are distinct, and what range they
 * fall in.
 */
package com.oblatro.lines.game.calculation

import com.oblatro.lines.di.GsonModule
import com.oblatro.lines.game.calculation.catalog.CalculationGameCatalog
import com.oblatro.lines.game.calculation.engine.ArithmeticOperator
import com.oblatro.lines.game.calculation.engine.EquationGenerator
import com.oblatro.lines.game.calculation.engine.ExpressionTemplate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CalculationTest {

    @Test
    fun templateParsesIntoOperandRangesAndOperatorGroups() {
        // A template is a series of parenthesised operand ranges separated by runs of operator
        // signs, so "(1-9)+(1-9)" becomes two 1..9 ranges with ADD between them.
        assertEquals(
            ExpressionTemplate(listOf(1..9, 1..9), listOf(listOf(ArithmeticOperator.ADD))),
            ExpressionTemplate.parse("(1-9)+(1-9)")
        )
        // Several signs between two operands, as in "+-", form one group listing every allowed
        // operator.
        assertEquals(
            ExpressionTemplate(listOf(1..20, 1..20), listOf(listOf(ArithmeticOperator.ADD, ArithmeticOperator.SUB))),
            ExpressionTemplate.parse("(1-20)+-(1-20)")
        )
        // A single range gives no operator groups.
        assertEquals(ExpressionTemplate(listOf(2..18), emptyList()), ExpressionTemplate.parse("(2-18)"))
    }

    @Test
    fun shippedLevelsGiveEquationsWithOneRightAnswer() {
        val catalog = RuntimeEnvironment.getApplication().assets.open("calculation/catalog.json").reader().use {
            GsonModule.provideGson().fromJson(it, CalculationGameCatalog::class.java)
        }
        val generator = EquationGenerator()
        for (level in catalog.levels) {
            // The first range of the level's result template bounds every offered answer; for
            // "(2-18)", each answer must lie in 2..18.
            val answerRange = ExpressionTemplate.parse(level.equationResult).operandTemplateList.first()
            // Each level is generated twenty times, and every failure message starts with the
            // level id and the question.
            repeat(20) {
                val equation = generator.generateEquation(level.equation, level.equationResult)
                val (left, operator, right) = Regex("""(\d+)([-+*/])(\d+)""").matchEntire(equation.questionExpression)!!.destructured
                val value = when (operator) {
                    "+" -> left.toInt() + right.toInt()
                    "-" -> left.toInt() - right.toInt()
                    "*" -> left.toInt() * right.toInt()
                    else -> left.toInt() / right.toInt()
                }
                val question = "${level.id}: ${equation.questionExpression}"
                assertEquals(question, value.toString(), equation.correctAnswerExpression)
                assertEquals(question, 1, equation.answerList.count { it.correct })
                // Exactly one answer is correct and all three expressions differ, so the two wrong
                // answers never repeat the right one or each other.
                assertEquals(question, 3, equation.answerList.map { it.expression }.distinct().size)
                equation.answerList.forEach { assertEquals(question, true, it.expression.toInt() in answerRange) }
            }
        }
    }

    @Test
    fun answersFromATemplateWithThreeOperandsCarryAnOperatorBetweenEachPair() {
        // The result template has three operands, so each answer must read as three digits joined
        // by plus signs, such as "1+0+2".
        val equation = EquationGenerator().generateEquation("(1-3)+(1-3)", "(0-3)+(0-3)+(0-3)")
        equation.answerList.forEach { assertTrue(it.expression, Regex("""\d\+\d\+\d""").matches(it.expression)) }
    }
}
