// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.LiteAbstractAD (the SDK can't be had): only the
// members this tree calls. No GDT ad is ever served, so no instance exists.
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;

public interface LiteAbstractAD extends LADI, IBidding {
}
