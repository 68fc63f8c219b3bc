/*
 * Compares the platform's permission check result with PERMISSION_GRANTED.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Whether the app holds a runtime permission.
 */
object PermissionChecks {
    /**
     * Any result other than granted gives false, and the result is not cached.
     */
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
