/*
 * Contract for a loaded ad: a string key and a destroy hook.
 */
package app.ad.loader;

public interface AdItem {

    void destroy();

    String getAdKey();

}
