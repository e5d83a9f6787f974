/*
 * Completes a DeviceMetaDataRequest: the client goes to the superclass, and the DeviceMetaData
 * that zzc receives is set as the result on the request's resultSource.
 */
package unnamed;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;

public final class DeviceMetaDataCallback extends AccountTransferCallbacks {
    public final DeviceMetaDataRequest request;

    public DeviceMetaDataCallback(DeviceMetaDataRequest request, TransferClient client) {
        super(client);
        this.request = request;
    }

    @Override
    public final void zzc(DeviceMetaData deviceMetaData) {
        this.request.resultSource.setResult(deviceMetaData);
    }
}
