package unnamed;

import java.io.IOException;

/**
 * Thrown when a protocol message being parsed is invalid.
 */
public class od2 extends IOException {
    /**
     * description becomes the exception message.
     */
    public od2(final String description) {
        super(description);
    }

    /**
     * Protocol message had invalid UTF-8.
     */
    public static od2 a() {
        // Each factory call makes a fresh instance, so the stack trace points at the factory's
        // caller.
        return new od2("Protocol message had invalid UTF-8.");
    }

    /**
     * Protocol message tag had an invalid wire type.
     */
    public static md2 b() {
        // Unlike the other factories, this one builds and returns an md2.
        return new md2(
                "Protocol message tag had invalid wire type.");
    }

    /**
     * An embedded string or message claimed to have negative size.
     */
    public static od2 c() {
        return new od2(
                "CodedInputStream encountered an embedded string or message"
                        + " which claimed to have negative size.");
    }

    /**
     * The message could not be parsed.
     */
    public static od2 d() {
        return new od2("Failed to parse the message.");
    }

    /**
     * The input ended in the middle of a field.
     */
    public static od2 e() {
        // The same message covers both truncated input and an embedded message with a wrong
        // length.
        return new od2(
                "While parsing a protocol message, the input ended unexpectedly"
                        + " in the middle of a field.  This could mean either that the"
                        + " input has been truncated or that an embedded message"
                        + " misreported its own length.");
    }
}
