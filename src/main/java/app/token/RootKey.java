/*
 * Acts as a constant key whose value is always "_root_", returned by both getValue and toString.
 */
package app.token;

import app.ads.util.Checks;

public final class RootKey implements ValueProvider {
    public final String value;

    public RootKey() {
        this.value = "_root_";
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.getValue().hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof RootKey)) {
            return false;
        } else {
            // Because value is fixed, any two RootKey instances are equal and share one hash code,
            // so a hash-based set holds at most one of them.
            return Checks.nullSafeEquals(this.value, ((RootKey)object).value);
        }
    }
}
