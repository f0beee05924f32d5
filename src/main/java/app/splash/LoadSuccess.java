/*
 * State value that carries a loaded AdItem. Two LoadSuccess objects are equal when
 * Intrinsics.areEqual holds for their ads, and the hash is the ad's hash.
 */
package app.splash;

import app.ad.loader.AdItem;
import kotlin.jvm.internal.Intrinsics;

public final class LoadSuccess {
    public final AdItem ad;

    public LoadSuccess(AdItem ad) {
        this.ad = ad;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadSuccess)) {
            return false;
        }
        LoadSuccess other = (LoadSuccess) o;
        if (!Intrinsics.areEqual(ad, other.ad)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null ad; with a null ad this throws NullPointerException, although equals
        // accepts null.
        return ad.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadSuccess(ad=" + ad + ")";
    }
}
