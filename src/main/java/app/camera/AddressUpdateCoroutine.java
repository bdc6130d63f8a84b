/*
 * Coroutine body that writes the first line of the first address in a captured list into the
 * "address" row of the fragment's settingsList. invoke makes a fresh instance through create and
 * runs invokeSuspend once. The body never suspends, so all the work happens in that one call. It
 * shares settingsList and the adapter with the fragment: it finds the row, notifies the adapter,
 * then replaces the row with an updated copy.
 */
package app.camera;

import android.location.Address;

import kotlin.ResultKt;

import com.caldetor.datetimelocationproof.models.SettingsModel;
import com.caldetor.datetimelocationproof.ui.fragments.StampSettingsFragment;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

@DebugMetadata(c = "com.caldetor.datetimelocationproof.ui.fragments.StampSettingsFragment$updateAddresses$1", f = "StampSettingsFragment.kt", l = {}, m = "invokeSuspend")
public final class AddressUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Address> addresses;
    public final StampSettingsFragment fragment;

    @SuppressWarnings("unchecked")
    public AddressUpdateCoroutine(List<? extends Address> list, StampSettingsFragment stampSettingsFragment, Continuation<Object> continuation) {
        super(2, continuation);
        this.addresses = (List<Address>) list;
        this.fragment = stampSettingsFragment;
    }

    @Override // internal.BaseContinuationImpl
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddressUpdateCoroutine(this.addresses, this.fragment, (Continuation) continuation);
    }

    @Override // functions.Function2
    @SuppressWarnings("rawtypes")
    public final Object invoke(Object scope, Object continuation) {
        return ((AddressUpdateCoroutine) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List<Address> addresses = this.addresses;
        // A null list leaves the settings list and the adapter unchanged.
        if (addresses != null) {
            StampSettingsFragment stampSettingsFragment = this.fragment;
            // Takes the first row whose identifier is "address", and later duplicates are left
            // alone; with no such row nothing changes.
            Iterator<SettingsModel> it = stampSettingsFragment.settingsList.iterator();
            SettingsModel model = null;
            while (it.hasNext()) {
                SettingsModel candidate = it.next();
                if (Objects.equals(candidate.getIdentifier(), "address")) {
                    model = candidate;
                    break;
                }
            }
            if (model != null) {
                ArrayList<SettingsModel> arrayList = stampSettingsFragment.settingsList;
                // The row's position field is used as the index into settingsList, so it must
                // equal the row's index there for set to replace the right entry.
                int position = model.getPosition();
                Address address = CollectionsKt.firstOrNull(addresses);
                String addressLine = address != null ? address.getAddressLine(0) : null;
                SettingsModel updatedModel = new SettingsModel(model.getIdentifier(), model.getTitle(),
                        addressLine == null ? "-" : addressLine,
                        model.getPosition(), model.getChecked(), model.getEnabled());
                // The adapter is notified with the old row as payload, and the list entry is
                // replaced afterwards.
                stampSettingsFragment.getAdapter().notifyItemChanged(model.getPosition(), model);
                arrayList.set(position, updatedModel);
            }
        }
        return Unit.INSTANCE;
    }
}
