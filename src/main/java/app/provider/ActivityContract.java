/*
 * Declares a single accessor through which an implementor hands out its Provider request.
 */
package app.provider;

import app.identifier.Provider;

public interface ActivityContract {
	Provider getRequest();
}
