package app.locale

/**
 * Gives the app's locale. Written from its one caller, `QRCameraActivityViewModel`, which takes it
 * as a constructor parameter and calls no member of it.
 */
interface LocaleProvider
