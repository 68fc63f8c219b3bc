/*
 * Lists the effects produced for the top screen, each as a class implementing TopViewEffect. Three
 * of them wrap values from sibling types: ShowDialog holds a TopViewEvent, DismissDialog a
 * TopIdleEvent and Transition a TopNavigation destination. The others carry a loading flag, a
 * video URL, a FooterBadgeStatus or nothing; the no-data ones use a shared INSTANCE and compare by
 * identity. Effects that carry data compare their field with Objects.equals and hash by
 * dereferencing it.
 */
package jp.soldario.userapp.view.top.view_model;

import app.booking.FooterBadgeStatus;

import java.util.Objects;

public interface TopViewEffect {
    public static final class DismissDialog implements TopViewEffect {
        /**
         * Wraps a TopIdleEvent, while ShowDialog wraps a TopViewEvent, so showing and dismissing a
         * dialog take different event types.
         */
        public final TopIdleEvent event;

        public DismissDialog(TopIdleEvent event) {
            super();
            this.event = event;
        }

        public final TopIdleEvent getEvent() {
            return this.event;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof DismissDialog that)) return false;
            if (!Objects.equals(this.event, that.event)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            return this.event.hashCode();
        }

        public String toString() {
            return "DismissDialog(event=" + this.event + ")";
        }

    }
    public static final class Loading implements TopViewEffect {
        public final boolean isLoading;

        public Loading(boolean isLoading) {
            super();
            this.isLoading = isLoading;
        }

        public final boolean isLoading() {
            return this.isLoading;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof Loading that)) return false;
            if (!(this.isLoading == (that.isLoading))) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            // Maps true to 1 and false to 0, which stays consistent with equals comparing the flag
            // directly.
            return this.isLoading ? 1 : 0;
        }

        public String toString() {
            return "Loading(isLoading=" + this.isLoading + ")";
        }

    }
    public static final class PlayWrappingCarPromotionVideo implements TopViewEffect {
        /**
         * Stored as a String, not a Uri. A null URL passes equals but makes hashCode throw
         * NullPointerException.
         */
        public final String videoUrl;

        public PlayWrappingCarPromotionVideo(String videoUrl) {
            super();
            this.videoUrl = videoUrl;
        }

        public final String getVideoUrl() {
            return this.videoUrl;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof PlayWrappingCarPromotionVideo that)) return false;
            if (!Objects.equals(this.videoUrl, that.videoUrl)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            return this.videoUrl.hashCode();
        }

        public String toString() {
            return "PlayWrappingCarPromotionVideo(videoUrl=" + this.videoUrl + ")";
        }

    }
    /**
     * A no-data effect like RequestReview below. Pass INSTANCE, since equality is by identity.
     */
    public static final class RestartFromSplash implements TopViewEffect {
        public static final RestartFromSplash INSTANCE = new RestartFromSplash();
    }
    public static final class RequestReview implements TopViewEffect {
        public static final RequestReview INSTANCE = new RequestReview();
    }
    public static final class ShowDialog implements TopViewEffect {
        public final TopViewEvent event;

        public ShowDialog(TopViewEvent event) {
            super();
            this.event = event;
        }

        public final TopViewEvent getEvent() {
            return this.event;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof ShowDialog that)) return false;
            if (!Objects.equals(this.event, that.event)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            return this.event.hashCode();
        }

        public String toString() {
            return "ShowDialog(event=" + this.event + ")";
        }

    }
    public static final class Transition implements TopViewEffect {
        /**
         * Named event but typed TopNavigation, so the value is one of the destination classes. Two
         * transitions are equal when they hold the same singleton destination or equal data
         * destinations.
         */
        public final TopNavigation event;

        public Transition(TopNavigation event) {
            super();
            this.event = event;
        }

        public final TopNavigation getEvent() {
            return this.event;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof Transition that)) return false;
            if (!Objects.equals(this.event, that.event)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            return this.event.hashCode();
        }

        public String toString() {
            return "Transition(event=" + this.event + ")";
        }

    }
    public static final class UpdateFooterBadgeStatus implements TopViewEffect {
        public final FooterBadgeStatus status;

        public UpdateFooterBadgeStatus(FooterBadgeStatus status) {
            super();
            this.status = status;
        }

        public final FooterBadgeStatus getStatus() {
            return this.status;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof UpdateFooterBadgeStatus that)) return false;
            if (!Objects.equals(this.status, that.status)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            // status must be non-null here, although equals accepts null.
            return this.status.hashCode();
        }

        public String toString() {
            return "UpdateFooterBadgeStatus(status=" + this.status + ")";
        }

    }
}
