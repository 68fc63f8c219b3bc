/*
 * Exposes one static helper that reads a launch-setting entity's company id, passes it through
 * CompanyId.requireValid and returns that result.
 */
package app.entity;

import app.booking.CompanyId;

import kotlin.jvm.internal.Intrinsics;

public abstract class AreaNameKt {
   public static final String localizedName(LaunchSettingCompanyIdEntity entity) {
      Intrinsics.checkNotNullParameter(entity, "<this>");
      return CompanyId.requireValid(entity.getCompanyId());
   }
}
