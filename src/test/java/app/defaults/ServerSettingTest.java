package app.defaults;

import static org.junit.Assert.assertEquals;

import network.ApiHelper;

import org.junit.After;
import org.junit.Test;

/**
 * The run's server setting (coughtracker.server) is read in one place and points the REST hosts and
 * the events API at it; unset, the hosts the code names stay.
 */
public class ServerSettingTest {

    @After
    public void clear() {
        System.clearProperty("coughtracker.server");
    }

    @Test
    public void serverSettingRoutesRestAndEventsHosts() {
        System.setProperty("coughtracker.server", "http://localhost:8089");
        ApiHelper helper = DefaultFactories.DEVICE_REPOSITORY.get();
        assertEquals("http://localhost:8089/", helper.resolve("https://api.service.example"));
        assertEquals("http://localhost:8089/", DefaultFactories.eventsBaseUrl());
    }

    @Test
    public void withoutSettingTheCodesHostsStay() {
        ApiHelper helper = DefaultFactories.DEVICE_REPOSITORY.get();
        assertEquals("https://gateway.service.example/", helper.resolve("https://gateway.service.example"));
        assertEquals("https://events.service.example/", DefaultFactories.eventsBaseUrl());
    }
}
