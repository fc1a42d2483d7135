package com.zalnono.f1.ui.widget.overlaylog

/**
 * A predicate for filtering log lines.
 *
 * Supports boolean logic:
 * - text|text        — OR (match either)
 * - text&text        — AND (match both)
 * - !text            — NOT (exclude)
 * - @text            — the following term, evaluated as-is
 *
 * Examples: "ERROR|WARN", "!verbose"
 */
interface LogFilterExpression {

    /**
     * Returns true when the line should be kept.
     */
    fun evaluate(input: String): Boolean

    companion object
}
