/*
 * Immutable holder for five nullable session settings, with value equality, hashing and a readable
 * string built over all five fields in declaration order. No field is validated: any may be null,
 * and the accessors return them exactly as stored.
 */
package session;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {

    public final Boolean sessionEnabled;

    public final Double sessionSamplingRate;

    public final Integer sessionRestartTimeout;

    public final Integer cacheDuration;

    public final Long cacheUpdatedTime;

    public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    public final Integer getCacheDuration() {
        return this.cacheDuration;
    }

    public final Long getCacheUpdatedTime() {
        return this.cacheUpdatedTime;
    }

    public final Boolean getSessionEnabled() {
        return this.sessionEnabled;
    }

    public final Integer getSessionRestartTimeout() {
        return this.sessionRestartTimeout;
    }

    public final Double getSessionSamplingRate() {
        return this.sessionSamplingRate;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs sessionConfigs = (SessionConfigs) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so for the
        // Double field two NaN values compare equal while 0.0 and -0.0 do not.
        if (!Intrinsics.areEqual(this.sessionEnabled, sessionConfigs.sessionEnabled) || !Intrinsics.areEqual(this.sessionSamplingRate, sessionConfigs.sessionSamplingRate) || !Intrinsics.areEqual(this.sessionRestartTimeout, sessionConfigs.sessionRestartTimeout) || !Intrinsics.areEqual(this.cacheDuration, sessionConfigs.cacheDuration) || !Intrinsics.areEqual(this.cacheUpdatedTime, sessionConfigs.cacheUpdatedTime)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Boolean sessionEnabled = this.sessionEnabled;
        int lastHash = 0;
        // Each field's hash is added to the running sum, which is then multiplied by 31, with null
        // counting as 0; for example sessionEnabled = true (Boolean hash 1231) alone gives 1231 ×
        // 31^4 = 1,136,854,351.
        int hashCode = (sessionEnabled == null ? 0 : sessionEnabled.hashCode()) * 31;
        Double sessionSamplingRate = this.sessionSamplingRate;
        int hashCode2 = (hashCode + (sessionSamplingRate == null ? 0 : sessionSamplingRate.hashCode())) * 31;
        Integer sessionRestartTimeout = this.sessionRestartTimeout;
        int hashCode3 = (hashCode2 + (sessionRestartTimeout == null ? 0 : sessionRestartTimeout.hashCode())) * 31;
        Integer cacheDuration = this.cacheDuration;
        int hashCode4 = (hashCode3 + (cacheDuration == null ? 0 : cacheDuration.hashCode())) * 31;
        Long cacheUpdatedTime = this.cacheUpdatedTime;
        // The last field is added without a further multiply, so a value holding only
        // cacheUpdatedTime = 5L hashes to 5, and an all-null value hashes to 0.
        if (cacheUpdatedTime != null) {
            lastHash = cacheUpdatedTime.hashCode();
        }
        return hashCode4 + lastHash;
    }

    public String toString() {
        Boolean sessionEnabled = this.sessionEnabled;
        Double sessionSamplingRate = this.sessionSamplingRate;
        Integer sessionRestartTimeout = this.sessionRestartTimeout;
        Integer cacheDuration = this.cacheDuration;
        Long cacheUpdatedTime = this.cacheUpdatedTime;
        // Null fields print as the text null.
        return "SessionConfigs(sessionEnabled=" + sessionEnabled + ", sessionSamplingRate=" + sessionSamplingRate + ", sessionRestartTimeout=" + sessionRestartTimeout + ", cacheDuration=" + cacheDuration + ", cacheUpdatedTime=" + cacheUpdatedTime + ")";
    }
}
