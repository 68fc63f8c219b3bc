/*
 * A static stopwatch for timing the stages of a flow. startTimer records a start instant, and each
 * checkPoint stores the seconds since that instant under a name prefixed with "TR_".
 * getCheckPointTimes returns the checkpoints in insertion order, plus a TotalTime entry in
 * milliseconds. Reading the elapsed time resets the start and clears the checkpoints, so each run
 * yields only one map. A separate total timer keeps its own start and reset and is not touched by
 * the checkpoint calls.
 */
package app.core;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PerformanceTimer {
    public static Date startTime;
    public static Date totalStartTime;
    public static final PerformanceTimer INSTANCE = new PerformanceTimer();
    /**
     * Filled by checkPoint and emptied only by reset.
     */
    public static List<CheckPoint> checkPoints = new ArrayList<>();

    public final void checkPoint(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Date date = startTime;
        // If the timer has not been started, the checkpoint is dropped without any log.
        if (date != null) {
            long time = date.getTime();
            String key = "TR_" + name;
            // elapsed seconds, truncated to two decimals
            float seconds = ((new Date().getTime() - time) / 10) / 100.0f;
            checkPoints.add(new CheckPoint(key, seconds));
            timber.log.Timber.i("checkPoint key: " + key + ": " + seconds);
        }
    }

    public final String getElapsedTime() {
        Date date = startTime;
        if (date == null) {
            return "";
        }
        long time = date.getTime();
        long elapsed = new Date().getTime() - time;
        reset();
        // A negative span, which can occur if the wall clock moves backwards, returns an empty
        // string.
        return elapsed >= 0 ? String.valueOf(elapsed) : "";
    }

    public final String getTotalElapsedTime() {
        Date date = totalStartTime;
        if (date == null) {
            return "";
        }
        long time = date.getTime();
        long elapsed = new Date().getTime() - time;
        resetTotal();
        return elapsed >= 0 ? String.valueOf(elapsed) : "";
    }

    public final Map<String, String> getCheckPointTimes() {
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        for (CheckPoint checkPoint : checkPoints) {
            // If two checkpoints share a name, put keeps the later value in the earlier position.
            linkedHashMap.put(checkPoint.getKey(), String.valueOf(checkPoint.getValue()));
        }
        // This call must come after the loop because it clears checkPoints; called first, the map
        // would hold only TotalTime.
        String elapsedTime = getElapsedTime();
        if (elapsedTime.length() > 0) {
            linkedHashMap.put("TotalTime", elapsedTime);
            timber.log.Timber.i("totalTime: " + elapsedTime);
        }
        return linkedHashMap;
    }

    public final void reset() {
        startTime = null;
        checkPoints.clear();
    }

    public final void resetTotal() {
        totalStartTime = null;
    }

    public final void startTimer() {
        startTime = new Date();
    }

    public final void startTotalTimer() {
        totalStartTime = new Date();
    }

    /**
     * An immutable pair of name and seconds with value equality. Float.compare treats NaN as equal
     * to NaN and 0.0 as different from -0.0.
     */
    public static final class CheckPoint {
        public final String key;
        public final float value;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CheckPoint)) {
                return false;
            }
            CheckPoint checkPoint = (CheckPoint) obj;
            return Intrinsics.areEqual(this.key, checkPoint.key) && Float.compare(this.value, checkPoint.value) == 0;
        }

        @Override
        public int hashCode() {
            return (this.key.hashCode() * 31) + Float.hashCode(this.value);
        }

        @Override
        public String toString() {
            return "CheckPoint(key=" + this.key + ", value=" + this.value + ")";
        }

        public CheckPoint(String key, float value) {
            Intrinsics.checkNotNullParameter(key, "key");
            this.key = key;
            this.value = value;
        }

        public final String getKey() {
            return this.key;
        }

        public final float getValue() {
            return this.value;
        }
    }
}
