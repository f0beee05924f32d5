package app.ad.loader;

/**
 * An empty interface that only tags types.
 */
public interface AdMarker {

}
