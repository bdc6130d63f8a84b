package app.camera;

import android.location.Address;

import app.ads.nativeview.ResultChecks;

import com.caldetor.datetimelocationproof.models.SettingsModel;
import com.caldetor.datetimelocationproof.ui.fragments.StampSettingsFragment;

import collections.ListHelpers;
import concurrency.TaskScope;
import core.UnitValue;
import coroutines.Resumable;
import functions.TwoArgFunction;
import suspend.DebugInfo;
import suspend.SuspendBlock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

@DebugInfo(c = "com.caldetor.datetimelocationproof.ui.fragments.StampSettingsFragment$updateAddresses$1", f = "StampSettingsFragment.kt", l = {}, m = "invokeSuspend")
public final class AddressUpdateCoroutine extends SuspendBlock implements TwoArgFunction {
    public final List<Address> addresses;
    public final StampSettingsFragment fragment;

    @SuppressWarnings("unchecked")
    public AddressUpdateCoroutine(List<? extends Address> list, StampSettingsFragment stampSettingsFragment, Resumable<? super AddressUpdateCoroutine> continuation) {
        super(continuation);
        this.addresses = (List<Address>) list;
        this.fragment = stampSettingsFragment;
    }

    @Override // suspend.SuspendBlock
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Resumable<UnitValue> create(Object obj, Resumable<?> continuation) {
        // Each start gets a new instance carrying the same address list and fragment.
        return (Resumable<UnitValue>) (Resumable) new AddressUpdateCoroutine(this.addresses, this.fragment, (Resumable) continuation);
    }

    @Override // functions.TwoArgFunction
    @SuppressWarnings("rawtypes")
    public final Object invoke(Object obj, Object obj2) {
        return ((AddressUpdateCoroutine) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // suspend.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the list is touched.
        ResultChecks.throwOnFailure(obj);
        List<Address> addresses = this.addresses;
        // A null address list leaves the settings unchanged.
        if (addresses != null) {
            StampSettingsFragment stampSettingsFragment = this.fragment;
            Iterator<SettingsModel> it = stampSettingsFragment.settingsList.iterator();
            SettingsModel model = null;
            // Only the first row whose identifier equals "address" is used. With no such row,
            // nothing changes.
            while (it.hasNext()) {
                SettingsModel candidate = it.next();
                if (Objects.equals(candidate.getIdentifier(), "address")) {
                    model = candidate;
                    break;
                }
            }
            if (model != null) {
                ArrayList<SettingsModel> arrayList = stampSettingsFragment.settingsList;
                int position = model.getPosition();
                Address address = ListHelpers.firstOrNull(addresses);
                // Uses line 0 of the first address. An empty list or a null line shows "-"
                // instead.
                String addressLine = address != null ? address.getAddressLine(0) : null;
                SettingsModel updatedModel = new SettingsModel(model.getIdentifier(), model.getTitle(),
                        addressLine == null ? "-" : addressLine,
                        model.getPosition(), model.getChecked(), model.getEnabled());
                // The old model is passed as the change payload.
                stampSettingsFragment.getAdapter().notifyItemChanged(model.getPosition(), model);
                // The row is replaced at the index equal to its stored position, so that position
                // must match its list index.
                arrayList.set(position, updatedModel);
            }
        }
        return UnitValue.INSTANCE;
    }
}
