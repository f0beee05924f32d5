/*
 * Immutable holder for two boolean flags, fixed once by the constructor.
 */
package app.webview;

public final class BoolPair {

	public final boolean primary;

	public final boolean secondary;

	public BoolPair(boolean primary, boolean secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}
}
