/*
 * Bundles several unrelated UI and mail actions into one Runnable: the kind field selects the
 * branch run() takes, and first and second carry that branch's two inputs, cast to whatever types
 * the branch expects. Most branches show a message, refresh an adapter or forward a call to an
 * activity. Two branches do IMAP work through the static state in MailManager. Kind 17 builds a
 * session from MailManager.account, replaces MailManager.store and clears MailManager.folders.
 * Kind 16 reads that store to fill MailManager.folders with resolved names and message counts, and
 * returns early while the store is null. Results and errors go back through the callback functions
 * passed in.
 */
package androidx.constraintlayout.motion.widget;

import android.app.Activity;
import android.widget.Toast;


import com.garnerex.mailmaster.core.FolderBean;
import com.garnerex.mailmaster.core.MailAccountBean;
import com.garnerex.mailmaster.core.MessageBean;
import com.garnerex.mailmaster.databinding.ActivitySearchBinding;
import com.garnerex.mailmaster.ui.add.AddMailActivity;
import com.garnerex.mailmaster.ui.add.HandMovementAddMailActivity;
import com.garnerex.mailmaster.ui.main.MailCenterFragment;
import com.garnerex.mailmaster.ui.main.MainActivity;
import com.garnerex.mailmaster.ui.main.adapter.MailCenterAdapter;
import com.garnerex.mailmaster.ui.main.adapter.MailCenterTabAdapter;
import com.garnerex.mailmaster.ui.search.SearchActivity;

import kotlin.jvm.functions.Function1;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.NoSuchProviderException;
import javax.mail.Provider;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.URLName;

import app.mail.StaticPasswordAuthenticator;
import app.mail.MailManager;

import util.ToastUtils;
import app.ads.util.Checks;
import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.CollectionsKt;

import app.ad.loader.AdLoader;

import dialog.BottomDialog;

import kotlin.jvm.functions.Function0;

import app.mail.FolderType;

import event.MailEvent;

import search.SearchResultAdapter;

/**
 * All three fields are final and set once in the constructor, so a posted instance always runs the
 * same branch with the same arguments.
 */
public final class DispatchRunnable implements Runnable {
    // Selects which of the bundled actions run() performs.
    public final int kind;

    /**
     * First argument of the chosen branch: an activity, fragment, dialog or failure callback,
     * depending on kind.
     */
    public final Object first;

