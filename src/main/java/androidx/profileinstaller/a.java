package androidx.profileinstaller;

import com.garnerex.mailmaster.core.FolderBean;
import com.garnerex.mailmaster.ui.main.MailCenterFragment;
import com.garnerex.mailmaster.ui.main.adapter.MailCenterTabAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable holding one int, a target and a payload, and a selects what run does with them. Any a
 * other than 0 to 3 falls to the default branch. Kinds 0, 2 and 3 (library internals) are in
 * aLibraryParts.java.
 */
public final class a implements Runnable {

    public final int a;
    public final int b;
    public final Object c;
    public final Object d;

    /**
     * Always kind 1: run calls target when code is 200, otherwise calls payload with code.
     */
    public a(int code, Function0 target, Function1 payload) {
        this.a = 1;
        this.b = code;
        this.c = target;
        this.d = payload;
    }

    /**
     * Same fields as the next constructor, with arguments in a different order. Callers must pass
     * target and payload in the order the chosen kind casts them to.
     */
    public a(Object target, Object payload, int code, int kind) {
        // The kind is stored as given. Every kind but 1 runs the default branch here, which casts
        // target to MailCenterFragment and payload to String.
        this.a = kind;
        this.c = target;
        this.d = payload;
        this.b = code;
    }

    public a(Object target, int code, Object payload, int kind) {
        this.a = kind;
        this.b = code;
        this.c = target;
        this.d = payload;
    }

    @Override
    public final void run() {
        int kind = this.a;
        // In the default branch code is the folder's count; in kind 1 it is a status compared with
        // 200.
        final int code = this.b;
        final Object target = this.c;
        final Object payload = this.d;
        switch (kind) {
            default:
                final MailCenterFragment fragment = (MailCenterFragment)target;
                final String folderName = (String)payload;
                // These checks fail fast, with the captured names, if either value is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(folderName, "$folderName");
                final MailCenterTabAdapter adapter = fragment.tabAdapter;
                // Finds the first folder whose name equals folderName. A missing name leaves obj
                // null, so nothing is updated.
                final List<FolderBean> folders = adapter.getData();
                // The data is read once, so the search, indexOf and get all use the same list.
                final Iterator iterator = folders.iterator();
                Object obj;
                do {
                    final boolean hasNext = iterator.hasNext();
                    // obj is reset on every pass so that running out of folders leaves it null.
                    obj = null;
                    if (!hasNext) {
                        break;
                    }
                    obj = iterator.next();
                } while (!Intrinsics.areEqual(((FolderBean)obj).getFolderName(), folderName));
                final FolderBean folderBean = (FolderBean)obj;
                if (folderBean != null) {
                    // indexOf returns the first equal element, which the loop already matched, so
                    // index is never -1 here.
                    final int index = folders.indexOf(folderBean);
                    folders.get(index).setCount(code);
                    // Only the changed row is rebound. Here code is used as the folder's count,
                    // not as a status.
                    adapter.notifyItemChanged(index);
                    break;
                }
                break;
            case 1:
                final Function0 onReward = (Function0)target;
                final Function1 onInvalid = (Function1)payload;
                // Both callbacks must be non-null, even though only one of them runs.
                Intrinsics.checkNotNullParameter(onReward, "$onReward");
                Intrinsics.checkNotNullParameter(onInvalid, "$onInvalid");
                // 200 is the only code counted as success. Any other value, for example 404, goes
                // to onInvalid unchanged.
                if (code == 200) {
                    onReward.invoke();
                    break;
                }
                // The code is boxed to Integer for the Function1 call.
                onInvalid.invoke(code);
                break;
        }
    }
}
