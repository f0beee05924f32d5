// The keyword search that SearchActivity.onSearch queues on the mail thread (R8 put it under this
// library package and name; it was not in the tree): the open folder's messages go through
// ActionHandler kind 0, which matches the keyword and parses the matches into beans.
package com.google.android.exoplayer2.source;

import java.util.ArrayList;
import java.util.Arrays;

import javax.mail.Folder;

import app.mail.ActionHandler;
import app.mail.MailManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class e implements Runnable {
    /** Runs when nothing matches, and once the matches are parsed. */
    public final Function0 onDone;
    public final String keyword;
    /** Gets each parsed bean with the list so far. */
    public final Function2 onMessage;
    public final Function1 onFailed;
    public final int kind;

    public e(Function0 onDone, String keyword, Function2 onMessage, Function1 onFailed, int kind) {
        this.onDone = onDone;
        this.keyword = keyword;
        this.onMessage = onMessage;
        this.onFailed = onFailed;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Folder folder = MailManager.currentFolder;
        // Stays empty when no folder is open, so the handler still runs and the search ends.
        ArrayList messages = new ArrayList();
        try {
            // Searches the folder the mail centre has open; with none open nothing matches.
            if (folder != null && folder.isOpen() && folder.getMessageCount() > 0) {
                messages.addAll(Arrays.asList(folder.getMessages()));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            onFailed.invoke("请求失败");
            return;
        }
        // Runs on this same thread once the folder has been read.
        new ActionHandler(0, onDone, keyword, onMessage).invoke(messages);
    }
}
