/*
 * Marker type shared by the success and error wrappers of an API call.
 */
package app.network;

public interface ApiResult {
}
