package app.value

/**
 * A key that stands for one fixed string value.
 */
interface StringValue {
    val value: String
}
