// Stand-in for Huawei HMS's com.huawei.hmf.tasks.OnFailureListener (HMS cannot be had here): the
// callback this app implements.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
