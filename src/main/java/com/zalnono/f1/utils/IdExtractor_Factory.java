/*
 * Builds a fresh IdExtractor on each get(). The no-argument constructor means no providers are
 * needed, and newInstance lets callers build one directly.
 */
package com.zalnono.f1.utils;

import dagger.internal.Factory;

/**
 * Dagger factory for IdExtractor; every get() builds a new instance from the providers.
 */
public final class IdExtractor_Factory implements Factory<IdExtractor> {
  private IdExtractor_Factory() {
  }

  @Override
  public IdExtractor get() {
    return newInstance();
  }

  public static IdExtractor_Factory create() {
    return new IdExtractor_Factory();
  }

  public static IdExtractor newInstance() {
    return new IdExtractor();
  }
}
