/*
 * An enum gives each proposition piece kind a fixed integer code. A companion lookup turns a code
 * back into its entry and throws when no entry matches.
 */
package com.zalnono.f1.model

import java.util.NoSuchElementException

enum class PropositionPieceViewType(val value: Int) {
    PIECE_HEADER(1),
    PIECE_ATOM_PRODUCT_SELECTION_MINI(2),
    PIECE_ATOM_PRODUCT_SELECTION_FULL(3),
    PIECE_ATOM_BANNER_V2_HERO(4),
    PIECE_ATOM_BANNER_V2_DEFAULT(5),
    PIECE_ATOM_FEATURE_PROMO(6),
    PIECE_ATOM_DEVICE_PROMO(7),
    PIECE_ATOM_PROMO_GRID(8),
    /**
     * There is no entry with value 9, so `fromInt(9)` throws.
     */
    PIECE_FOOTER(10),
    PIECE_ATOM_SYNDICATION_FULL(11),
    PIECE_ATOM_SYNDICATION_MINI(12);

    companion object {

        /**
         * Scans the entries in declaration order and returns the first whose `value` equals the
         * argument. Codes are unique, so at most one can match.
         */
        fun fromInt(value: Int): PropositionPieceViewType {
            for (pieceViewType in PropositionPieceViewType.values()) {
                if (value == pieceViewType.value) return pieceViewType
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }
}
