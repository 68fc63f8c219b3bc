// Stand-in for the marketing SDK's log level (io.karte, not served by the registry).
// Written from its callers: the levels the program's Logger uses, lowest first.
package io.karte.android.core.logger;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
