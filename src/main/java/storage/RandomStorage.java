/*
 * Gives each thread its own Random, created on that thread's first get.
 */
package storage;

import java.util.Random;

public final class RandomStorage extends ThreadLocal<Random> {
  public final int variant;

  public RandomStorage(final int variant) {
    this.variant = variant;
  }

  @Override
  protected final Random initialValue() {
    return new Random();
  }
}
