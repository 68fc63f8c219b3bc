package model

/**
 * A name the ride programme's API gives in one language (`language` is "ja" or "en").
 */
interface LocalizedName {
    val language: String
}
