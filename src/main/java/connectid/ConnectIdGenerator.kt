package connectid

import java.util.UUID

/**
 * The merchant connect id of one card registration: `NewPaymentRepositoryImpl` sends the same id
 * as the e-SCOTT token request's `FingerPrint` and the decide request's `fingerprint`, so each
 * registration gets a fresh, unique one.
 */
object ConnectIdGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
