package com.zalnono.f1.model

/**
 * Sealed so every piece kind is known at compile time, letting viewType use a when with no else
 * branch.
 */
sealed class PropositionPiece
