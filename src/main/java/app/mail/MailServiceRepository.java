/*
 * Keeps a fixed, shared list of four preset mail services and finds one by the numeric id of its
 * MailServiceType.
 */
package app.mail;

import com.garnerex.mailmaster.core.MailServiceBean;
import com.garnerex.mailmaster.core.MailServiceType;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public abstract class MailServiceRepository {
    /**
     * Each entry holds a type, a display name, an IMAP host with two port strings, and an SMTP
     * host with two port strings. The list is a public static ArrayList, so any change to it
     * affects every later lookup.
     */
    public static final ArrayList<MailServiceBean> services = CollectionsKt.arrayListOf(new MailServiceBean[]{
            new MailServiceBean(MailServiceType.QQ, "qq邮箱", "imap.qq.com", "993", "143", "smtp.qq.com", "465", "25"),
            new MailServiceBean(MailServiceType.M163, "163邮箱", "imap.163.com", "993", "143", "smtp.163.com", "465", "25"),
            new MailServiceBean(MailServiceType.M126, "126邮箱", "imap.126.com", "993", "143", "smtp.126.com", "465", "25"),
            new MailServiceBean(MailServiceType.ALIYUN, "aliyun邮箱", "imap.aliyun.com", "993", "143", "smtp.aliyun.com", "465", "25")});

    /**
     * Scans in list order and returns the first bean whose type is non-null and whose getId()
     * equals typeId. With duplicate ids the earlier entry wins. Entries with a null type are
     * skipped, and null is returned when nothing matches.
     */
    public static MailServiceBean findByTypeId(int typeId) {
        Iterator iterator = services.iterator();

        Object object;
        while (true) {
            if (iterator.hasNext()) {
                object = iterator.next();
                MailServiceType mailServiceType = ((MailServiceBean) object).getType();
                if (mailServiceType == null) {
                    continue;
                }

                if (mailServiceType.getId() != typeId) {
                    continue;
                }

                break;
            }

            // Reached only when the iterator is exhausted without a match.
            object = null;
            break;
        }
        return (MailServiceBean) object;
    }
}
