/*
 * Closes shared mail connection state held in MailManager: action 0 closes the current folder and
 * any other value closes the store. Each branch clears its related MailManager string only after
 * the close succeeds or when nothing is open. Errors are printed and swallowed, so the caller
 * never sees a failure.
 */
package app.mail;

import javax.mail.Folder;
import javax.mail.Store;

public final class CloseConnectionTask implements Runnable {
    public final int action;

    public CloseConnectionTask(int action) {
        this.action = action;
    }

    public final void run() {
        switch (this.action) {
            case 0:
                try {
                    Folder folder = MailManager.currentFolder;
                    if (folder != null) {
                        // Passing true expunges messages marked deleted as the folder closes.
                        folder.close(true);
                    }

                    MailManager.selectedFolderName = "";
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            default:
                try {
                    Store store = MailManager.store;
                    if (store != null) {
                        store.close();
                    }

                    MailManager.pathPrefix = "";
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
        }
    }
}
