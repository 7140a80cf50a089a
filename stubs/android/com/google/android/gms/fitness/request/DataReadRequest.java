package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Stand-in for Google Fit's read request (play-services-fitness, not served here). */
public final class DataReadRequest {
    public final List<DataType> types;
    public final long bucketMillis;
    public final long start;
    public final long end;

    private DataReadRequest(List<DataType> types, long bucketMillis, long start, long end) {
        this.types = types;
        this.bucketMillis = bucketMillis;
        this.start = start;
        this.end = end;
    }

    public static final class Builder {
        private final List<DataType> types = new ArrayList<>();
        /**
         * Day buckets by default here; the real builder has none and refuses to build an aggregate
         * request without a bucketing choice.
         */
        private long bucketMillis = TimeUnit.DAYS.toMillis(1);
        private long start;
        private long end;

        public Builder aggregate(DataType dataType) {
            types.add(dataType);
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit unit) {
            bucketMillis = unit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            this.start = unit.toMillis(start);
            this.end = unit.toMillis(end);
            return this;
        }

        public DataReadRequest build() {
            return new DataReadRequest(types, bucketMillis, start, end);
        }
    }
}
