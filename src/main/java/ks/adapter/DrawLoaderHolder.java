/*
 * Mutable box carrying the mediation loader from a request to its listener.
 */
package ks.adapter;

import com.bytedance.msdk.adapter.ks.KsDrawLoader;

/**
 * 快手加载器容器
 */
public final class DrawLoaderHolder {
    public KsDrawLoader loader;

}
