/*
 * Marks one message as seen, can then expunge MailManager.currentFolder, and reports the result
 * through callbacks. The same failureCode goes to onFailed whichever step fails, so the callback
 * cannot tell a flag failure from an expunge failure.
 */
package app.mail;

import javax.mail.Folder;
import javax.mail.Message;

import app.ads.util.Checks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlagMessageTask implements Runnable {
    public final int failureCode;
    public final Message message;
    public final boolean expungeAfter;
    public final Function0 onSuccess;
    public final Function1 onFailed;

    public FlagMessageTask(int failureCode, Message message, Function0 onSuccess, Function1 onFailed, boolean expungeAfter) {
        super();
        this.message = message;
        this.expungeAfter = expungeAfter;
        this.onSuccess = onSuccess;
        this.onFailed = onFailed;
        this.failureCode = failureCode;
    }

    public final void run() {
        Message message = this.message;
        Checks.checkParameterNotNull(message, "$message");
        Function0 onSuccess = this.onSuccess;
        Checks.checkParameterNotNull(onSuccess, "$onSuccess");
        Function1 onFailed = this.onFailed;
        Checks.checkParameterNotNull(onFailed, "$onFailed");

        try {
            // A failure here ends the task before any expunge is tried.
            message.setFlag(javax.mail.Flags.Flag.SEEN, true);
        } catch (Exception exception) {
            exception.printStackTrace();
            onFailed.invoke(this.failureCode);
            return;
        }

        // Without expungeAfter the task ends after flagging and no callback runs.
        if (this.expungeAfter) {
            try {
                // Expunges the shared MailManager.currentFolder, not the message's own folder.
                // onSuccess still runs when that field is null.
                Folder folder = MailManager.currentFolder;
                if (folder != null) {
                    folder.expunge();
                }

                onSuccess.invoke();
            } catch (Exception exception) {
                exception.printStackTrace();
                onFailed.invoke(this.failureCode);
            }
        }

    }
}
