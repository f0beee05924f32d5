/*
 * Checks that StaticPasswordAuthenticator supplies the credentials a JavaMail IMAP session needs.
 * A GreenMail IMAP server is started on loopback with one user before the test and stopped after
 * it. The session gets its user and password only through the authenticator.
 */
package app.mail;

import static org.junit.Assert.assertEquals;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.Properties;


import javax.mail.Folder;
import javax.mail.Session;
import javax.mail.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The add-account job signs in to IMAP with the app's authenticator. */
@RunWith(RobolectricTestRunner.class)
// The IMAP sign-in alone, without App's start (Koin, the ad SDK, the database).
@Config(application = android.app.Application.class)
public class StaticPasswordAuthenticatorTest {
    private GreenMail server;

    @Before
    public void startServer() {
        // Port 0 lets the system pick a free port, which the test reads back from getImap() when
        // it sets the session properties.
        server = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP));
        server.start();
        server.setUser("user@example.com", "user@example.com", "secret");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signsInToImapWithTheGivenPassword() throws Exception {
        Properties props = new Properties();
        props.put("mail.imap.host", "127.0.0.1");
        props.put("mail.imap.port", String.valueOf(server.getImap().getPort()));
        Session session = Session.getInstance(props, new StaticPasswordAuthenticator("user@example.com", "secret", 0));
        Store store = session.getStore("imap");
        // With no arguments, connect takes the host and port from the properties and asks the
        // session's authenticator for the user and password.
        store.connect();
        Folder inbox = store.getFolder("INBOX");
        inbox.open(Folder.READ_ONLY);
        assertEquals(0, inbox.getMessageCount());
        store.close();
    }
}
