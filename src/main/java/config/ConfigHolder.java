/*
 * Holds a non-null ConfigSource in a public final field; passing null fails at construction.
 */
package config;

import remoteconfig.ConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigHolder {
    public final ConfigSource dataSource;

    public ConfigHolder(ConfigSource configSource) {
        Intrinsics.checkNotNullParameter(configSource, "generalConfigRemoteDataSource");
        this.dataSource = configSource;
    }
}
