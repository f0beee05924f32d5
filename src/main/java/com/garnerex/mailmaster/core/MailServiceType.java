/*
 * Enumerates the supported mail services, each carrying a numeric id, an icon resource id, a help
 * page address and an address suffix, all fixed at declaration. OTHER has empty strings for both
 * the help address and the suffix, while every other entry's suffix starts with '@'.
 */
package com.garnerex.mailmaster.core;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum MailServiceType {
    /**
     * The id values run 0 to 4 in declaration order, so for each entry id equals ordinal().
     */
    OTHER(0, 2131165653, "", ""),
    QQ(1, 2131165654, "https://wx.mail.qq.com/list/readtemplate?name=app_intro.html#/agreement/authorizationCode", "@qq.com"),
    M163(2, 2131165651, "https://help.mail.163.com/faqDetail.do?code=d7a5dc8471cd0c0e8b4b8f4f8e49998b374173cfe9171305fa1ce630d7f67ac2a5feb28b66796d3b", "@163.com"),
    M126(3, 2131165650, "https://help.mail.126.com/faqDetail.do?code=d7a5dc8471cd0c0e8b4b8f4f8e49998b374173cfe9171305fa1ce630d7f67ac2a5feb28b66796d3b", "@126.com"),
    ALIYUN(4, 2131165652, "https://help.aliyun.com/document_detail/465546.html?spm=a2c4g.11186623.0.0.6edd276d5Am3NC", "@aliyun.com");
    
    /**
     * Built once from values() at class load, and returned by getEntries as an immutable, ordered
     * list of all entries.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int id;
    private final int iconResId;
    private final String helpUrl;
    private final String suffix;

    
    MailServiceType(int id, int iconResId, String helpUrl, String suffix) {
        this.id = id;
        this.iconResId = iconResId;
        this.helpUrl = helpUrl;
        this.suffix = suffix;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getIconResId() {
        return iconResId;
    }

    public final int getId() {
        return id;
    }

    public final String getHelpUrl() {
        return helpUrl;
    }

    public final String getSuffix() {
        return suffix;
    }
}
