package com.zalnono.f1.utils

private val MARKDOWN_LINK = """\[([^\]]+)]\(\s*([^)\s]+)\s*\)""".toRegex()
/**
 * Only the first link in the string is used. A link whose text is blank after trimming yields
 * null.
 */
fun String.toMarkdownLinkOrNull() = MARKDOWN_LINK.find(this)?.destructured?.let { (text, url) ->
    MarkdownLink(text.trim(), url)
}?.takeIf { it.text.isNotEmpty() }

/**
 * A link written in markdown as [text](url).
 */
data class MarkdownLink(val text: String, val url: String)
