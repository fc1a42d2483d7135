package com.evnono.clearvrengine;

public class MatrixExtensions {
}
