package com.google.android.gms.fitness.data;

/** Stand-in for Google Fit's data types (play-services-fitness, not served here). */
public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", "https://www.googleapis.com/auth/fitness.activity", Field.FIELD_STEPS);
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm", "https://www.googleapis.com/auth/fitness.heart_rate", Field.FIELD_BPM);
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", "https://www.googleapis.com/auth/fitness.activity", Field.FIELD_CALORIES);
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta", "https://www.googleapis.com/auth/fitness.location", Field.FIELD_DISTANCE);
    public static final DataType TYPE_MOVE_MINUTES = new DataType("com.google.active_minutes", "https://www.googleapis.com/auth/fitness.activity", Field.FIELD_DURATION);

    private final String name;
    /**
     * Public fields here; the real DataType lists its fields through getFields() and exposes no
     * scope field.
     */
    public final String scope;
    public final Field field;

    private DataType(String name, String scope, Field field) {
        this.name = name;
        this.scope = scope;
        this.field = field;
    }

    public String getName() {
        return name;
    }
}
