package unnamed;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.Random;

public final class SecureRandomWrapper extends PlatformRandomBase implements Serializable {
    public final SecureRandom random;

    public SecureRandomWrapper(SecureRandom random) {
        super(0);
        this.random = random;
    }

    /**
     * Returns the wrapped SecureRandom itself, not a copy.
     */
    @Override
    public final Random getRandom() {
        return this.random;
    }
}
