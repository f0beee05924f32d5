/*
 * Fragment counterpart of the base screen. onCreateView inflates the layout into a binding.
 * onViewCreated runs initView and initData, registers with EventBus when asked, and builds a
 * non-cancelable bottom dialog on the host activity. onResume calls lazyLoad once per created view
 * while the fragment is visible, then applies a transparent status bar. onDestroyView resets the
 * load flag, so a new view loads again. Coroutines run in a main-dispatcher supervisor scope that
 * is cancelled in onDestroy.
 */
package com.garnerex.mailmaster.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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

import tasks.FragmentDialogTask;
import tasks.HandlerFactory;

public abstract class BaseFragment<DB extends ViewDataBinding> extends Fragment implements CoroutineScope {
    public static final int DEFAULT_VALUE;
    public final CoroutineScope scope;
    /**
     * Set in onCreateView. getDataBinding throws until then.
     */
    private ViewDataBinding binding;
    private final Lazy mainHandler;
    /**
     * True once lazyLoad has run for the current view, and cleared in onDestroyView.
     */
    public boolean initialized;
    public BottomDialog loadingDialog;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseFragment() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        this.mainHandler = LazyKt.lazy(HandlerFactory.FRAGMENT_HANDLER);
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
        Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
        throw null;
    }

    public abstract void initData();

    public abstract void initView();

    /**
     * Called from onResume at most once per view, and only when the fragment is not hidden.
     */
    public abstract void lazyLoad();

    public boolean usesEventBus() {
        return false;
    }

    public final Handler getMainHandler() {
        return (Handler) this.mainHandler.getValue();
    }

    /** The name the fragments' handlers use for getMainHandler. */
    public final Handler handler() {
        // Returns the same handler, created lazily from HandlerFactory.FRAGMENT_HANDLER.
        return getMainHandler();
    }

    public final void hideDialog() {
        getMainHandler().post(new FragmentDialogTask(this, 0));
    }

    public abstract int getLayoutId();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated against the container for its layout params but not attached. The fragment
        // manager attaches the returned root.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "inflate(...)");
        this.binding = dataBinding;
        // Uses the fragment itself, not its view lifecycle, as the owner.
        getDataBinding().setLifecycleOwner(this);
        return getDataBinding().getRoot();
    }

    @Override
    public final void onDestroy() {
        if (usesEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels this fragment's coroutine scope.
        CoroutineScopeKt.cancel(this, null);
        hideDialog();
        this.loadingDialog = null;
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.initialized = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Example: the first resume while visible loads and sets the flag, and later resumes skip
        // the load. After onDestroyView and a new view, the next visible resume loads again. A
        // fragment that is hidden at resume waits for a later visible resume.
        if (!this.initialized && !isHidden()) {
            lazyLoad();
            this.initialized = true;
        }
        // The immersion bar lookup needs a host activity, and a dialog fragment also needs its
        // dialog; both are checked before ImmersionBar.with.
        if (getActivity() == null) {
            throw new NullPointerException("fragment.getActivity() is null");
        }
        if ((Object) this instanceof DialogFragment && ((DialogFragment) (Object) this).getDialog() == null) {
            throw new NullPointerException("fragment.getDialog() is null");
        }
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.init();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The binding from onCreateView is ready by now, so initView can read views.
        initView();
        initData();
        if (usesEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Throws IllegalStateException if the fragment is not attached to an activity.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        BottomDialog bottomDialog = new BottomDialog(requireActivity);
        View inflate = LayoutInflater.from(requireActivity).inflate(2131434091, null);
        bottomDialog.setCancelable(false);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.setContentView(inflate);
        this.loadingDialog = bottomDialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVipChangeEvent(VipChangeEvent vipChangeEvent) {
        Intrinsics.checkNotNullParameter(vipChangeEvent, "event");
        throw null;
    }
}
