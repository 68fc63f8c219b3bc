package response

/**
 * The decide token the e-SCOTT decide page returns (`PutZenmedexDecideApiRepositoryImpl` reads it
 * from `input#token`); `NewPaymentRepositoryImpl` registers the card with it.
 */
data class EscottDecideResponse(val decideToken: String)
