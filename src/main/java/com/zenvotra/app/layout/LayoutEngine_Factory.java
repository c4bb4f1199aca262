/*
 * Supplies LayoutEngine objects to Dagger; each get() builds a new engine with no arguments.
 */
package com.zenvotra.app.layout;

import dagger.internal.Factory;

public final class LayoutEngine_Factory implements Factory<LayoutEngine> {
  @Override
  public LayoutEngine get() {
    return newInstance();
  }

  public static LayoutEngine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LayoutEngine newInstance() {
    return new LayoutEngine();
  }

  /**
   * Loaded on the first create call, so the single shared factory is built once, lazily, by class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final LayoutEngine_Factory INSTANCE = new LayoutEngine_Factory();
  }
}
