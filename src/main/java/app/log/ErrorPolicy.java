/*
 * Names two error-handling choices: discard or recover.
 */
package app.log;

public enum ErrorPolicy {
   OnErrorDiscard,
   OnErrorRecover;
}