    /**
     * Second argument of the chosen branch: a message, list, bean, event or success callback,
     * depending on kind.
     */
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind other than 8 and 16 to 24 falls through to the default branch, which reads the
        // fields as a bottom dialog and an agree callback.
        switch (this.kind) {
            case 8:
                Activity activity = (Activity) this.first;
                String toastMessage = (String) this.second;
                Checks.checkParameter(activity, "$activity");
                Checks.checkParameter(toastMessage, "$msg");
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, toastMessage, 0).show();
                return;
            case 16:
                Function1 onFoldersFailed = (Function1) this.first;
                Function1 onFoldersLoaded = (Function1) this.second;
                Checks.checkParameter(onFoldersFailed, "$onFailed");
                Checks.checkParameter(onFoldersLoaded, "$onSuccess");
                // With no store, the branch returns without calling either callback.
                Store store = MailManager.store;
                if (store != null) {
                    try {
                        Folder defaultFolder = store.getDefaultFolder();
                        // A null default folder likewise ends the branch without calling either
                        // callback.
                        if (defaultFolder == null) {
                            return;
                        }
                        ArrayList folders = MailManager.folders;
                        // Four placeholder entries with type ids 1 to 4 are seeded only when the
                        // list is empty, so a list kept from an earlier load keeps its resolved
                        // names; kind 17 clears the list on each new connection.
                        if (folders.isEmpty()) {
                            folders.add(new FolderBean(1, "收件箱", "", 0));
                            folders.add(new FolderBean(2, "已发送", "", 0));
                            folders.add(new FolderBean(3, "草稿箱", "", 0));
                            folders.add(new FolderBean(4, "回收站", "", 0));
                        }
                        // For each known folder type, the server's primary name is preferred, then
                        // the fallback name. If neither folder exists, the name becomes empty and
                        // the bean of that type is removed. Example: primary missing but fallback
                        // present gives the fallback name.
                        for (FolderType folderType : FolderType.ALL) {
                            String primaryName = folderType.primaryName;
                            String resolvedName = folderType.fallbackName;
                            if (defaultFolder.getFolder(primaryName).exists()) {
                                resolvedName = folderType.primaryName;
                            } else if (!defaultFolder.getFolder(resolvedName).exists()) {
                                resolvedName = "";
                            }
                            // Linear search for the first bean whose type id matches; the result
                            // is null when there is none, such as when the bean was removed
                            // earlier in this loop.
                            Iterator typeIterator = folders.iterator();
                            Object typeMatch;
                            while (true) {
                                if (!typeIterator.hasNext()) {
                                    typeMatch = null;
                                    break;
                                } else {
                                    typeMatch = typeIterator.next();
                                    if (((FolderBean) typeMatch).getTypeId() == folderType.typeId) {
                                        break;
                                    }
                                }
                            }
                            FolderBean typeBean = (FolderBean) typeMatch;
                            if (typeBean != null) {
                                if (resolvedName.length() > 0) {
                                    ((FolderBean) folders.get(folders.indexOf(typeBean))).setFolderName(resolvedName);
                                } else {
                                    folders.remove(typeBean);
                                }
                            }
                        }
                        // A second pass over the folders listed under the default folder copies
                        // each one's message count onto the bean whose resolved name equals its
                        // full name. Folders with no matching bean are ignored.
                        for (Folder item : defaultFolder.list()) {
                            String fullName = item.getFullName();
                            int messageCount = item.getMessageCount();
                            Iterator nameIterator = folders.iterator();
                            Object nameMatch;
                            while (true) {
                                if (!nameIterator.hasNext()) {
                                    nameMatch = null;
                                    break;
                                } else {
                                    nameMatch = nameIterator.next();
                                    if (Intrinsics.areEqual(((FolderBean) nameMatch).getFolderName(), fullName)) {
                                        break;
                                    }
                                }
                            }
                            FolderBean countBean = (FolderBean) nameMatch;
                            if (countBean != null) {
                                ((FolderBean) folders.get(folders.indexOf(countBean))).setCount(messageCount);
                            }
                        }
                        // The success callback receives the shared MailManager.folders list
                        // itself, so a later load changes the list the caller already holds.
                        onFoldersLoaded.invoke(folders);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFoldersFailed.invoke("请求失败");
                        return;
                    }
                }
                return;
            case 17:
                Function1 onConnectFailed = (Function1) this.first;
                Function0 onConnected = (Function0) this.second;
                Checks.checkParameter(onConnectFailed, "$onFailed");
                Checks.checkParameter(onConnected, "$onSuccess");
                // Each account field is read afresh from MailManager.account, with null mapped to
                // empty, so a missing account ends in the failure callback rather than a connect
                // attempt.
                MailAccountBean mailAccountBean = MailManager.account;
                String mailAccount;
                if (mailAccountBean == null || (mailAccount = mailAccountBean.getMailAccount()) == null) {
                    mailAccount = "";
                }
                MailAccountBean passwordAccount = MailManager.account;
                String mailPassword;
                if (passwordAccount == null || (mailPassword = passwordAccount.getMailPassword()) == null) {
                    mailPassword = "";
                }
                if (mailAccount.length() == 0 || mailPassword.length() == 0) {
                    onConnectFailed.invoke("请检查您填写的信息是否正确");
                    return;
                }
                MailAccountBean encryptionAccount = MailManager.account;
                boolean useSsl;
                // SSL is used only when the IMAP encryption code is exactly 1; any other value, or
                // no account, means plain IMAP.
                if (encryptionAccount == null || encryptionAccount.getImapEncryption() != 1) {
                    useSsl = false;
                } else {
                    useSsl = true;
                }
                MailAccountBean hostAccount = MailManager.account;
                String imapHost;
                if (hostAccount == null || (imapHost = hostAccount.getImapHost()) == null) {
                    imapHost = "";
                }
                MailAccountBean portAccount = MailManager.account;
                String imapPort = null;
                // The port is taken from the SSL port field or the plain port field, matching the
                // encryption choice above.
                if (useSsl) {
                    if (portAccount != null) {
                        imapPort = portAccount.getImapPortSSL();
                    }
                    if (imapPort == null) {
                        imapPort = "";
                    }
                } else {
                    if (portAccount != null) {
                        imapPort = portAccount.getImapPort();
                    }
                    if (imapPort == null) {
                        imapPort = "";
                    }
                }
                // Validation happens before any existing connection is touched, so bad input
                // leaves the current store and folder as they were.
                if (imapHost.length() == 0 || imapPort.length() == 0) {
                    onConnectFailed.invoke("请检查您填写的信息是否正确");
                    return;
                }
                Properties properties = new Properties();
                properties.put("mail.imap.auth", Boolean.TRUE);
                properties.put("mail.imap.host", imapHost);
                properties.put("mail.imap.port", imapPort);
                properties.put("mail.imap.ssl.enable", Boolean.valueOf(useSsl));
                // Partial fetch is turned off for both the imap and imaps protocols, so message
                // content is fetched whole.
                properties.setProperty("mail.imap.partialfetch", "false");
                properties.setProperty("mail.imaps.partialfetch", "false");
                // Listing fetches bodies: peek, so only the app's own marking sets \Seen.
                properties.setProperty("mail.imap.peek", "true");
                // The authenticator carries the same credentials that connect passes again below.
                StaticPasswordAuthenticator authenticator = new StaticPasswordAuthenticator(mailAccount, mailPassword, 0);
                Session session = Session.getInstance(properties, authenticator);
                try {
                    Folder currentFolder = MailManager.currentFolder;
                    // An open current folder is closed with expunge set to true, so messages
                    // flagged as deleted there are removed, and the selected folder name is reset.
                    if (currentFolder != null && currentFolder.isOpen()) {
                        Folder openFolder = MailManager.currentFolder;
                        if (openFolder != null) {
                            openFolder.close(true);
                        }
                        MailManager.selectedFolderName = "";
                    }
                    Store previousStore;
                    // Any previous store is closed here, whatever its account, before
                    // MailManager.store is reassigned below.
                    if ((previousStore = MailManager.store) != null) {
                        previousStore.close();
                    }
                    // The URLName sets only the imap protocol, so host, user and port come from
                    // the session properties and the explicit connect arguments.
                    URLName urlName = new URLName("imap", null, -1, null, null, null);
                    // getProvider throws NoSuchProviderException when no imap provider is
                    // configured, and the type check rejects a provider that is not a store. Both
                    // cases land in the catch below.
                    Provider provider = session.getProvider("imap");
                    if (provider.getType() != Provider.Type.STORE) {
                        throw new NoSuchProviderException("invalid provider");
                    }
                    Store imapStore = session.getStore(urlName);
                    // The new store is published before connect runs. If connect throws,
                    // MailManager.store holds the unconnected store and pathPrefix keeps its old
                    // value.
                    MailManager.store = imapStore;
                    if (imapStore != null) {
                        imapStore.connect(imapHost, mailAccount, mailPassword);
                    }
                    // pathPrefix records which account the current store belongs to. It is set
                    // only after connect returns.
                    MailManager.pathPrefix = mailAccount;
                    // Clearing the folders makes the next kind 16 run reseed the placeholders for
                    // the new account.
                    MailManager.folders.clear();
                    onConnected.invoke();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    onConnectFailed.invoke("请检查您填写的信息是否正确");
                    return;
                }
            case 18:
                AddMailActivity addMailActivity = (AddMailActivity) this.first;
                String addMailMessage = (String) this.second;
                Checks.checkParameter(addMailActivity, "this$0");
                Checks.checkParameter(addMailMessage, "$it");
                ToastUtils.show(addMailActivity, addMailMessage);
                return;
            case 19:
                HandMovementAddMailActivity handMovementAddMailActivity = (HandMovementAddMailActivity) this.first;
                String handMovementMessage = (String) this.second;
                Checks.checkParameter(handMovementAddMailActivity, "this$0");
                Checks.checkParameter(handMovementMessage, "$it");
                ToastUtils.show(handMovementAddMailActivity, handMovementMessage);
                return;
            case 20:
                MailCenterFragment mailCenterFragment = (MailCenterFragment) this.first;
                ArrayList tabData = (ArrayList) this.second;
                int defaultIndex = MailCenterFragment.DEFAULT_INDEX;
                Checks.checkParameter(mailCenterFragment, "this$0");
                Checks.checkParameter(tabData, "$data");
                MailCenterTabAdapter mailCenterTabAdapter = mailCenterFragment.tabAdapter;
                // After the tab data is replaced, the selection moves: both the previous and the
                // new positions are refreshed, so the old highlight clears and the new one draws.
                mailCenterTabAdapter.setList(tabData);
                int selectedIndex = mailCenterFragment.selectedTabIndex;
                int previousPosition = mailCenterTabAdapter.selectedPosition;
                mailCenterTabAdapter.selectedPosition = selectedIndex;
                mailCenterTabAdapter.notifyItemChanged(previousPosition);
                mailCenterTabAdapter.notifyItemChanged(mailCenterTabAdapter.selectedPosition);
                // selectedTabIndex must be within tabData's range. The selected tab's folder name
                // becomes the current folder name and that folder is shown.
                mailCenterFragment.currentFolderName = ((FolderBean) tabData.get(mailCenterFragment.selectedTabIndex)).getFolderName();
                mailCenterFragment.showFolder(mailCenterFragment.currentFolderName);
                return;
            case 21:
                MainActivity mainActivity = (MainActivity) this.first;
                MailEvent event = (MailEvent) this.second;
                Checks.checkParameter(mainActivity, "this$0");
                Checks.checkParameter(event, "$event");
                // The event is only checked; the activity switches to tab index 1 whatever the
                // event carries.
                mainActivity.selectTab(1);
                return;
            case 22:
                SearchActivity searchActivity = (SearchActivity) this.first;
                List data = (List) this.second;
                Checks.checkParameter(searchActivity, "this$0");
                ActivitySearchBinding binding = searchActivity.getBinding();
                // data must not be null. toList gives the adapter a separate list, so later
                // changes to data do not reach it.
                Intrinsics.checkNotNull(data);
                List results = CollectionsKt.toList(data);
                SearchResultAdapter resultAdapter = new SearchResultAdapter(searchActivity, results);
                // The result adapter fills the binding's history tag layout.
                resultAdapter.bind(binding.historyTagLayout);
                return;
            case 23:
                SearchActivity insertActivity = (SearchActivity) this.first;
                MessageBean bean = (MessageBean) this.second;
                Checks.checkParameter(insertActivity, "this$0");
                Checks.checkParameter(bean, "$bean");
                boolean inTrash;
                // inTrash is true only when the current folder name equals the name resolved for
                // the deleted-messages type; the adapter's showUnreadDot takes that value.
                if (Intrinsics.areEqual(MailManager.getCurrentFolderName(), MailManager.getFolderName(FolderType.DELETED_MESSAGES))) {
                    inTrash = true;
                } else {
                    inTrash = false;
                }
                MailCenterAdapter mailCenterAdapter = insertActivity.mailAdapter;
                mailCenterAdapter.showUnreadDot = inTrash;
                List list = mailCenterAdapter.getData();
                // Each new result goes to the top. When it is the only item, as when an empty list
                // gains its first entry, a full refresh follows the insert notification.
                list.add(0, bean);
                mailCenterAdapter.notifyItemInserted(0);
                if (list.size() == 1) {
                    mailCenterAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 24:
                SearchActivity failedActivity = (SearchActivity) this.first;
                String errorMessage = (String) this.second;
                Checks.checkParameter(failedActivity, "this$0");
                Checks.checkParameter(errorMessage, "$it");
                ToastUtils.show(failedActivity, errorMessage);
                // After the toast, the result list is replaced with a new empty list, so earlier
                // results no longer show.
                MailCenterAdapter searchAdapter = failedActivity.mailAdapter;
                ArrayList emptyList = new ArrayList();
                searchAdapter.setList(emptyList);
                return;
            default:
                BottomDialog dialog = (BottomDialog) this.first;
                Function0 onAgree = (Function0) this.second;
                Checks.checkParameter(dialog, "$dialog");
                Checks.checkParameter(onAgree, "$onAgree");
                // The dialog is dismissed first, then the agree callback runs.
                dialog.dismiss();
                onAgree.invoke();
                return;
        }
    }
}
