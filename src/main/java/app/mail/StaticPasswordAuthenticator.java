/*
 * Supplies fixed credentials to JavaMail. Whenever the session asks for authentication, it answers
 * with the username and password given to the constructor.
 */
package app.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

public final class StaticPasswordAuthenticator extends Authenticator {
    public final String password;
    public final String username;
    public final int kind;

    public StaticPasswordAuthenticator(String username, String password, int kind) {
        super();
        this.kind = kind;
        this.password = password;
        this.username = username;
    }

    @Override
    public final PasswordAuthentication getPasswordAuthentication() {
        // kind does not change the result: every branch returns the same username and password
        // pair.
        switch (this.kind) {
            case 0:
                return new PasswordAuthentication(this.username, this.password);
            default:
                return new PasswordAuthentication(this.username, this.password);
        }
    }
}
