/*
 * Coroutine step that hands the location carried by a LocationUpdate to the fragment's
 * onLocationUpdated. c builds a copy holding the same fragment and update for a new continuation,
 * l creates that copy and runs m, and m makes the single call.
 */
package app.fragment;

import nb.x_2;

import location.LocationUpdate;

@ab.e_2(c = "com.caldetor.datetimelocationproof.helpers.BaseFragment$getUserLocation$1$1$2", f = "BaseFragment.kt", l = {}, m = "invokeSuspend")
public final class LocationFallbackCoroutine extends ab.g_2 implements fb.p_2 {
    public final BaseFragment<c2.a_2> fragment;
    // The update captured at construction; only its location field is read.
    public final LocationUpdate result;

    public LocationFallbackCoroutine(BaseFragment<c2.a_2> baseFragment, LocationUpdate locationResult, ya.d_2<? super LocationFallbackCoroutine> continuation) {
        super(continuation);
        this.fragment = baseFragment;
        this.result = locationResult;
    }

    @Override
    public final ya.d_2<wa.g_2> c(Object obj, ya.d_2<?> continuation) {
        return (ya.d_2<wa.g_2>) (ya.d_2) new LocationFallbackCoroutine(this.fragment, this.result, (ya.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((LocationFallbackCoroutine) c((x_2) obj, (ya.d_2) obj2)).m(wa.g_2.a);
    }

    @Override
    public final Object m(Object obj) {
        b6.lc.f(obj);
        this.fragment.onLocationUpdated(this.result.location);
        return wa.g_2.a;
    }
}
