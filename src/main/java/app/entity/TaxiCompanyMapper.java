/*
 * Maps a company database entity and its service areas into booking domain models. toCompany turns
 * the comma-separated capability ids and the taxi service list into typed ids, silently dropping
 * any raw id for which the lookup returns null. It then maps every service area through
 * toServiceArea. toServiceArea turns optional numeric fees into Currency values, leaving them null
 * when absent, and parses a "min,max" pickup fee string into a range fee.
 */
package app.entity;

import java.util.ArrayList;

import app.booking.Company;
import app.booking.CompanyId;
import app.booking.CompanyServiceArea;
import jp.soldario.userapp.data.db.entity.CompanyEntity;
import jp.soldario.userapp.data.db.entity.ServiceArea;
import jp.soldario.userapp.data.db.entity.TaxiService;
import jp.soldario.userapp.domain.model.CompanyCode;
import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.MultilingualString;
import jp.soldario.userapp.domain.model.TaxiServiceId;
import jp.soldario.userapp.domain.model.TaxiServiceModel;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class TaxiCompanyMapper {
    public static final Company toCompany(CompanyEntity entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "<this>");
        CompanyCode companyCode = new CompanyCode(entity.getCompanyCode());
        CompanyId id = CompanyId.of(entity.getCompanyId());
        // The same company name fills both language slots of the DisplayNames.
        DisplayNames displayName = new DisplayNames(entity.getCompanyName(), entity.getCompanyName());
        String iconUrl = entity.getIconUrl();
        // A limit of 0 means no limit, and Kotlin's split keeps empty pieces: "1,,3" yields "1",
        // "", "3". Each piece is added only if fromRawValue returns non-null for it.
        Iterable<String> capabilityIds = StringsKt.split(entity.getTaxiCapabilityIds(),
                new char[]{','}, false, 0);
        ArrayList<TaxiServiceId> capabilities = new ArrayList<>();
        for (String capabilityId : capabilityIds) {
            TaxiServiceId taxiServiceId = TaxiServiceId.Lookup.fromRawValue(capabilityId);
            if (taxiServiceId != null) {
                capabilities.add(taxiServiceId);
            }
        }
        Iterable<TaxiService> taxiServices = entity.getTaxiServices();
        ArrayList<TaxiServiceModel> services = new ArrayList<>();
        for (TaxiService service : taxiServices) {
            TaxiServiceId taxiServiceId = TaxiServiceId.Lookup.fromRawValue(service.getId());
            TaxiServiceModel model;
            // A service whose id does not resolve produces no model and is skipped, so services
            // can be shorter than the entity's list.
            if (taxiServiceId != null) {
                model = new TaxiServiceModel(taxiServiceId, service.isEnabled());
            } else {
                model = null;
            }
            if (model != null) {
                services.add(model);
            }
        }
        // Pairs the prefecture with the entity's English display name to form the location names.
        DisplayNames serviceLocation = new DisplayNames(entity.getServicePrefecture(), entity.getDisplayNameEn());
        boolean isSelected = entity.isSelected();
        Iterable<ServiceArea> areas = entity.getServiceAreas();
        // Presizes the list to the source size when areas is a Collection and to 10 otherwise;
        // every area is mapped and none is dropped.
        ArrayList<CompanyServiceArea> serviceAreas = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(areas, 10));
        for (ServiceArea area : areas) {
            serviceAreas.add(toServiceArea(area));
        }
        return new Company(companyCode, id, displayName, iconUrl, capabilities, services, serviceLocation,
                isSelected, serviceAreas);
    }

    /**
     * Builds one service area in which the initial fee, fixed pickup fee, range pickup fee and
     * discount threshold are each independently optional.
     */
    public static final CompanyServiceArea toServiceArea(ServiceArea area) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(area, "<this>");
        String areaName = area.getLegalServiceArea();
        MultilingualString displayName = new MultilingualString(area.getJa(), area.getEn());
        int sortKey = area.getSortKey();
        Number initialFeeValue = area.getInitialFee();
        Currency distancedDiscountThreshold = null;
        Currency initialFee;
        // intValue truncates toward zero, so a stored 410.9 becomes a Currency of 410.
        if (initialFeeValue != null) {
            initialFee = new Currency(initialFeeValue.intValue());
        } else {
            initialFee = null;
        }
        Number pickupFeeValue = area.getPickupFee();
        CompanyServiceArea.FeeAmount.Fixed pickUpFee;
        if (pickupFeeValue != null) {
            pickUpFee = new CompanyServiceArea.FeeAmount.Fixed(new Currency(pickupFeeValue.intValue()));
        } else {
            pickUpFee = null;
        }
        // Range fee is stored as "min,max"
        Pair pair = kotlin.TuplesKt.to(CollectionsKt.firstOrNull(StringsKt.split(area.getPickupFeeV2(),
                new String[]{","}, false, 0)),
                CollectionsKt.lastOrNull(StringsKt.split(area.getPickupFeeV2(),
                new String[]{","}, false, 0)));
        // These are the first and last split pieces. "500,800" gives "500" and "800". A single
        // "500" gives "500" for both, producing a 500 to 500 range. With "500,600,800" the middle
        // piece is ignored.
        String first = (String) pair.component1();
        String second = (String) pair.component2();
        // A range fee is built only when both parts are non-null and not blank.
        // Integer.parseInt throws NumberFormatException on a part like "abc".
        CompanyServiceArea.FeeAmount.Range pickUpRangeFee =
                first != null && !StringsKt.isBlank(first) && second != null && !StringsKt.isBlank(second)
                ? new CompanyServiceArea.FeeAmount.Range(new Currency(Integer.parseInt(first)),
                        new Currency(Integer.parseInt(second)))
                : null;
        // The fixed and range fees travel together, and either or both may be null.
        CompanyServiceArea.PickupFees pickupFees = new CompanyServiceArea.PickupFees(pickUpFee, pickUpRangeFee);
        // The threshold stays null when the area has none.
        Number thresholdValue = area.getDistancedDiscountThreshold();
        if (thresholdValue != null) {
            distancedDiscountThreshold = new Currency(thresholdValue.intValue());
        }
        return new CompanyServiceArea(areaName, displayName, sortKey, initialFee, pickupFees,
                distancedDiscountThreshold);
    }
}
