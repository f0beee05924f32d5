/*
 * Holds the teenage-mode state, which is the open flag and a password, along with the list of
 * screens registered for mode changes. save writes the flag and the password to MmkvStore under
 * two fixed keys. Activities add themselves to listeners when their view is built and remove
 * themselves when destroyed.
 */
package com.garnerex.mailmaster.teenage;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import app.ads.util.RecordPrefStore;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import java.util.ArrayList;

import kotlin.LazyThreadSafetyMode;

import app.privacy.MmkvStore;

import app.network.request.DependencyResolver;

public final class TeenageModeManager implements DefaultLifecycleObserver, KoinComponent {
    public boolean modeOpen;
    /**
     * Raw list of TeenageModeListener screens, added to and removed by the activities themselves.
     * An ArrayList allows duplicates, so a screen that registers twice is held twice.
     */
    public final ArrayList listeners;
    public final boolean enabled;
    /**
     * Starts empty. save persists whatever value is here, including the empty one.
     */
    public String password;

    public TeenageModeManager() {
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 16));
        this.listeners = new ArrayList<>();
        this.enabled = true;
        this.password = "";
    }

    @Override
    public final Koin getKoin() {
        return RecordPrefStore.current();
    }

    public final void save() {
        MmkvStore.put(this.modeOpen, "KEY_MODE_IS_OPEN");
        MmkvStore.put(this.password, "KEY_PASSWORD");
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        // Both lifecycle callbacks only check that owner is non-null.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
    }
}
