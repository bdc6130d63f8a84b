/*
 * A shared single-instance function object that unboxes its argument as a Boolean, ignores the
 * value, and returns g_2.a. A null argument fails when unboxed.
 */
package com.caldetor.datetimelocationproof.ui.activities;

import fb.l_2;

import gb.k_2;

import wa.g_2;

public final class ConnectivityCallback extends k_2 implements l_2 {
    public static final ConnectivityCallback INSTANCE = new ConnectivityCallback();

    public ConnectivityCallback() {
        super(1);
    }

    @Override
    public final Object h(Object obj) {
        Boolean isConnected = (Boolean) obj;
        isConnected.booleanValue();
        return g_2.a;
    }
}
