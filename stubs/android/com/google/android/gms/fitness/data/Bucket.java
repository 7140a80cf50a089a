package com.google.android.gms.fitness.data;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Stand-in for Google Fit's time bucket (play-services-fitness, not served here). */
public final class Bucket {
    private final long start;
    private final long end;
    private final List<DataSet> dataSets;

    /**
     * Public here; the real Bucket has no public constructor.
     */
    public Bucket(long start, long end, List<DataSet> dataSets) {
        this.start = start;
        this.end = end;
        this.dataSets = dataSets;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(start, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(end, TimeUnit.MILLISECONDS);
    }

    public DataSet getDataSet(DataType dataType) {
        for (DataSet set : dataSets) if (set.getDataType() == dataType) return set;
        return null;
    }
}
