package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Fit's data set (play-services-fitness, not served here). */
public final class DataSet {
    private final DataType dataType;
    private final List<DataPoint> points;

    public DataSet(DataType dataType, List<DataPoint> points) {
        this.dataType = dataType;
        this.points = points;
    }

    public static Builder builder(DataSource source) {
        // Only the source's data type is kept; unlike the real DataSet, this one has no
        // getDataSource().
        return new Builder(source.dataType);
    }

    public DataType getDataType() {
        return dataType;
    }

    public List<DataPoint> getDataPoints() {
        return points;
    }

    public boolean isEmpty() {
        return points.isEmpty();
    }

    public static final class Builder {
        private final DataType dataType;
        private final List<DataPoint> points = new ArrayList<>();

        Builder(DataType dataType) {
            this.dataType = dataType;
        }

        public Builder add(DataPoint point) {
            points.add(point);
            return this;
        }

        public DataSet build() {
            return new DataSet(dataType, points);
        }
    }
}
