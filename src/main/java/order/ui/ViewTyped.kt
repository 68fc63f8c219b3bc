package order.ui

/**
 * Something that names the view type a list adapter shows it with.
 */
interface ViewTyped {
    val viewType: Int
}
