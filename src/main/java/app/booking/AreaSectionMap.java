/*
 * Maps a label to a list of candidate sections and resolves a named place by first picking the
 * list for its label, then asking each section in order whether it matches the place's Japanese
 * display name.
 */
package app.booking;

import java.util.List;
import java.util.Map;

import jp.soldario.userapp.domain.model.place.NamedPlace;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AreaSectionMap {
    public final @NotNull Map<String, ? extends List<PrefectureAddress>> sections;

    public AreaSectionMap(@NotNull Map<String, ? extends List<PrefectureAddress>> sections) {
        Intrinsics.checkNotNullParameter(sections, "map");
        this.sections = sections;
    }

    /**
     * Returns null both when the label has no entry and when no listed section matches; an empty
     * list runs the loop zero times and also yields null. List order decides ties, since the first
     * match wins.
     */
    public final @Nullable PrefectureAddress findSection(@NotNull NamedPlace namedPlace) {
        Intrinsics.checkNotNullParameter(namedPlace, "place");
        List<PrefectureAddress> candidates = this.sections.get(namedPlace.getLabel());
        if (candidates == null) {
            return null;
        }
        // first section of this label that contains the place
        for (PrefectureAddress section : candidates) {
            if (section.matchesAddress(namedPlace.getDisplayNames().getJa())) {
                return section;
            }
        }
        return null;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof AreaSectionMap) && Intrinsics.areEqual(this.sections, ((AreaSectionMap) obj).sections);
        }
        return true;
    }

    public int hashCode() {
        return this.sections.hashCode();
    }

    public @NotNull String toString() {
        return "AreaSectionMap(map=" + this.sections + ")";
    }
}
