/*
 * Declares a single method, getValue, that exposes an object's string value.
 */
package app.token;

public interface ValueProvider {
    String getValue();
}
