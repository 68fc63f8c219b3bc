/*
 * Sealed set of list rows, each carrying a badge and a fixed view type: 0 for vehicles and 1 for
 * orders.
 */
package order.ui

sealed interface PanelItem : ViewTyped {

    val tabItem: VehicleBadge

    data class VehicleItem(
        override val tabItem: VehicleBadge.VehicleBadgeItem,
        val panelItem: CarInfo
    ) : PanelItem {

        override val viewType: Int
            get() = TYPE_VEHICLE

        /**
         * The companion also implements ViewTyped, so the adapter can match on the type without an
         * instance.
         */
        companion object : ViewTyped {
            const val TYPE_VEHICLE = 0

            override val viewType: Int
                get() = TYPE_VEHICLE
        }
    }

    data class OrderItem(
        val panelItem: OnOrderPanelModel
    ) : PanelItem {
        /**
         * Orders always show the shared empty badge.
         */
        override val tabItem: VehicleBadge = VehicleBadge.EmptyBadge.INSTANCE

        override val viewType: Int
            get() = TYPE_ORDER

        companion object : ViewTyped {
            const val TYPE_ORDER = 1

            override val viewType: Int
                get() = TYPE_ORDER
        }
    }
}
