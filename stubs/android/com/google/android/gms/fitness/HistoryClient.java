/*
 * Unlike the library, tasks here complete at once and inserted data lasts only while the
 * application object lives. readData uses nothing from the request but its range, bucket length
 * and types.
 */
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Fit's history (play-services-fitness, not served here). The history is the
 * stand-in's own in-memory store, one per application (the device's history), filled by insertData;
 * readData aggregates it in time buckets, summing each type's values (averaging heart rate). The
 * device's sensors are not had here: the system properties "fit.steps" and "fit.heart.rate" give
 * the steps and heart rate they read today.
 */
public final class HistoryClient {
    private static final Map<Context, List<DataPoint>> STORES = new WeakHashMap<>();
    private final List<DataPoint> STORE;

    HistoryClient(Context context) {
        synchronized (STORES) {
            STORE = STORES.computeIfAbsent(context.getApplicationContext(), c -> sensors());
        }
    }

    private static List<DataPoint> sensors() {
        List<DataPoint> points = new ArrayList<>();
        String steps = System.getProperty("fit.steps"), heartRate = System.getProperty("fit.heart.rate");
        if (steps != null) points.add(new DataPoint(DataType.TYPE_STEP_COUNT_DELTA, System.currentTimeMillis(), Float.parseFloat(steps)));
        if (heartRate != null) points.add(new DataPoint(DataType.TYPE_HEART_RATE_BPM, System.currentTimeMillis(), Float.parseFloat(heartRate)));
        return points;
    }

    public Task<Void> insertData(DataSet dataSet) {
        synchronized (STORE) {
            STORE.addAll(dataSet.getDataPoints());
        }
        return Tasks.forResult(null);
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        List<Bucket> buckets = new ArrayList<>();
        for (long start = request.start; start < request.end; start += request.bucketMillis) {
            long end = Math.min(start + request.bucketMillis, request.end);
            List<DataSet> sets = new ArrayList<>();
            for (DataType type : request.types) {
                float total = 0;
                int count = 0;
                synchronized (STORE) {
                    for (DataPoint point : STORE) {
                        long t = point.getTimestamp(TimeUnit.MILLISECONDS);
                        if (point.getDataType() == type && t >= start && t < end) {
                            total += point.getValue(type.field).asFloat();
                            count++;
                        }
                    }
                }
                List<DataPoint> points = new ArrayList<>();
                if (count > 0) {
                    float value = type == DataType.TYPE_HEART_RATE_BPM ? total / count : total;
                    points.add(new DataPoint(type, start, value));
                }
                sets.add(new DataSet(type, points));
            }
            buckets.add(new Bucket(start, end, sets));
        }
        return Tasks.forResult(new DataReadResponse(buckets));
    }
}
