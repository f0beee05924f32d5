/*
 * Provider plays one of two roles chosen by kind. For kinds 0 and 3, getOpenId binds to the OpenID
 * service package when no interface is held and waits on lock until OpenIdServiceConnection stores
 * one. queryOpenId then sends the app's package name and SHA1 signing-certificate hash over the
 * binder and returns the identifier requested as OUID, or an empty string. For kind 2, the same
 * fields hold a scope registry, an instance registry, two loaders and a logger. These register
 * module factories, build eager singletons and manage scopes. Each method casts the fields to the
 * types its role's constructor stored.
 */
package app.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ads.util.Checks;

import app.util2.AppUtils;

import errors.RegistryException;

import factories.InstanceFactory;
import factories.SingleInstanceFactory;

import instances.InstanceRegistry;

import loaders.AsyncLoader;

import logging.Level;
import logging.Logger;

import modules.Module;

import openid.OpenIdInterface;
import openid.OpenIdProxy;

import openidcompat.CompatOpenIdInterface;
import openidcompat.CompatOpenIdProxy;

import platformlog.PlatformLogger;

import providers.ApiProvider;

import qualifiers.Qualifier;

import scopes.Scope;

import scoping.ScopeRegistry;

// Retrieves the OUID from the OpenID service, hashing the package signature when needed.
public final class Provider {
    /**
     * 0 and 3 select the OpenId and compat identifier paths and 2 the registry role; the
     * identifier methods treat every value other than 0 as the compat path.
     */
    public final int kind;
    /**
     * Identifier role: the bound OpenId or compat interface, null until connected and after
     * disconnect. Registry role: the ScopeRegistry.
     */
    public Object service;
    /**
     * Identifier role: the caller's package name, filled lazily from the Context. Registry role:
     * the InstanceRegistry holding mappings and eager factories.
     */
    public Object packageName;
    /**
     * Identifier role: lowercase hex SHA1 of the first signing certificate, cached once computed.
     * Registry role: the AsyncLoader whose properties getConfigValue reads.
     */
    public Object certHash;
    /**
     * Identifier role: the monitor the binding thread waits on and the connection notifies.
     * Registry role: a second AsyncLoader.
     */
    public Object lock;
    /**
     * Identifier role: the ServiceConnection passed to bindService. Registry role: the logger used
     * for debug and warning output.
     */
    public Object connection;

    /**
     * Only kind 2 builds the registry objects; for any other value the constructor returns at once
     * and every field stays null.
     */
    public Provider(int kind) {
        this.kind = kind;
        if (kind != 2) {
            return;
        }
        // Each registry receives this Provider as its owner, and registerModules,
        // createEagerInstances and openScope reach back through that owner to find the logger and
        // root scope.
        this.service = new ScopeRegistry(this);
        this.packageName = new InstanceRegistry(this);
        this.certHash = new AsyncLoader(this, 26);
        this.lock = new AsyncLoader(this, 25);
        this.connection = new PlatformLogger();
    }

    /**
     * Identifier role on the OpenId classes: kind 0 with a kind 0 connection that shares this
     * Provider's lock.
     */
    public Provider() {
        this.kind = 0;
        this.service = null;
        this.packageName = null;
        this.certHash = null;
        this.lock = new Object();
        this.connection = new OpenIdServiceConnection(this, 0);
    }

    /**
     * The argument is ignored; the Provider takes kind 3 and a kind 1 connection, so both fall
     * into the compat branches.
     */
    public Provider(Object connection) {
        this.kind = 3;
        this.service = null;
        this.packageName = null;
        this.certHash = null;
        this.lock = new Object();
        this.connection = new OpenIdServiceConnection(this, 1);
    }

    /**
     * Reports whether the OpenID service package is installed with a version code of at least 1;
     * both branches run the same check. From API 28 the long version code is read, before that the
     * int versionCode field. A missing package throws NameNotFoundException, which is logged and
     * yields false.
     */
    public final boolean isServiceInstalled(Context context) {
        int kind = this.kind;
        boolean installed = false;
        PackageInfo packageInfo;
        switch (kind) {
            case 0:
                try {
                    packageInfo = context.getPackageManager().getPackageInfo("com.heytap.openid", 0);
                    if (Build.VERSION.SDK_INT >= 28) {
                        if (packageInfo == null || packageInfo.getLongVersionCode() < 1) {
                            return installed;
                        }
                    } else if (packageInfo == null || packageInfo.versionCode < 1) {
                        return installed;
                    }

                    installed = true;
                    return installed;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    return installed;
                }
            default:
                try {
                    packageInfo = context.getPackageManager().getPackageInfo("com.heytap.openid", 0);
                    if (Build.VERSION.SDK_INT >= 28) {
                        if (packageInfo == null || packageInfo.getLongVersionCode() < 1) {
                            return installed;
                        }
                    } else if (packageInfo == null || packageInfo.versionCode < 1) {
                        return installed;
                    }

                    installed = true;
                    return installed;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    return installed;
                }
        }
    }

