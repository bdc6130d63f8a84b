/*
 * Observer adapter that passes each value given to b straight to the shared ConnectivityCallback
 * instance through h. It implements w_2 and f_2, and its equals and hashCode depend only on that
 * wrapped function.
 */
package com.caldetor.datetimelocationproof.ui.activities;

import androidx.lifecycle.w_2;

import fb.l_2;

import gb.f_2;
import gb.j_2;

public final class ObserverWrapper implements w_2, f_2 {
    public final l_2 function;

    public ObserverWrapper() {
        ConnectivityCallback connectivityCallback = ConnectivityCallback.INSTANCE;
        this.function = connectivityCallback;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof w_2 && (obj instanceof f_2)) ? j_2.a(function, ((f_2) obj).a()) : false;
    }

    @Override
    public final l_2 a() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void b(Object obj) {
        this.function.h(obj);
    }
}
