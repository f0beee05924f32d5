// Stand-in for Huawei HMS's com.huawei.hmf.tasks.OnSuccessListener (HMS cannot be had here): the
// callback this app implements.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
