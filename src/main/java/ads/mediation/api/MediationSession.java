package ads.mediation.api;

import session.Session;

/**
 * Implementations give access to a Session and a way to close it.
 */
public interface MediationSession {
    Session getSession();
    void close();
}
