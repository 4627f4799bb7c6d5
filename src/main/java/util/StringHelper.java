/*
 * Small StringBuilder helpers that join strings, and a string with an int, into one text; each
 * either returns the builder for more appends or its finished string.
 */
package util;

/**
 * The string joins the wearable parcelables use for their texts and messages.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder builder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /**
     * Capacity only presizes the builder, so any non-negative value gives the same text; a
     * negative one makes the StringBuilder constructor throw.
     */
    public static String concat(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    /**
     * Adds the length of the text as String.valueOf prints it ("null" for null) to the count.
     */
    public static int addLength(String text, int count) {
        return String.valueOf(text).length() + count;
    }
}
