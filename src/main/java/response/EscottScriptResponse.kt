package response

/**
 * The value the e-SCOTT script page carries (cut out of `encValue1` by
 * `GetZenmedexScriptApiRepositoryImpl`); `NewPaymentRepositoryImpl` hands it to the token request.
 */
data class EscottScriptResponse(val key: String)
