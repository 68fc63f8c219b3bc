package jp.soldario.userapp.domain.error

import com.elnevia.javawrapper.response.APIResponse
import java.io.IOException

/**
 * @param error Error code provided from API response
 */
class ElneViaException(val error: APIResponse.ElneViaError) :
    IOException("W3W error responded with ${error.key}:${error.message}")
