/*
 * Coroutine body that copies the first geocoded address line into the camera fragment's settings
 * list. It scans settingsList for the entry whose identifier is "address". It then replaces the
 * element at that entry's stored position with a new SettingsModel that keeps every other field
 * and carries the address line, or "-" when there is none. create builds a fresh instance over the
 * same list and fragment, and invoke runs create followed by invokeSuspend with Unit.
 */
package app.camera;

import android.location.Address;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import com.caldetor.datetimelocationproof.models.SettingsModel;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.caldetor.datetimelocationproof.ui.fragments.CameraFragment$updateAddresses$1", f = "CameraFragment.kt", l = {}, m = "invokeSuspend")
public final class AddressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Address> addresses;
    public final CameraFragment fragment;

    // The 2 is the lambda's arity, matching the scope and continuation arguments of Function2.
    public AddressUpdater(List<? extends Address> list, CameraFragment cameraFragment, Continuation continuation) {
        super(2, continuation);
        this.addresses = (List<Address>) list;
        this.fragment = cameraFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddressUpdater(this.addresses, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddressUpdater) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List<Address> list = this.addresses;
        // A null address list skips the whole update and leaves the settings untouched.
        if (list != null) {
            CameraFragment cameraFragment = this.fragment;
            Iterator<SettingsModel> it = cameraFragment.settingsList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    // Ends the search with null when no entry has the "address" identifier, which
                    // skips the replacement below.
                    obj = null;
                    break;
                }
                obj = it.next();
                if (Intrinsics.areEqual(((SettingsModel) obj).getIdentifier(), "address")) {
                    break;
                }
            }
            SettingsModel settingsModel = (SettingsModel) obj;
            if (settingsModel != null) {
                // An empty address list yields null here, so the value written becomes "-".
                Address address = CollectionsKt.firstOrNull(list);
                String addressLine = address != null ? address.getAddressLine(0) : null;
                // The index is the entry's position field, not where the search found it, so this
                // replaces the right element only while each position equals its list index.
                cameraFragment.settingsList.set(settingsModel.getPosition(), new SettingsModel(settingsModel.getIdentifier(), settingsModel.getTitle(), addressLine == null ? "-" : addressLine, settingsModel.getPosition(), settingsModel.getChecked(), settingsModel.getEnabled()));
            }
        }
        return Unit.INSTANCE;
    }
}
