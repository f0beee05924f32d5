package app.mail;

/**
 * The four mail folders the app shows as tabs. typeId matches FolderBean.typeId (1 to 4);
 * primaryName and fallbackName are the server folder names tried in that order (the English names
 * some servers use, then the Chinese names others use). Also read as AdDisplayHandlerType.
 */
public enum FolderType {
    /**
     * typeId is ordinal + 1 in this order, e.g. DRAFTS has ordinal 2 and typeId 3. Reordering
     * changes ordinal, not typeId.
     */
    INBOX(1, "INBOX", "收件箱"),
    SENT_MESSAGES(2, "Sent Messages", "已发送"),
    DRAFTS(3, "Drafts", "草稿箱"),
    DELETED_MESSAGES(4, "Deleted Messages", "已删除");

    /**
     * Built once; values() copies on every call.
     */
    public static final FolderType[] ALL = values();

    public final int typeId;
    public final String primaryName;
    public final String fallbackName;

    FolderType(int typeId, String primaryName, String fallbackName) {
        this.typeId = typeId;
        this.primaryName = primaryName;
        this.fallbackName = fallbackName;
    }

    public final int getValue() {
        return typeId;
    }
}
