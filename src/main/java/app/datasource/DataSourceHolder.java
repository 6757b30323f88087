/*
 * Bundles a remote data source and a device data provider into one immutable object. The
 * constructor rejects null for either argument before assigning the fields.
 */
package app.datasource;

import device.DeviceDataProvider;
import app.display.Checks;
import app.firebase.sessions.RemoteDataSource;

public final class DataSourceHolder {

    public final RemoteDataSource remoteDataSource;
    public final DeviceDataProvider deviceDataProvider;

    public DataSourceHolder(RemoteDataSource remoteDataSource, DeviceDataProvider deviceDataProvider) {
        Checks.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        Checks.checkNotNullParameter(deviceDataProvider, "deviceDataProvider");
        this.remoteDataSource = remoteDataSource;
        this.deviceDataProvider = deviceDataProvider;
    }
}
