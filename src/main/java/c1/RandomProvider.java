/*
 * Holds one shared RandomProvider, which a platform factory creates once when this class
 * initializes.
 */
package c1;

import platform.RandomFactory;

import java.util.Random;

public abstract class RandomProvider {
    public static final RandomProvider instance;

    public abstract Random getRandom();

    static {
        instance = RandomFactory.instance.createProvider();
    }
}
