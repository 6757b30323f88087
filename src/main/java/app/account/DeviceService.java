package app.account;

import com.dradavia.data.datasource.remote.remote.user.dto.AddDeviceResponse;

import apiresult.ApiResponse;

/**
 * Registers a device with a bare POST that sends no body.
 */
public interface DeviceService {
    @apimeta.PostTo("/devices")
    Object addDevice(coroutine.Wrapper<? super ApiResponse<AddDeviceResponse>> wrapper);
}
