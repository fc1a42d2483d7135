package com.zalnono.f1.ui.input

/**
 * A null return means the key is not remapped.
 */
interface KeyCodeMapper {
    /**
     * Takes [code] and checks if it can be mapped to some other key style code
     * then returns that value, and null if [code] is not supported in mapping
     */
    fun map(code: Int): Int?
}
