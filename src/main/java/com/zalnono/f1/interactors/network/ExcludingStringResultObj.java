package com.zalnono.f1.interactors.network;

/**
 * Logical representation of union type,
 * e.g. null | string | object. String values of implementing types are read as null.
 */
public interface ExcludingStringResultObj {}
