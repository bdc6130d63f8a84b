/*
 * Coroutine body that refreshes a StampPreviewFragment from geocoder results. create builds a
 * fresh instance with the same list and fragment, invoke runs that instance, and invokeSuspend
 * does all the work in one step with no suspension point. The address travels through
 * BaseFragment.lastAddress, a static field, so the value outlives this fragment.
 */
package app.camera;

import android.location.Address;

import com.caldetor.datetimelocationproof.ui.fragments.StampPreviewFragment;

import helpers.BaseFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Puts the first line of a geocoder result into the preview stamp's address line (like
 * AddressUpdateCoroutine for the stamp settings list). A null or empty result changes nothing.
 */
public final class AddressUpdateTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final List<? extends Address> addresses;
    private final StampPreviewFragment fragment;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AddressUpdateTask(List<? extends Address> addresses, StampPreviewFragment fragment, Continuation<? super AddressUpdateTask> completion) {
        // Arity 2 matches the (scope, continuation) pair of Function2.
        super(2, (Continuation) completion);
        this.addresses = addresses;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((AddressUpdateTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure; on a first start the value is Unit and
        // passes.
        ResultKt.throwOnFailure(result);
        // getAddressLine(0) can itself return null, which is treated the same as no result.
        String line = addresses == null || addresses.isEmpty() ? null : addresses.get(0).getAddressLine(0);
        if (line != null) {
            // rebuildSettings reads the address line from lastAddress.
            BaseFragment.lastAddress = line;
            fragment.rebuildSettings();
        }
        return Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new AddressUpdateTask(addresses, fragment, (Continuation) completion);
    }
}
