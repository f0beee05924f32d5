// Stand-in for the GroMore bridge protocol (com.bykv.vk.openvk.api.proto), which cannot be had here:
// only the members this app calls or implements, written from its callers.
package com.bykv.vk.openvk.api.proto;

public interface Bridge extends Caller {
    @Override
    Object call(int methodName, ValueSet valueSet, Class type);

    ValueSet values();
}