    /**
     * Sends one request over the binder held in service, so service must be non-null, which
     * getOpenId ensures before calling. The package name and certificate hash are cached in fields
     * and recomputed only while empty, so a hash lookup that failed is retried on the next call.
     */
    public final String queryOpenId(Context context) throws RemoteException {
        int kind = this.kind;
        Signature[] signatures;
        PackageInfo packageInfo;
        switch (kind) {
            case 0: {
                if (TextUtils.isEmpty((String)this.packageName)) {
                    this.packageName = context.getPackageName();
                }
                if (TextUtils.isEmpty((String) this.certHash)) {
                    try {
                        // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures
                        // array read below.
                        packageInfo = context.getPackageManager().getPackageInfo((String) this.packageName, 64);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        packageInfo = null;
                    }
                    if (packageInfo == null) {
                        signatures = null;
                    } else {
                        signatures = packageInfo.signatures;
                    }
                    String hash = null;
                    // No package info, or an empty signature array, leaves certHash null; that
                    // null is then written to the parcel as a null string.
                    if (signatures == null) {
                        this.certHash = null;
                    } else if (signatures.length <= 0) {
                        this.certHash = null;
                    } else {
                        // Only the first signature is hashed, even when the package has several.
                        byte[] byteArray = signatures[0].toByteArray();
                        try {
                            MessageDigest instance = MessageDigest.getInstance("SHA1");
                            if (instance != null) {
                                byte[] digest = instance.digest(byteArray);
                                StringBuilder sb = new StringBuilder();
                                for (byte b : digest) {
                                    // OR-ing 256 forces three hex digits so the substring keeps
                                    // exactly two: byte 0x0A gives 266, "10a", then "0a"; byte -1
                                    // gives 511, "1ff", then "ff".
                                    sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                                }
                                // A 20-byte SHA1 digest becomes a 40-character lowercase string.
                                hash = sb.toString();
                            }
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                        this.certHash = hash;
                    }
                }
                OpenIdInterface openIdService = (OpenIdInterface) this.service;
                String pkgName = (String) this.packageName;
                String signatureHash = (String) this.certHash;
                OpenIdProxy proxy = (OpenIdProxy) openIdService;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the service checks, and the strings
                    // follow in a fixed order: package name, hash, then the literal OUID.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(pkgName);
                    data.writeString(signatureHash);
                    data.writeString("OUID");
                    proxy.remote.transact(1, data, reply, 0);
                    // readException rethrows any exception the service reported before the reply
                    // string is read.
                    reply.readException();
                    String readString = reply.readString();
                    // A null or empty reply becomes the empty string, so this path never returns
                    // null.
                    String result = TextUtils.isEmpty(readString) ? "" : readString;

                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            // Same steps as kind 0, but through the compat interface and proxy.
            default: {
                if (TextUtils.isEmpty((String)this.packageName)) {
                    this.packageName = context.getPackageName();
                }
                if (TextUtils.isEmpty((String) this.certHash)) {
                    try {
                        packageInfo = context.getPackageManager().getPackageInfo((String) this.packageName, 64);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        packageInfo = null;
                    }
                    if (packageInfo == null) {
                        signatures = null;
                    } else {
                        signatures = packageInfo.signatures;
                    }
                    String hash = null;
                    if (signatures == null) {
                        this.certHash = null;
                    } else if (signatures.length <= 0) {
                        this.certHash = null;
                    } else {
                        byte[] byteArray = signatures[0].toByteArray();
                        try {
                            MessageDigest instance = MessageDigest.getInstance("SHA1");
                            if (instance != null) {
                                byte[] digest = instance.digest(byteArray);
                                StringBuilder sb = new StringBuilder();
                                for (byte b : digest) {
                                    sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                                }
                                hash = sb.toString();
                            }
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                        this.certHash = hash;
                    }
                }
                CompatOpenIdInterface openIdService = (CompatOpenIdInterface) this.service;
                String pkgName = (String) this.packageName;
                String signatureHash = (String) this.certHash;
                CompatOpenIdProxy proxy = (CompatOpenIdProxy) openIdService;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(pkgName);
                    data.writeString(signatureHash);
                    data.writeString("OUID");
                    proxy.remote.transact(1, data, reply, 0);
                    reply.readException();
                    String readString = reply.readString();
                    String result = TextUtils.isEmpty(readString) ? "" : readString;

                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Synchronized on this Provider, so only one thread binds or queries at a time; kind 0 takes
     * the OpenId path and every other kind the compat path.
     */
    public final synchronized String getOpenId(Context context) {
        switch (this.kind) {
            case 0:
                return bindAndFetch(context);
            default:
                return bindAndFetchLegacy(context);
        }
    }

    private synchronized String bindAndFetch(Context context) {
        // ServiceConnection callbacks arrive on the main thread, so waiting on it here would block
        // the very callback that sets service.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot run on MainThread");
        } else if (((OpenIdInterface) this.service) == null) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
            intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
            // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not already
            // running.
            boolean bindService = context.bindService(intent, (ServiceConnection) this.connection, 1);
            // When binding fails no callback will follow, so the wait is skipped and the null
            // check below returns the empty string.
            if (bindService) {
                synchronized (this.lock) {
                    try {
                        // The wait ends on notify from onServiceConnected or after 3000 ms,
                        // whichever comes first; the outcome depends only on whether service was
                        // set in the meantime.
                        this.lock.wait(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            String empty = "";
            if (((OpenIdInterface) this.service) == null) {
                return empty;
            }
            try {
                return queryOpenId(context);
            } catch (RemoteException e) {
                e.printStackTrace();
                return empty;
            }
        } else {
            // Already connected: queries directly without binding again.
            try {
                return queryOpenId(context);
            } catch (RemoteException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Same binding and waiting steps as bindAndFetch, but it tests service against the compat
     * interface type.
     */
    private synchronized String bindAndFetchLegacy(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot run on MainThread");
        } else if (((CompatOpenIdInterface) this.service) == null) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
            intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
            boolean bindService = context.bindService(intent, (ServiceConnection) this.connection, 1);
            if (bindService) {
                synchronized (this.lock) {
                    try {
                        this.lock.wait(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            String empty = "";
            if (((CompatOpenIdInterface) this.service) == null) {
                return empty;
            }
            try {
                return queryOpenId(context);
            } catch (RemoteException e) {
                e.printStackTrace();
                return empty;
            }
        } else {
            try {
                return queryOpenId(context);
            } catch (RemoteException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Builds every pending eager singleton once and logs how long that took.
     */
    public final void createEagerInstances() {
        ((Logger) this.connection).debug("Create eager instances ...");
        long nanoTime = System.nanoTime();
        InstanceRegistry registry = (InstanceRegistry) this.packageName;
        Collection values = ((HashMap) registry.eagerInstances).values();
        Checks.requireNotNullMessage(values, "<get-values>(...)");

        // The factories are copied into a new list before the map is cleared, so each runs once
        // per registration and later registrations start from an empty set.
        Iterable eagerFactories = AppUtils.newArrayList(Arrays.copyOf((SingleInstanceFactory[]) values.toArray(new SingleInstanceFactory[0]), values.size()));
        ((HashMap) registry.eagerInstances).clear();
        // The creation context pairs the owner's logger with the root scope from the scope
        // registry.
        InstanceRegistry context = new InstanceRegistry((Logger) ((Provider) registry.owner).connection, ((ScopeRegistry) ((Provider) registry.owner).service).rootScope);
        for (SingleInstanceFactory factory : (Iterable<SingleInstanceFactory>) eagerFactories) {
            factory.get(context);
        }

        // Converts nanoseconds to milliseconds: 2,500,000 ns gives 2.5.
        double doubleValue = (System.nanoTime() - nanoTime) / 1000000.0d;
        ((Logger) this.connection).debug("Created eager instances in " + doubleValue + " ms");
    }

    /**
     * Creates, links and registers a scope under scopeId, and throws RegistryException when that
     * id already exists. Any throwable, checked or not, leaves unchanged through sneakyThrow.
     */
    public final Scope openScope(String scopeId, Qualifier qualifier, Object source) {
        try {
            Checks.checkParameterNotNull(scopeId, "scopeId");
            ScopeRegistry koinApplication = (ScopeRegistry) this.service;
            Provider koin = koinApplication.owner;
            ((Logger) koin.connection).debug("|- (+) Scope - id:'" + scopeId + "' q:" + qualifier);
            // An unknown qualifier is added to the scope definitions on the spot rather than
            // rejected.
            if (!koinApplication.scopeDefinitions.contains(qualifier)) {
                ((Logger) koin.connection).debug("| Scope '" + qualifier + "' not defined. Creating it ...");
                koinApplication.scopeDefinitions.add(qualifier);
            }
            if (!koinApplication.scopes.containsKey(scopeId)) {
                Scope created = new Scope(qualifier, scopeId, false, koin);
                if (source != null) {
                    ((Logger) koin.connection).debug("|- Scope source set id:'" + scopeId + "' -> " + source);
                    created.source = source;
                }
                // Each new scope links to the root scope; a scope flagged as root would be refused
                // the link, and the one built above passes false for that flag.
                Scope[] links = {koinApplication.rootScope};
                if (created.isRoot) {
                    throw new IllegalStateException("Can't add scope link to a root scope".toString());
                }
                ApiProvider.addAll(created.linkedScopes, links);
                // The scope is stored only after linking, so a failure above registers nothing
                // under this id.
                koinApplication.scopes.put(scopeId, created);
                return created;
            }

            // Reached only when scopeId is already in use.
            throw new RegistryException("Scope with id '" + scopeId + "' is already created", 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Returns an empty string when no property is stored under the key.
    public final Object getConfigValue(String key) {
        // Looks the key up in the properties map of the AsyncLoader held in certHash.
        Object value = ((Map) ((AsyncLoader) this.certHash).properties).get(key);
        return value == null ? "" : value;
    }

    /**
     * Looks the id up in the scope registry without creating anything.
     */
    public final Scope getScope(String scopeId) {
        Checks.checkParameterNotNull(scopeId, "scopeId");
        ScopeRegistry koinApplication = (ScopeRegistry) this.service;
        return (Scope) koinApplication.scopes.get(scopeId);
    }

    /**
     * Merges module mappings, eager factories and scope definitions into the registries, then
     * builds eager instances when asked to.
     */
    public final void registerModules(List list, boolean allowOverride, boolean createEagerInstances) {
        try {
            // Collects the modules into a LinkedHashSet, which keeps insertion order and holds
            // each equal module only once.
            LinkedHashSet destination = new LinkedHashSet();
            Checks.flattenInto(list, destination);
            InstanceRegistry registry = (InstanceRegistry) this.packageName;
            Iterator it = destination.iterator();
            while (it.hasNext()) {
                Module module = (Module) it.next();
                for (Map.Entry entry : (Set<Map.Entry>) module.mappings.entrySet()) {
                    String key = (String)entry.getKey();
                    InstanceFactory factory = (InstanceFactory) entry.getValue();
                    Checks.checkParameterNotNull(key, "mapping");
                    Checks.checkParameterNotNull(factory, "factory");
                    // A key that is already mapped is an error unless allowOverride is set; with
                    // it, a warning is logged and the put below replaces the old factory.
                    if (((Map) registry.mappings).containsKey(key)) {
                        if (!allowOverride) {
                            throw new RegistryException("Already existing definition for " + factory.definition + " at " + key, 0);
                        } else {
                            Logger logger = (Logger) ((Provider)registry.owner).connection;
                            String msg = "(+) override index '" + key + "' -> '" + factory.definition + "'";
                            Checks.checkParameterNotNull(msg, "msg");
                            logger.log(Level.WARNING, msg);
                        }
                    }
                    ((Logger) ((Provider)registry.owner).connection).debug("(+) index '" + key + "' -> '" + factory.definition + "'");
                    ((Map) registry.mappings).put(key, factory);
                }
                Iterator eagerIterator = module.eagerInstances.iterator();
                while (eagerIterator.hasNext()) {
                    // Eager factories are keyed by their definition's hashCode, so a later factory
                    // whose definition hashes the same replaces the earlier one.
                    InstanceFactory eager = (SingleInstanceFactory) eagerIterator.next();
                    ((HashMap) registry.eagerInstances).put(eager.definition.hashCode(), eager);
                }
            }
            // Scope definitions are added only after all mappings, so a RegistryException above
            // leaves them untouched while earlier modules' mappings stay registered.
            ScopeRegistry koinApplication = (ScopeRegistry) this.service;
            for (Module module : (LinkedHashSet<Module>) destination) {
                koinApplication.scopeDefinitions.addAll(module.scopes);
            }
            // When this is false, the eager factories stay queued until createEagerInstances is
            // called.
            if (createEagerInstances) {
                createEagerInstances();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
