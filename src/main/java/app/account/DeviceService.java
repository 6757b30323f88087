/*
 * Declares a Retrofit POST to /devices as a suspend call whose continuation receives the raw
 * Response wrapping an AddDeviceResponse.
 */
package app.account;

import com.dradavia.data.datasource.remote.remote.user.dto.AddDeviceResponse;

import retrofit2.Response;

public interface DeviceService {
    @retrofit2.http.POST("/devices")
    Object addDevice(kotlin.coroutines.Continuation<? super Response<AddDeviceResponse>> wrapper);
}
