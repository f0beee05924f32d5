/*
 * Lists log severities from debug to error, followed by a None level.
 */
package app.log;

public enum LogLevel {
   LevelDebug,
   LevelInfo,
   LevelWarning,
   LevelError,
   LevelNone;
}
