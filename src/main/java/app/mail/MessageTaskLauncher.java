/*
 * Hands a message list, a list callback adapter and a failure callback to the shared
 * MessageBean.mExecutorService as one submitted task, instead of doing the work on this thread.
 */
package app.mail;

import com.garnerex.mailmaster.core.MessageBean;

import java.util.ArrayList;

import app.ads.util.Checks;
import kotlin.jvm.functions.Function1;

public final class MessageTaskLauncher {
    public static void submitMessages(ArrayList listMessage, ListCallbackAdapter adapter, Function1 onFailed) {
        Checks.checkParameterNotNull(listMessage, "listMessage");
        MessageBean.mExecutorService.submit(new androidx.room.e(10, listMessage, adapter, onFailed));
    }
}
