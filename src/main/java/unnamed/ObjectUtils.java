/*
 * Static helpers for small sums and products of int values, string assembly with or without a
 * caller's StringBuilder, callback wiring, and closing resources. The int helpers add their
 * arguments to a length taken from LengthMath or FieldLengths, and the hash helpers offset a hash
 * by a seed before multiplying. closeResource turns any failure during closing into an unchecked
 * throw.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

abstract public class ObjectUtils {
    /**
     * Returns LengthMath.lengthOf(value) plus the three other ints, with int overflow wrapping.
     */
    public static int hashIntsWithFour(int value, int first, int second, int third) {
        return LengthMath.lengthOf(value) + first + second + third;
    }

    public static int hashIntsWithThree(int value, int first, int second) {
        return FieldLengths.lengthOf(value) + first + second;
    }

    /**
     * Same sum as hashIntsWithFour, but the length comes from FieldLengths.tagLengthOf.
     */
    public static int hashIntsWithFourMixed(int value, int first, int second, int third) {
        return FieldLengths.tagLengthOf(value) + first + second + third;
    }

    /**
     * Offsets the hash by seed, then multiplies: value 5, seed 1 and multiplier 31 give (5 + 1) *
     * 31 = 186.
     */
    public static int hashLong(int seed, int multiplier, long value) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so true with seed 0 and multiplier
     * 31 yields 38161.
     */
    public static int hashBoolean(int seed, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + seed) * multiplier;
    }

    public static int hashObject(HashedKey key, int seed, int multiplier) {
        return (key.hashCode() + seed) * multiplier;
    }

    /**
     * A null string throws NullPointerException when its hashCode is taken.
     */
    public static int hashString(String hashString, int seed, int multiplier) {
        return (hashString.hashCode() + seed) * multiplier;
    }

    /**
     * Consumes one element from the iterator. getClass throws NullPointerException if that element
     * is null; otherwise a new ClassCastException without a message is returned, not thrown.
     */
    public static ClassCastException classCastFor(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }

    /**
     * The char goes last even though it is the first parameter: 'x', "a", "b" gives "abx".
     */
    public static String concatCharThenString(char subject, String first, String second) {
        return first + second + subject;
    }

    public static String concatLongString(long value, String prefix) {
        return prefix + value;
    }

    public static String concatLongStrings(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Appends to the caller's builder, which keeps the added text after the call returns.
     */
    public static String appendLongThenString(long value, String suffix, StringBuilder subject) {
        subject.append(value);
        subject.append(suffix);
        return subject.toString();
    }

    public static String concatIntBetween(String prefix, String suffix, int value) {
        return prefix + value + suffix;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendIntThenString(StringBuilder stringBuilder, int value, String suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String appendCharThenString(StringBuilder stringBuilder, String text, char c) {
        stringBuilder.append(text);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }

    public static String appendThreeStrings(StringBuilder stringBuilder, String first, String second, String third) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        return stringBuilder.toString();
    }

    public static StringBuilder builderLongStrings(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderIntStrings(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static StringBuilder builderIntThenString(String prefix, String suffix, int value) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderStrings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static void appendTimeThenString(long time, String suffix, StringBuilder builder) {
        builder.append((Object) ColorUtils.toDisplayString(time));
        builder.append(suffix);
    }

    public static void subscribeWithCallback(ValueSubscriber subscribing, ObservableSource source, ObserverOwner callback) {
        source.observe(callback, new SubscriberAdapter(3, subscribing));
    }

    public static void submitTask(PendingTask task, TaskQueue executor) {
        executor.post(new PendingTaskRunner(task));
    }

    /**
     * Any Throwable raised while closing leaves this method unwrapped.
     */
    public static void closeResource(AutoCloseable resource) {
        try {
            boolean isCurrentThreadInterrupted;
            if (resource instanceof AutoCloseable) {
                resource.close();
            } else if (resource instanceof ExecutorService) {
                // For an executor other than the common pool that has not terminated, shutdown is
                // followed by repeated waits of up to a day each until it terminates.
                ExecutorService forkJoinPool = ForkJoinPool.commonPool();
                if (resource != forkJoinPool) {
                    ExecutorService executorService = (ExecutorService) resource;
                    isCurrentThreadInterrupted = executorService.isTerminated();
                    if (!isCurrentThreadInterrupted) {
                        executorService.shutdown();
                        boolean successInterrupted = false;
                        while (!isCurrentThreadInterrupted) {
                            try {
                                isCurrentThreadInterrupted = executorService.awaitTermination(1, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                // The first interrupt escalates to shutdownNow, and waiting
                                // continues until termination.
                                if (!successInterrupted) {
                                    executorService.shutdownNow();
                                    successInterrupted = true;
                                }
                            }
                        }
                        // The interrupt flag is restored only after termination, so the
                        // interruption is not lost.
                        if (successInterrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (resource instanceof TypedArray) {
                ((TypedArray) resource).recycle();
            } else if (resource instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) resource).release();
            } else if (resource instanceof MediaDrm) {
                ((MediaDrm) resource).release();
            } else {
                Messages.reportUnsupported();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void appendFourStrings(StringBuilder stringBuilder, String first, String second, String third, String fourth) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        stringBuilder.append(fourth);
    }

    /**
     * The same sum as hashIntsWithFour, with one fewer addend.
     */
    public static int hashIntsWithTwo(int value, int first, int second) {
        return LengthMath.lengthOf(value) + first + second;
    }

    // rethrows checked exceptions from close() without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
