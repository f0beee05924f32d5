package com.garnerex.mailmaster.core;

import androidx.annotation.Keep;

import app.ads.util.Checks;

@Keep
public final class MailServiceBean {
    private MailServiceType type;
    private String name;
    private String imapHost;
    private String imapPortSSL;
    private String imapPort;
    private String smtpHost;
    private String smtpPortSSL;
    private String smtpPort;

    /**
     * Every argument passes through Checks.checkParameterIsNotNull before any field is assigned.
     */
    public MailServiceBean(MailServiceType type, String name, String imapHost, String imapPortSSL, String imapPort, String smtpHost, String smtpPortSSL, String smtpPort) {
        Checks.checkParameterIsNotNull(type, "type");
        Checks.checkParameterIsNotNull(name, "name");
        Checks.checkParameterIsNotNull(imapHost, "imapHost");
        Checks.checkParameterIsNotNull(imapPortSSL, "imapPortSSL");
        Checks.checkParameterIsNotNull(imapPort, "imapPort");
        Checks.checkParameterIsNotNull(smtpHost, "smtpHost");
        Checks.checkParameterIsNotNull(smtpPortSSL, "smtpPortSSL");
        Checks.checkParameterIsNotNull(smtpPort, "smtpPort");
        this.type = type;
        this.name = name;
        this.imapHost = imapHost;
        this.imapPortSSL = imapPortSSL;
        this.imapPort = imapPort;
        this.smtpHost = smtpHost;
        this.smtpPortSSL = smtpPortSSL;
        this.smtpPort = smtpPort;
    }

    public final MailServiceType getType() {
        return type;
    }

    /**
     * The setters skip the constructor's checks, so after construction any field, type included,
     * can be set to null.
     */
    public final void setType(MailServiceType t) {
        type = t;
    }

    public final String getImapHost() {
        return imapHost;
    }

    public final void setImapHost(String t) {
        imapHost = t;
    }

    public final String getImapPortSSL() {
        return imapPortSSL;
    }

    public final void setImapPortSSL(String t) {
        imapPortSSL = t;
    }

    public final String getImapPort() {
        return imapPort;
    }

    public final void setImapPort(String t) {
        imapPort = t;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String t) {
        name = t;
    }

    public final String getSmtpHost() {
        return smtpHost;
    }

    public final void setSmtpHost(String t) {
        smtpHost = t;
    }

    public final String getSmtpPort() {
        return smtpPort;
    }

    public final void setSmtpPort(String t) {
        smtpPort = t;
    }

    public final String getSmtpPortSSL() {
        return smtpPortSSL;
    }

    public final void setSmtpPortSSL(String t) {
        smtpPortSSL = t;
    }
}
