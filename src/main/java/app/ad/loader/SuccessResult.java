/*
 * A LoadResult wrapping one loaded ad. Equality uses a null-tolerant comparison of the ads, while
 * hashCode calls the ad's own hashCode. toString gives "Success(ad=…)".
 */
package app.ad.loader;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult implements LoadResult {
    public final AdItem ad;

    public SuccessResult(AdItem ad) {
        this.ad = ad;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        if (!Intrinsics.areEqual(this.ad, successResult.ad)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.ad.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(ad=" + this.ad + ')';
    }
}
