package app.mail;

import com.garnerex.mailmaster.core.MessageBean;

import java.util.ArrayList;

import app.ads.util.Checks;
import callbacks.ValueCallback;

public final class MessageTaskLauncher {
    /**
     * Queues the batch on MessageBean's shared executor and returns at once. Only listMessage is
     * null-checked.
     */
    public static void submitMessages(ArrayList listMessage, ListCallbackAdapter adapter, ValueCallback onFailed) {
        Checks.checkParameterNotNull(listMessage, "listMessage");
        MessageBean.mExecutorService.submit(new androidx.room.e(10, listMessage, adapter, onFailed));
    }
}
