package ad.net;

/**
 * The result of a request to the app's backend: LoadingState, SuccessState or ErrorState.
 */
public interface AdResult {
}
