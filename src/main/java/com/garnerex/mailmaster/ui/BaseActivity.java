/*
 * Base for data-binding screens. onCreate inflates the subclass's layout into a binding, sets it
 * as content, makes the status bar transparent, then calls initView and initData in that order and
 * builds a non-cancelable bottom dialog. Each screen is also a coroutine scope on the main
 * dispatcher with a supervisor job. In onDestroy the scope is cancelled, EventBus is unregistered
 * and the dialog is hidden. startActivityForResult drops a repeat launch of the same target within
 * 500 ms, and getResources pins the font scale to 1.
 */
package com.garnerex.mailmaster.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.LazyKt;
import kotlinx.coroutines.SupervisorKt;
import com.gyf.immersionbar.ImmersionBar;

import kotlin.jvm.internal.Intrinsics;

import dialog.BottomDialog;

import events.VipChangeEvent;

import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import kotlinx.coroutines.CoroutineScopeKt;
import org.greenrobot.eventbus.EventBus;

import tasks.DialogTask;
import tasks.HandlerFactory;

public abstract class BaseActivity<DB extends ViewDataBinding> extends AppCompatActivity implements CoroutineScope {
    public static final int DEFAULT_VALUE;
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling its siblings, and work
     * runs on the main dispatcher.
     */
    public final CoroutineScope scope;
    /**
     * Null until onCreate inflates the layout. Reading it earlier through getDataBinding throws.
     */
    private ViewDataBinding binding;
    public BottomDialog loadingDialog;
    /**
     * Uptime and target of the most recent launch request, whether or not that request was passed
     * on.
     */
    public long lastLaunchTime;
    public String lastClassName;
    public final String className;
    /**
     * Created on first use from HandlerFactory.ACTIVITY_HANDLER.
     */
    private final Lazy mainHandler;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseActivity() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        this.className = getClass().getSimpleName();
        this.mainHandler = LazyKt.lazy(HandlerFactory.ACTIVITY_HANDLER);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    /**
     * The binding as the subclass's type; callers read it as getBinding(), Kotlin callers as
     * binding.
     */
    @SuppressWarnings("unchecked")
    public final DB getBinding() {
        return (DB) getDataBinding();
    }

    public final ViewDataBinding getDataBinding() {
        ViewDataBinding dataBinding = this.binding;
        if (dataBinding != null) {
            return dataBinding;
        }
        // Throws UninitializedPropertyAccessException, so the throw null after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
        throw null;
    }

    public abstract void initData();

    public abstract void initView();

    /**
     * Subclasses return true to be registered with EventBus from onCreate until onDestroy.
     */
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public final Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Forces a scale of 1.0 so text size ignores the system font setting. The configuration is
        // rewritten only when it differs.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No parent is passed, so setContentView attaches the root below. The binding must exist
        // before initView, which reads it.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "inflate(...)");
        this.binding = dataBinding;
        setContentView(getDataBinding().getRoot());
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        getDataBinding().setLifecycleOwner(this);
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.init();
        initView();
        initData();
        // The isRegistered guard avoids the exception EventBus throws on a second registration.
        if (usesEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Built after initView and initData, so loadingDialog is still null while they run.
        BottomDialog bottomDialog = new BottomDialog(this);
        View inflate = LayoutInflater.from(this).inflate(2131434091, null);
        bottomDialog.setCancelable(false);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.setContentView(inflate);
        this.loadingDialog = bottomDialog;
    }

    @Override
    public void onDestroy() {
        if (usesEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels the scope's job through getCoroutineContext, which stops coroutines launched
        // from this screen.
        CoroutineScopeKt.cancel(this, null);
        hideDialog();
        this.loadingDialog = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVipChangeEvent(VipChangeEvent vipChangeEvent) {
        Intrinsics.checkNotNullParameter(vipChangeEvent, "event");
        throw null;
    }

    public final Handler getMainHandler() {
        return (Handler) this.mainHandler.getValue();
    }

    @Override
    public final void startActivityForResult(Intent intent, int i, Bundle bundle) {
        String str;
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The debounce key is the component class name, or the action when there is no component.
        // An intent with neither skips the check and is always started.
        if (intent.getComponent() != null) {
            ComponentName component = intent.getComponent();
            Intrinsics.checkNotNull(component);
            str = component.getClassName();
        } else if (intent.getAction() == null) {
            super.startActivityForResult(intent, i, bundle);
            return;
        } else {
            str = intent.getAction();
        }
        Intrinsics.checkNotNull(str);
        boolean z = true;
        // Example: the same target is launched at uptime 1000 and again at 1300. Since 1000 >=
        // 1300 - 500, the second launch is dropped. A different target, or a gap of more than 500
        // ms, goes through.
        if (Intrinsics.areEqual(str, this.lastClassName)) {
            if (this.lastLaunchTime >= SystemClock.uptimeMillis() - 500) {
                z = false;
            }
        }
        // Updated even when the launch is dropped, so steady taps less than 500 ms apart keep
        // being dropped.
        this.lastClassName = str;
        this.lastLaunchTime = SystemClock.uptimeMillis();
        if (z) {
            super.startActivityForResult(intent, i, bundle);
        }
    }

    /** The names the screens' handlers use for hideDialog and showDialog. */
    public final void dismissDialog() {
        hideDialog();
    }

    public final void hideLoading() {
        hideDialog();
    }

    public final void showLoading() {
        showDialog();
    }

    /** Shows message as a short toast. */
    public final void toast(String message) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public final void hideDialog() {
        // Posted to the main handler rather than run directly.
        getMainHandler().post(new DialogTask(this, 0));
    }

    public abstract int getLayoutId();

    public final void showDialog() {
        getMainHandler().post(new DialogTask(this, 1));
    }
}
