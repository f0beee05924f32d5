/*
 * Interface exposing a javax.mail Session plus a close operation.
 */
package ads.mediation.api;

import javax.mail.Session;

public interface MediationSession {
    Session getSession();
    void close();
}
