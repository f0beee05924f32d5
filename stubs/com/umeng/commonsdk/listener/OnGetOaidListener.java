// Stand-in for Umeng's com.umeng.commonsdk.listener.OnGetOaidListener (the Umeng SDK cannot be had
// here): the callback this app implements.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
