package com.zalnono.f1.ui.widget.overlaylog

/**
 * Parses a filter expression string into a [LogFilterExpression].
 *
 * Grammar:
 * - expression = andExpression ('|' andExpression)*
 * - andExpression = term ('&' term)*
 * - term = '!' term | '@' term | TEXT
 */
fun LogFilterExpression.Companion.parse(expression: String): LogFilterExpression =
    when {
        // OR is checked first, so it binds loosest: "a&b|c" means (a AND b) OR c.
        expression.contains("|") -> {
            // OR: split on | and combine with any
            val expressions = expression.split("|").map { parse(it.trim()) }
            object : LogFilterExpression {
                override fun evaluate(input: String): Boolean =
                    expressions.any { it.evaluate(input) }
            }
        }

        // Reached only when no '|' remains, so AND binds tighter than OR.
        expression.contains("&") -> {
            // AND: split on & and combine with all
            val expressions = expression.split("&").map { parse(it.trim()) }
            object : LogFilterExpression {
                override fun evaluate(input: String): Boolean =
                    expressions.isEmpty() || expressions.all { it.evaluate(input) }
            }
        }

        // Operators inside a term are split first, so "!a&b" means (NOT a) AND b.
        expression.startsWith("!") -> {
            // NOT: negate the following term
            val inner = parse(expression.substring(1).trim())
            object : LogFilterExpression {
                override fun evaluate(input: String): Boolean = !inner.evaluate(input)
            }
        }

        expression.startsWith("@") -> {
            // @: evaluate the following term unchanged
            val inner = parse(expression.substring(1).trim())
            object : LogFilterExpression {
                override fun evaluate(input: String): Boolean = inner.evaluate(input)
            }
        }

        else -> {
            // Simple term: contains match
            object : LogFilterExpression {
                /**
                 * Case-insensitive substring match; an empty expression matches every line.
                 */
                override fun evaluate(input: String): Boolean = input.contains(expression, ignoreCase = true)
            }
        }
    }
