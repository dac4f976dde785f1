/*
 * Supplies b3's random operations from ThreadLocalRandom.current(), fetched on every call, so each
 * thread draws from its own generator.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Random source backed by {@link ThreadLocalRandom}.
 */
public final class x94
        extends b3
{

    @Override
    public final Random i()
    {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        random.getClass();
        return random;
    }

    @Override
    public final int e(int min, int maxExclusive)
    {
        // nextInt throws IllegalArgumentException unless min is less than maxExclusive.
        return ThreadLocalRandom.current()
                .nextInt(min, maxExclusive);
    }

    @Override
    public final long h()
    {
        // h draws from 0 inclusive to 1000 exclusive, the same range g gets from the single-bound
        // nextLong.
        return ThreadLocalRandom.current()
                .nextLong(0L, 1000L);
    }

    @Override
    public final long g()
    {
        return ThreadLocalRandom.current()
                .nextLong(1000L);
    }

    public x94()
    {
        super(0);
    }
}
