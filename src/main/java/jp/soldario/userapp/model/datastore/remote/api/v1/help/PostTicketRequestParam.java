/*
 * Plain getter-setter beans nest into one ticket body. The top level holds requester, subject,
 * comment and additional, and additional groups device, order and user. The classes marked
 * @JsonClass(generateAdapter = true) get their Moshi adapters built from their fields, and every
 * field starts null until a setter fills it.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.help;

import com.squareup.moshi.JsonClass;

import java.util.List;

/**
 * Body of the help proxy's support ticket: who asks, the subject, the message with its uploads, and the device, order
 * and user it concerns. Written from what HelpActivityViewModel sets and what the generated adapters beside it read.
 */
public class PostTicketRequestParam {
    /**
     * Requester carries only an email address.
     */
    private Requester requester;
    private String subject;
    private Comment comment;
    /**
     * Additional is the context block; any of its three parts may stay null.
     */
    private Additional additional;

    public Requester getRequester() { return requester; }
    public void setRequester(Requester requester) { this.requester = requester; }
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public Comment getComment() { return comment; }
    public void setComment(Comment comment) { this.comment = comment; }
    public Additional getAdditional() { return additional; }
    public void setAdditional(Additional additional) { this.additional = additional; }

    /**
     * These are static nested classes, so each can be built without an outer ticket instance.
     */
    @JsonClass(generateAdapter = true)
    public static class Requester {
        private String email;

        public String getEmail() { return email; }
        public void setEmail(String email) { this.email = email; }
    }

    @JsonClass(generateAdapter = true)
    public static class Comment {
        private String body;
        /**
         * A null list leaves uploads unset, which is a different value from an empty list.
         */
        private List<String> uploads;

        public String getBody() { return body; }
        public void setBody(String body) { this.body = body; }
        public List<String> getUploads() { return uploads; }
        /**
         * setUploads keeps the caller's list itself, so later changes to that list show up in the
         * ticket.
         */
        public void setUploads(List<String> uploads) { this.uploads = uploads; }
    }

    public static class Additional {
        private Device device;
        private Order order;
        private User user;

        public Device getDevice() { return device; }
        public void setDevice(Device device) { this.device = device; }
        public Order getOrder() { return order; }
        public void setOrder(Order order) { this.order = order; }
        public User getUser() { return user; }
        public void setUser(User user) { this.user = user; }

        public static class Device {
            /**
             * All device fields are strings, the OS version and app version included, so no number
             * parsing happens here.
             */
            private String osVersion;
            private String osType;
            private String modelName;
            private String appVersion;

            public String getOsVersion() { return osVersion; }
            public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
            public String getOsType() { return osType; }
            public void setOsType(String osType) { this.osType = osType; }
            public String getModelName() { return modelName; }
            public void setModelName(String modelName) { this.modelName = modelName; }
            public String getAppVersion() { return appVersion; }
            public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
        }

        @JsonClass(generateAdapter = true)
        public static class Order {
            /**
             * Statuses are boxed Integers, so an unknown status can stay null instead of
             * defaulting to 0; their codes are not defined in this class.
             */
            private Integer carStatus;
            private String companyName;
            /**
             * Pickup and drop-off share the Address type, each an address text with a date string.
             */
            private Address dropOff;
            /**
             * The order number is a plain string here, not the OrderNo type the use cases take.
             */
            private String orderNo;
            private Integer orderStatus;
            /**
             * Payment records both the desired and the actual method.
             */
            private Payment payment;
            private Address pickup;
            private String radioNo;

            public Integer getCarStatus() { return carStatus; }
            public void setCarStatus(Integer carStatus) { this.carStatus = carStatus; }
            public String getCompanyName() { return companyName; }
            public void setCompanyName(String companyName) { this.companyName = companyName; }
            public Address getDropOff() { return dropOff; }
            public void setDropOff(Address dropOff) { this.dropOff = dropOff; }
            public String getOrderNo() { return orderNo; }
            public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
            public Integer getOrderStatus() { return orderStatus; }
            public void setOrderStatus(Integer orderStatus) { this.orderStatus = orderStatus; }
            public Payment getPayment() { return payment; }
            public void setPayment(Payment payment) { this.payment = payment; }
            public Address getPickup() { return pickup; }
            public void setPickup(Address pickup) { this.pickup = pickup; }
            public String getRadioNo() { return radioNo; }
            public void setRadioNo(String radioNo) { this.radioNo = radioNo; }

            @JsonClass(generateAdapter = true)
            public static class Payment {
                /**
                 * Methods are Integer codes while the settlement type is a string; desired and
                 * actual can differ, and either may be null.
                 */
                private Integer actualMethod;
                private String actualSettlementType;
                private Integer desiredMethod;

                public Integer getActualMethod() { return actualMethod; }
                public void setActualMethod(Integer actualMethod) { this.actualMethod = actualMethod; }
                public String getActualSettlementType() { return actualSettlementType; }
                public void setActualSettlementType(String actualSettlementType) { this.actualSettlementType = actualSettlementType; }
                public Integer getDesiredMethod() { return desiredMethod; }
                public void setDesiredMethod(Integer desiredMethod) { this.desiredMethod = desiredMethod; }
            }

            @JsonClass(generateAdapter = true)
            public static class Address {
                private String address;
                /**
                 * The date is kept as text, and this class enforces no format on it.
                 */
                private String date;

                public String getAddress() { return address; }
                public void setAddress(String address) { this.address = address; }
                public String getDate() { return date; }
                public void setDate(String date) { this.date = date; }
            }
        }

        @JsonClass(generateAdapter = true)
        public static class User {
            /**
             * userId is a boxed Long, so it is null when no user is set and can hold ids beyond
             * the Integer range.
             */
            private Long userId;

            public Long getUserId() { return userId; }
            public void setUserId(Long userId) { this.userId = userId; }
        }
    }
}
