/*
 * Checks that repeated calls to RandomProvider.instance.getRandom on one thread give the same
 * Random, and that another thread gets a different one. The other thread's result comes back
 * through a one-element array, and join makes it visible before the asserts.
 */
package c1;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Random;
import org.junit.Test;

public final class RandomProviderTest {
  @Test
  public void givesEachThreadItsOwnRandom() throws InterruptedException {
    final Random random = RandomProvider.instance.getRandom();
    assertSame(random, RandomProvider.instance.getRandom());
    final Random[] other = new Random[1];
    final Thread thread = new Thread(() -> other[0] = RandomProvider.instance.getRandom());
    thread.start();
    thread.join();
    assertNotNull(other[0]);
    assertNotSame(random, other[0]);
  }
}
