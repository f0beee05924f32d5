/*
 * Shorter names for the two outcome types of a request result.
 */
package result

import app.network.request.RequestResult

typealias RequestSuccess = RequestResult.Success
typealias RequestFailure = RequestResult.Failure
