/*
 * Holds a width and a height, each a Decoder, as an immutable pair with value equality; UNDEFINED
 * uses the UndefinedDimension singleton for both sides.
 */
package dimension;

import app.ads.util.Checks;
import app.codec.Decoder;

public final class Size {
	public final Decoder width;
	public final Decoder height;

	public Size(Decoder width, Decoder height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) return true;
		if (!(object instanceof Size)) return false;

		Size other = (Size) object;

		// Fields compare through Checks.nullSafeEquals, so two null widths or heights match.
		if (!Checks.nullSafeEquals(this.width, other.width)) {
			return false;
		}

		if (!Checks.nullSafeEquals(this.height, other.height)) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		int result = this.width.hashCode();
		// Combines as 31 * width hash + height hash, so swapping width and height usually changes
		// the result.
		result = (31 * result) + this.height.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		return "Size(width=" + this.width + ", height=" + this.height + ")";
	}

	public static final Size UNDEFINED = new Size(UndefinedDimension.UNDEFINED, UndefinedDimension.UNDEFINED);
}
