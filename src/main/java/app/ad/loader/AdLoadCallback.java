/*
 * Receives ad load outcomes. Only onAdClosed must be implemented. The other methods default to
 * doing nothing beyond a null check of the ad.
 */
package app.ad.loader;

import kotlin.jvm.internal.Intrinsics;

public interface AdLoadCallback {

    default void onError(int code, String message) {
    }

    default void onAdReady(AdItem ad, int i, int i2) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    default void onAdShow(AdItem ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    void onAdClosed(AdItem ad);

}
