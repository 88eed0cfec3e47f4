package com.renvofen.lens.utils;

import java.util.Objects;

/**
 * Implements the method checkArgument.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Checks a boolean variable and throws IllegalArgumentException if false.
     * Example of usage:
     * <pre>
     *     Preconditions.checkArgument(eventPayload.getEventName() != null, "eventName can't be null");
     * </pre>
     *
     * @param expression  A boolean value. To check correctness of the method argument Usually
     *                    expressed like: {@code eventPayload.getEventName() != null}
     * @param errorMessage The message to include in the thrown exception.
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        // String.valueOf makes a null message read "null" in the exception.
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the argument so it can be checked and assigned in one step. On null it throws with
     * no message.
     */
    public static <T> T checkNotNull(T object) {
        return Objects.requireNonNull(object);
    }

    public static <T> T checkNotNull(T object, Object errMsg) {
        // Same as the one-argument form, but the exception carries errMsg converted with
        // String.valueOf.
        if (object == null) {
            throw new NullPointerException(String.valueOf(errMsg));
        }
        return object;
    }
}
