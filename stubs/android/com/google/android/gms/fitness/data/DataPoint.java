package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/** Stand-in for Google Fit's data point (play-services-fitness, not served here): one value at a time. */
public final class DataPoint {
    private final DataType dataType;
    private final long timestamp;
    private final float value;

    public DataPoint(DataType dataType, long timestampMillis, float value) {
        this.dataType = dataType;
        this.timestamp = timestampMillis;
        this.value = value;
    }

    public static Builder builder(DataSource source) {
        return new Builder(source.dataType);
    }

    public DataType getDataType() {
        return dataType;
    }

    public long getTimestamp(TimeUnit unit) {
        return unit.convert(timestamp, TimeUnit.MILLISECONDS);
    }

    /**
     * The field is ignored here and every field reads the one stored value; the real DataPoint
     * keeps a value per field of its type.
     */
    public Value getValue(Field field) {
        return new Value(value);
    }

    public static final class Builder {
        private final DataType dataType;
        private long timestamp;
        private float value;

        Builder(DataType dataType) {
            this.dataType = dataType;
        }

        public Builder setField(Field field, int value) {
            this.value = value;
            return this;
        }

        public Builder setField(Field field, float value) {
            this.value = value;
            return this;
        }

        public Builder setTimestamp(long timestamp, TimeUnit unit) {
            this.timestamp = unit.toMillis(timestamp);
            return this;
        }

        public DataPoint build() {
            return new DataPoint(dataType, timestamp, value);
        }
    }
}
