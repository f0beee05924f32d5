/*
 * Receives load, render, exposure, click, close and failure callbacks from the ad SDK for a native
 * express ad and forwards each one to the owning adapter. Load and render failures both go through
 * the adapter's shared notifyFailure path. A successful load stores a holder in the adapter's
 * viewHolder field, and the later view events read that holder's caller, so they reach mediation
 * only after a load has set it up. Render success uses the adapter's own caller instead.
 */
package ad.nativeexpress;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import logging.Logger;

public final class NativeExpressAdListener implements NativeExpressAD.NativeExpressADListener {

	/**
	 * The adapter whose viewHolder and caller fields this listener both reads and replaces, so its
	 * state is shared with every callback here.
	 */
	public final NativeExpressAdapter adapter;

	public NativeExpressAdListener(NativeExpressAdapter adapter) {
		this.adapter = adapter;
	}


	@Override
	public final void onNoAD(AdError adError) {
		Logger.log("onNoAD adError = " + adError);

		NativeExpressAdapter.notifyFailure(adapter, adError);
	}


	@Override
	public final void onADClicked(NativeExpressADView nativeExpressADView) {
		Logger.log("onADClicked nativeExpressADView = " + nativeExpressADView);

		// View events that arrive before onADLoaded has set a holder, or while the holder has no
		// caller, are only logged and go no further.
		if (adapter.viewHolder != null && adapter.viewHolder.caller != null) {
			adapter.viewHolder.caller.call(60004, null, Void.class);
		}
	}


	@Override
	public final void onADClosed(NativeExpressADView nativeExpressADView) {
		Logger.log("onADClosed nativeExpressADView = " + nativeExpressADView);

		if (adapter.viewHolder != null && adapter.viewHolder.caller != null) {
			adapter.viewHolder.caller.call(60006, null, Void.class);
		}
	}


	@Override
	public final void onADExposure(NativeExpressADView nativeExpressADView) {
		Logger.log("onADExposure nativeExpressADView = " + nativeExpressADView);

		if (adapter.viewHolder != null && adapter.viewHolder.caller != null) {
			adapter.viewHolder.caller.call(60009, null, Void.class);
		}
	}


	@Override
	public final void onADLeftApplication(NativeExpressADView nativeExpressADView) {
		Logger.log("onADClosed onADLeftApplication = " + nativeExpressADView);

		if (adapter.viewHolder != null && adapter.viewHolder.caller != null) {
			adapter.viewHolder.caller.call(60012, null, Void.class);
		}
	}


	@Override
	public final void onRenderFail(NativeExpressADView nativeExpressADView) {
		Logger.log("onRenderFail nativeExpressADView = " + nativeExpressADView);
		// The SDK passes no error for a render failure, so a fixed code and message are built here
		// to reuse the same failure path as onNoAD.
		AdError adError = new AdError(80001, "render fail");

		NativeExpressAdapter.notifyFailure(adapter, adError);
	}


	@Override
	public final void onRenderSuccess(NativeExpressADView nativeExpressADView) {
		Logger.log("onRenderSuccess nativeExpressADView = " + nativeExpressADView);

		if (adapter.caller != null) {
			adapter.caller.call(60017, null, null);
		}
	}


	@Override
	public final void onADLoaded(List<NativeExpressADView> list) {
		Logger.log("onADLoaded express list = " + list + " list.size = " + (list != null ? list.size() : 0));

		// Only the first loaded ad is kept; it is wrapped and handed to the mediation caller.
		if (list != null && list.size() > 0) {
			NativeExpressADView view = list.get(0);
			NativeExpressAdHolder holder = new NativeExpressAdHolder();
			// The new holder starts as not released, and assigning it replaces any holder from an
			// earlier load.
			holder.released = false;
			holder.view = view;
			adapter.viewHolder = holder;
			MediationValueSetBuilder builder = MediationValueSetBuilder.create();
			// The holder is put under a fixed key in a value set, so the receiver of the call gets
			// the wrapped view rather than the raw SDK view.
			builder.add(50005, adapter.viewHolder);
			adapter.caller.call(60000, builder.build(), null);
		}
	}

}
