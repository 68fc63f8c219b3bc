/*
 * Abstract CrashSource base that declares no members of its own.
 */
package app.crash;

import api.CrashSource;

public abstract class BaseSource implements CrashSource {

}
