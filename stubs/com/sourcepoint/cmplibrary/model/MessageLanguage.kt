// Stand-in for the Sourcepoint consent library's MessageLanguage: the languages a consent message
// can be asked for in, each with its ISO 639-1 code.
package com.sourcepoint.cmplibrary.model

/**
 * The library lists many more languages.
 */
enum class MessageLanguage(val value: String) {
    ENGLISH("en"),
    GERMAN("de"),
    FRENCH("fr"),
    SPANISH("es"),
    ITALIAN("it"),
    DUTCH("nl"),
    PORTUGUESE("pt"),
    JAPANESE("ja"),
}
