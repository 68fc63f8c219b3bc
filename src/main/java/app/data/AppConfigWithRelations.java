/*
 * Holds one app config row together with its five related lists (feature restriction prefectures,
 * wrapping cars, string resources, menu banners and target service areas). The constructor rejects
 * null for every part, so equals, hashCode and toString can use the fields without null guards.
 * Equality and hashing combine all six parts in declaration order. Two instances match only when
 * the configs match and each list matches element by element.
 */
package app.data;

import app.entity.AppConfigEntity;
import app.entity.AppConfigFeatureRestrictionPrefectureEntity;
import app.entity.AppConfigMenuBannerEntity;
import app.entity.AppConfigStringResourcesEntity;
import app.entity.AppConfigTargetServiceAreaEntity;
import app.entity.AppConfigWrappingCarEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are public and final, so callers may read them directly or through the getters. The lists
 * are stored as passed, not copied. Later changes the caller makes to one of those lists are
 * visible here and change the results of equals and hashCode.
 */
public final class AppConfigWithRelations {
    public final AppConfigEntity appConfig;
    public final List<AppConfigFeatureRestrictionPrefectureEntity> featureRestrictionPrefectureList;
    public final List<AppConfigWrappingCarEntity> wrappingCarList;
    public final List<AppConfigStringResourcesEntity> stringResourceList;
    public final List<AppConfigMenuBannerEntity> menuBannerList;
    public final List<AppConfigTargetServiceAreaEntity> targetServiceAreaList;

    public AppConfigWithRelations(AppConfigEntity appConfig, List<AppConfigFeatureRestrictionPrefectureEntity> featureRestrictionPrefectureList, List<AppConfigWrappingCarEntity> wrappingCarList, List<AppConfigStringResourcesEntity> stringResourceList, List<AppConfigMenuBannerEntity> menuBannerList, List<AppConfigTargetServiceAreaEntity> targetServiceAreaList) {
        // Each check throws at once, naming the parameter, when its argument is null. This is what
        // lets hashCode call hashCode on every field without a guard.
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        Intrinsics.checkNotNullParameter(featureRestrictionPrefectureList, "featureRestrictionPrefectureList");
        Intrinsics.checkNotNullParameter(wrappingCarList, "wrappingCarList");
        Intrinsics.checkNotNullParameter(stringResourceList, "stringResourceList");
        Intrinsics.checkNotNullParameter(menuBannerList, "menuBannerList");
        Intrinsics.checkNotNullParameter(targetServiceAreaList, "targetServiceAreaList");
        this.appConfig = appConfig;
        this.featureRestrictionPrefectureList = featureRestrictionPrefectureList;
        this.wrappingCarList = wrappingCarList;
        this.stringResourceList = stringResourceList;
        this.menuBannerList = menuBannerList;
        this.targetServiceAreaList = targetServiceAreaList;
    }

    public final AppConfigEntity getAppConfig() {
        return this.appConfig;
    }

    public final List<AppConfigFeatureRestrictionPrefectureEntity> getFeatureRestrictionPrefectureList() {
        return this.featureRestrictionPrefectureList;
    }

    public final List<AppConfigWrappingCarEntity> getWrappingCarList() {
        return this.wrappingCarList;
    }

    public final List<AppConfigStringResourcesEntity> getStringResourceList() {
        return this.stringResourceList;
    }

    public final List<AppConfigMenuBannerEntity> getMenuBannerList() {
        return this.menuBannerList;
    }

    public final List<AppConfigTargetServiceAreaEntity> getTargetServiceAreaList() {
        return this.targetServiceAreaList;
    }

    /**
     * Compares the config first and then the lists in field order, stopping at the first mismatch.
     * Lists are compared with List.equals, so the same entities in a different order count as
     * different.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppConfigWithRelations)) {
            return false;
        }
        AppConfigWithRelations appConfigWithRelations = (AppConfigWithRelations) object;
        if (!Intrinsics.areEqual(this.appConfig, appConfigWithRelations.appConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.featureRestrictionPrefectureList, appConfigWithRelations.featureRestrictionPrefectureList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wrappingCarList, appConfigWithRelations.wrappingCarList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stringResourceList, appConfigWithRelations.stringResourceList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.menuBannerList, appConfigWithRelations.menuBannerList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetServiceAreaList, appConfigWithRelations.targetServiceAreaList)) {
            return false;
        }
        return true;
    }

    /**
     * A 31-multiplier fold over the six fields in declaration order, consistent with equals. With
     * every part hashing to 1 the steps give 32, 993, 30784, 954305 and finally 29583456; larger
     * values wrap around in int arithmetic.
     */
    public int hashCode() {
        return (((((((((this.appConfig.hashCode() * 31) + this.featureRestrictionPrefectureList.hashCode()) * 31) + this.wrappingCarList.hashCode()) * 31) + this.stringResourceList.hashCode()) * 31) + this.menuBannerList.hashCode()) * 31) + this.targetServiceAreaList.hashCode();
    }

    /**
     * The printed label is AppConfigData rather than the class name, so log searches should look
     * for that text.
     */
    public String toString() {
        AppConfigEntity appConfigEntity = this.appConfig;
        List featureRestrictionPrefectureList = this.featureRestrictionPrefectureList;
        List wrappingCarList = this.wrappingCarList;
        List stringResourceList = this.stringResourceList;
        List menuBannerList = this.menuBannerList;
        List targetServiceAreaList = this.targetServiceAreaList;
        return "AppConfigData(appConfig=" + appConfigEntity + ", featureRestrictionPrefectureList=" + featureRestrictionPrefectureList + ", wrappingCarList=" + wrappingCarList + ", stringResourceList=" + stringResourceList + ", menuBannerList=" + menuBannerList + ", targetServiceAreaList=" + targetServiceAreaList + ")";
    }
}
