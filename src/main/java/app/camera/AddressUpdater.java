package app.camera;

import android.location.Address;

import app.ads.nativeview.ResultChecks;

import collections.ListHelpers;

import com.caldetor.datetimelocationproof.models.SettingsModel;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import continuations.Resumable;
import coroutines.DebugInfo;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import lang.RuntimeChecks;
import unit.UnitValue;

import java.util.Iterator;
import java.util.List;

@DebugInfo(c = "com.caldetor.datetimelocationproof.ui.fragments.CameraFragment$updateAddresses$1", f = "CameraFragment.kt", l = {}, m = "invokeSuspend")
public final class AddressUpdater extends SuspendBlock implements BinaryFunction {
    public final List<Address> addresses;
    public final CameraFragment fragment;

    public AddressUpdater(List<? extends Address> list, CameraFragment cameraFragment, Resumable<? super AddressUpdater> continuation) {
        super(continuation);
        this.addresses = (List<Address>) list;
        this.fragment = cameraFragment;
    }

    @Override
    public final Resumable<UnitValue> create(Object obj, Resumable<?> continuation) {
        return (Resumable<UnitValue>) (Resumable) new AddressUpdater(this.addresses, this.fragment, (Resumable) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddressUpdater) (Object) create(scope, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        List<Address> list = this.addresses;
        // A null list leaves the settings untouched. An empty list, or an address with no first
        // line, writes "-".
        if (list != null) {
            CameraFragment cameraFragment = this.fragment;
            Iterator<SettingsModel> it = cameraFragment.settingsList.iterator();
            // obj is reused as the loop variable and ends null when no setting has the identifier
            // "address".
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (RuntimeChecks.areEqual(((SettingsModel) obj).getIdentifier(), "address")) {
                    break;
                }
            }
            SettingsModel settingsModel = (SettingsModel) obj;
            if (settingsModel != null) {
                Address address = ListHelpers.firstOrNull(list);
                // Only line 0 of the first address is used.
                String addressLine = address != null ? address.getAddressLine(0) : null;
                // Replaces the item at index getPosition(), so each entry's position must equal
                // its index in settingsList or a different entry gets overwritten. Only the value
                // changes.
                cameraFragment.settingsList.set(settingsModel.getPosition(), new SettingsModel(settingsModel.getIdentifier(), settingsModel.getTitle(), addressLine == null ? "-" : addressLine, settingsModel.getPosition(), settingsModel.getChecked(), settingsModel.getEnabled()));
            }
        }
        return UnitValue.INSTANCE;
    }
}
