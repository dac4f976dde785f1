/*
 * Adapts a SecureRandom to Kotlin's platform-random base by returning it from getImpl, so
 * generated values come from that SecureRandom.
 */
package unnamed;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

public final class SecureRandomWrapper extends AbstractPlatformRandom implements Serializable {
    public final SecureRandom random;

    public SecureRandomWrapper(SecureRandom random) {
        super();
        this.random = random;
    }

    @Override
    public final Random getImpl() {
        return this.random;
    }
}
