/*
 * Immutable value holding an area section id plus prefecture, city and street-level address texts,
 * validated when built. Its string form, the three texts joined with no separator, is both its
 * printed form and the text that matchesAddress searches for. equals and hashCode cover all four
 * fields.
 */
package app.booking;

import jp.soldario.userapp.domain.model.AreaSectionId;

public final class PrefectureAddress {
    public final AreaSectionId id;
    public final String prefecture;
    public final String city;
    public final String address;

    /**
     * Null checks run before assignment and range checks after; a failed check throws, so no
     * instance with a non-positive id or an empty prefecture or city is ever returned. The address
     * text may be empty.
     */
    public PrefectureAddress(final AreaSectionId id, final String prefecture, final String city, final String address) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefecture, "prefecture");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(city, "city");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(address, "address");
        this.id = id;
        this.prefecture = prefecture;
        this.city = city;
        this.address = address;
        if (id.getRawValue() <= 0) {
            throw new IllegalArgumentException("\"id\" parameter must be greater than zero.".toString());
        }
        if (prefecture.length() <= 0) {
            throw new IllegalArgumentException("\"prefecture\" parameter must not be empty.".toString());
        }
        if (city.length() <= 0) {
            throw new IllegalArgumentException("\"city\" parameter must not be empty.".toString());
        }
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getCity() {
        return this.city;
    }

    public final AreaSectionId getId() {
        return this.id;
    }

    public final String getPrefecture() {
        return this.prefecture;
    }

    // Compares the given address text with the full address of this entry.
    public final boolean matchesAddress(final CharSequence address) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(address, "address");
        // A case-sensitive containment test, not equality. With prefecture "Tokyo", city "Minato"
        // and address "1-2", toString gives "TokyoMinato1-2", so "TokyoMinato1-2 Room 3" matches
        // but "Tokyo Minato 1-2" does not.
        return kotlin.text.StringsKt.contains(address.toString(), this.toString(), false);
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PrefectureAddress)) {
            return false;
        }
        final PrefectureAddress other = (PrefectureAddress) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.prefecture, other.prefecture)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.city, other.city)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the same four fields that equals compares, so equal instances
        // always get equal hashes.
        return ((this.id.hashCode() * 31 + this.prefecture.hashCode()) * 31 + this.city.hashCode()) * 31 + this.address.hashCode();
    }

    @Override
    public String toString() {
        // Changing this format also changes what matchesAddress accepts.
        return this.prefecture + this.city + this.address;
    }
}
