/*
 * Converts a stored reserve configuration, with its reserve type and capability rows, into the
 * domain ReserveLaunchConfig. Reserve types become a map keyed by ReserveTypeId in input order.
 * Each type gets pickup spot details only when all of its spot fields are present. Capabilities
 * are filtered to enabled rows, grouped by area section id and converted together with their flat
 * rate fees. The top-level entity supplies the date and time strings, the friend program URL and
 * the per-user reservation limits.
 */
package app.data;

import kotlin.ranges.RangesKt;

import app.entity.ReserveConfigCapabilityEntity;
import app.entity.ReserveConfigReserveTypeEntity;

import app.booking.AirportType;
import app.booking.FriendProgram;
import app.booking.PickupType;
import app.booking.ReserveCapabilities;
import app.booking.ReserveCapability;
import app.booking.ReserveFlatRateFees;
import app.booking.ReserveGlobalLaunchConfig;
import app.booking.ReserveLaunchConfig;
import app.booking.ReserveSpot;
import app.booking.ReserveType;
import app.booking.ReserveTypes;
import app.booking.ReserveUserLaunchConfig;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.CompanyCode;
import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.MultilingualString;
import jp.soldario.userapp.domain.model.ReserveDateTimeString;
import jp.soldario.userapp.domain.model.ReserveTimeString;
import jp.soldario.userapp.domain.model.ReserveTypeId;
import jp.soldario.userapp.domain.model.TimeType;
import jp.soldario.userapp.domain.model.persist.api.soldario.LaunchConfigResponse;
import jp.soldario.userapp.model.datastore.local.config.LanguageCode;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReserveConfigDataKt {
    /**
     * Makes one pass per list: first the reserve type map, then the capability map. Both are then
     * combined with the scalar fields of the config entity into a global launch config and a
     * per-user launch config.
     */
    public static final ReserveLaunchConfig toDomain(ReserveConfigWithRelations reserveConfigWithRelations) {
        Intrinsics.checkNotNullParameter(reserveConfigWithRelations, "<this>");
        ReserveDateTimeString reserveDateTimeString = new ReserveDateTimeString(reserveConfigWithRelations.getReserveConfigEntity().getAreaSectionUpdateDatetime());
        ReserveTimeString reserveTimeString = new ReserveTimeString(reserveConfigWithRelations.getReserveConfigEntity().getMidnightStartTime());
        ReserveTimeString reserveTimeString2 = new ReserveTimeString(reserveConfigWithRelations.getReserveConfigEntity().getMidnightEndTime());
        Iterable<ReserveConfigReserveTypeEntity> reserveConfigReserveTypeEntityList = reserveConfigWithRelations.getReserveConfigReserveTypeEntityList();
        // map capacity for the expected number of entries, at least 16
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(reserveConfigReserveTypeEntityList, 10)), 16);
        Map linkedHashMap = new LinkedHashMap(capacity);
        // When two rows share a reserve type id, the later row's ReserveType replaces the earlier
        // one. The entry keeps the position where the id first appeared, as LinkedHashMap.put does
        // for an existing key.
        for (ReserveConfigReserveTypeEntity reserveConfigReserveTypeEntity : reserveConfigReserveTypeEntityList) {
            ReserveTypeId reserveTypeId = new ReserveTypeId(reserveConfigReserveTypeEntity.getReserveTypeId());
            AirportType airportType = AirportType.Companion.of(reserveConfigReserveTypeEntity.getMainType());
            boolean isFlatRate = reserveConfigReserveTypeEntity.isFlatRate();
            PickupType pickupType = PickupType.Companion.of(reserveConfigReserveTypeEntity.getGroupType());
            String detailType = reserveConfigReserveTypeEntity.getDetailType();
            // Null text fields become empty strings. The shared str starts as the empty default
            // and takes the detail description only after detailType, mainDescription and
            // groupDescription have taken their defaults from it. Moving that assignment earlier
            // would put the description into those fields.
            String str = "";
            if (detailType == null) {
                detailType = str;
            }
            String mainDescription = reserveConfigReserveTypeEntity.getMainDescription();
            if (mainDescription == null) {
                mainDescription = str;
            }
            String groupDescription = reserveConfigReserveTypeEntity.getGroupDescription();
            if (groupDescription == null) {
                groupDescription = str;
            }
            String detailDescription = reserveConfigReserveTypeEntity.getDetailDescription();
            if (detailDescription != null) {
                str = detailDescription;
            }
            ReserveSpot reserveSpot = null;
            // A spot is built only when all six spot fields are non-null. If any one is missing,
            // for example latitude and longitude are set but there are no pickup locations, the
            // ReserveType gets a null spot rather than a partial one.
            if (!(reserveConfigReserveTypeEntity.getSpotLat() == null || reserveConfigReserveTypeEntity.getSpotLon() == null || reserveConfigReserveTypeEntity.getSpotAreaSectionId() == null || reserveConfigReserveTypeEntity.getSpotNameList() == null || reserveConfigReserveTypeEntity.getSpotAddressList() == null || reserveConfigReserveTypeEntity.getSpotPickupLocationList() == null)) {
                double doubleValue = reserveConfigReserveTypeEntity.getSpotLat();
                double doubleValue2 = reserveConfigReserveTypeEntity.getSpotLon();
                AreaSectionId areaSectionId = new AreaSectionId(reserveConfigReserveTypeEntity.getSpotAreaSectionId());
                Iterable spotNameList = (Iterable) reserveConfigReserveTypeEntity.getSpotNameList();
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(spotNameList, 10));
                for (LaunchConfigResponse.Spot.Name name : (Iterable<LaunchConfigResponse.Spot.Name>) spotNameList) {
                    // Each name becomes a language-to-text pair. toMap keeps the last pair for a
                    // repeated language, so two entries in the same language leave only the later
                    // text.
                    arrayList.add(TuplesKt.to(LanguageCode.Companion.of(name.getLanguage()), name.getName()));
                }
                MultilingualString multilingualString = new MultilingualString(MapsKt.toMap(arrayList));
                Iterable spotAddressList = (Iterable) reserveConfigReserveTypeEntity.getSpotAddressList();
                Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(spotAddressList, 10));
                for (LaunchConfigResponse.Spot.Address address : (Iterable<LaunchConfigResponse.Spot.Address>) spotAddressList) {
                    arrayList2.add(TuplesKt.to(LanguageCode.Companion.of(address.getLanguage()), address.getAddress()));
                }
                MultilingualString multilingualString2 = new MultilingualString(MapsKt.toMap(arrayList2));
                Iterable spotPickupLocationList = (Iterable) reserveConfigReserveTypeEntity.getSpotPickupLocationList();
                Collection arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(spotPickupLocationList, 10));
                for (LaunchConfigResponse.Spot.PickupLocation pickupLocation : (Iterable<LaunchConfigResponse.Spot.PickupLocation>) spotPickupLocationList) {
                    arrayList3.add(TuplesKt.to(LanguageCode.Companion.of(pickupLocation.getLanguage()), pickupLocation.getPickupLocation()));
                }
                reserveSpot = new ReserveSpot(doubleValue, doubleValue2, areaSectionId, multilingualString, multilingualString2, new MultilingualString(MapsKt.toMap(arrayList3)));
            }
            // The id serves both as the map key and as a field inside the ReserveType.
            Pair pair = TuplesKt.to(reserveTypeId, new ReserveType(reserveTypeId, airportType, isFlatRate, pickupType, detailType, mainDescription, groupDescription, str, reserveSpot));
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        ReserveTypes reserveTypes = new ReserveTypes(linkedHashMap);
        Iterable iterable = (Iterable) reserveConfigWithRelations.getReserveConfigCapabilityEntityList();
        Collection arrayList4 = new ArrayList();
        // Disabled capabilities are dropped here, so every ReserveCapability built below carries
        // enable set to true.
        for (Object item : iterable) {
            if (((ReserveConfigCapabilityEntity) item).getEnable()) {
                arrayList4.add(item);
            }
        }
        // group enabled capabilities by area section id
        Map linkedHashMap2 = new LinkedHashMap();
        for (ReserveConfigCapabilityEntity capability : (Iterable<ReserveConfigCapabilityEntity>) arrayList4) {
            Integer areaSectionId2 = capability.getAreaSectionId();
            Object group = linkedHashMap2.get(areaSectionId2);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap2.put(areaSectionId2, group);
            }
            ((List) group).add(capability);
        }
        Map linkedHashMap3 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap2.size()));
        for (Object groupEntry : linkedHashMap2.entrySet()) {
            // Wraps each raw Integer key as an AreaSectionId, keeping the order of first
            // appearance. The unboxing requires every enabled capability to have a non-null area
            // section id. Example: enabled rows A (area 1) and C (area 1) plus a disabled row B
            // (area 2) give one entry, AreaSectionId(1) mapped to [A, C].
            linkedHashMap3.put(new AreaSectionId(((Number) ((Map.Entry) groupEntry).getKey()).intValue()), ((Map.Entry) groupEntry).getValue());
        }
        Map linkedHashMap4 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap3.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
            Object key = entry.getKey();
            Iterable<ReserveConfigCapabilityEntity> iterable2 = (List) entry.getValue();
            Collection arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (ReserveConfigCapabilityEntity reserveConfigCapabilityEntity : iterable2) {
                ReserveTypeId reserveTypeId2 = new ReserveTypeId(reserveConfigCapabilityEntity.getReserveTypeId());
                boolean enable = reserveConfigCapabilityEntity.getEnable();
                List<LaunchConfigResponse.Capability.FlatRateFee> flatRateFeeList = reserveConfigCapabilityEntity.getFlatRateFeeList();
                // A missing fee list is treated as empty, which gives a ReserveFlatRateFees with
                // an empty map rather than null.
                if (flatRateFeeList == null) {
                    flatRateFeeList = CollectionsKt.emptyList();
                }
                Iterable<LaunchConfigResponse.Capability.FlatRateFee> iterable3 = (List) flatRateFeeList;
                Collection arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                for (LaunchConfigResponse.Capability.FlatRateFee flatRateFee : iterable3) {
                    // Fees are keyed by the TimeType parsed from the raw value. As with the spot
                    // names, a repeated time type keeps only its last fee.
                    arrayList6.add(TuplesKt.to(TimeType.Companion.fromRawValue(flatRateFee.getTimeType()), new Currency(flatRateFee.getFee())));
                }
                // The area section id comes from the group key rather than being read again from
                // the row, so it matches the map key it is stored under.
                arrayList5.add(new ReserveCapability(reserveTypeId2, (AreaSectionId) key, enable, new ReserveFlatRateFees(MapsKt.toMap(arrayList6)), new CompanyCode(reserveConfigCapabilityEntity.getCompanyCode())));
            }
            linkedHashMap4.put(key, (List) arrayList5);
        }
        ReserveCapabilities reserveCapabilities = new ReserveCapabilities(linkedHashMap4);
        // The global config takes the area section update datetime, the midnight start and end
        // times, the two maps and the friend program URL. The user config takes the reservation
        // limit, the available period start minute and the period end day, all read straight from
        // the entity.
        return new ReserveLaunchConfig(new ReserveGlobalLaunchConfig(reserveDateTimeString, reserveTimeString, reserveTimeString2, reserveTypes, reserveCapabilities, new FriendProgram(reserveConfigWithRelations.getReserveConfigEntity().getFriendProgramUrl())), new ReserveUserLaunchConfig(reserveConfigWithRelations.getReserveConfigEntity().getUserReserveLimit(), reserveConfigWithRelations.getReserveConfigEntity().getUserReserveAvailablePeriodStartMinute(), reserveConfigWithRelations.getReserveConfigEntity().getUserReserveAvailablePeriodEndDay()));
    }
}
