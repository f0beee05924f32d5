/*
 * Holds one process-wide Provider on the kind 0 OpenId path.
 */
package app.identifier;

public abstract class ServiceHolder {
    public static final Provider instance = new Provider();
}
