package config;

import remoteconfig.ConfigSource;

public final class ConfigHolder {
    public final ConfigSource dataSource;

    /**
     * The source is set once here and never reassigned.
     */
    public ConfigHolder(ConfigSource configSource) {
        hl.a_2.w(configSource, "generalConfigRemoteDataSource");
        this.dataSource = configSource;
    }
}
