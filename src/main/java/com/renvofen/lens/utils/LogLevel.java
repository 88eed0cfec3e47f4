package com.renvofen.lens.utils;

/**
 * Logger writes e at level 1 or above, d at 2 or above and v at 3 or above.
 */
public enum LogLevel {
    OFF(0),
    ERROR(1),
    DEBUG(2),
    VERBOSE(3);

    private final int level;

    LogLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
