package app.ad.loader;

/**
 * The listener of the device id lookup (OaidHelper): told the oaid once it is known.
 */
public interface AdMarker {
    void onOaidReceived(String oaid);
}
