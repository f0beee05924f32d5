// Stand-in for a GroMore network adapter loader (com.bytedance.msdk.adapter), which cannot be had
// here: the members come from MediationAdLoaderImpl, as its callers use them.
package com.bytedance.msdk.adapter.gdt;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;

public class GdtNativeLoader extends MediationAdLoaderImpl {
}
