package com.google.android.gms.fitness.data;

/** Stand-in for Google Fit's field value (play-services-fitness, not served here). */
public final class Value {
    private final float value;

    Value(float value) {
        this.value = value;
    }

    public int asInt() {
        // Rounds here; the real asInt refuses a float-format value.
        return Math.round(value);
    }

    public float asFloat() {
        return value;
    }
}
