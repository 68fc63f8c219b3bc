package topview

import app.di2.ResourceIds
import java.io.IOException

/**
 * The message of an error dialog on the top screen, chosen from the failure's cause as the other
 * screens choose theirs.
 */
object ErrorResIds {

    fun resIdOf(throwable: Throwable): Int = when (throwable) {
        is IOException -> ResourceIds.networkErrorMessage
        else -> ResourceIds.unknownErrorMessage
    }
}
