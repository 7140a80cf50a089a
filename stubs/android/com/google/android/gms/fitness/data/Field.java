package com.google.android.gms.fitness.data;

/** Stand-in for Google Fit's fields (play-services-fitness, not served here). */
public final class Field {
    public static final Field FIELD_STEPS = new Field("steps");
    public static final Field FIELD_BPM = new Field("bpm");
    public static final Field FIELD_CALORIES = new Field("calories");
    public static final Field FIELD_DISTANCE = new Field("distance");
    public static final Field FIELD_DURATION = new Field("duration");

    /**
     * Only a name; the real Field also has a format.
     */
    private final String name;

    private Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
