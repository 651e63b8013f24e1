package c1;

import storage.RandomStorage;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class DefaultRandomProvider extends RandomProvider {
    public final RandomStorage storage = new RandomStorage(1);

    @Override // c1.RandomProvider
    public final Random getRandom() {
        Random random = this.storage.get();
        // The stored value is checked before it is returned, so a null fails here and not later at
        // a caller.
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return random;
    }
}
