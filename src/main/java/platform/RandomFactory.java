/*
 * Shared singleton whose createProvider returns a new DefaultRandomProvider on every call, never a
 * cached one.
 */
package platform;

import c1.DefaultRandomProvider;
import c1.RandomProvider;

public final class RandomFactory {
  public static final RandomFactory instance = new RandomFactory();

  public final RandomProvider createProvider() {
    return new DefaultRandomProvider();
  }
}
