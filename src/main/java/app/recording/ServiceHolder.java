/*
 * Plain holder for one recording service reference, fixed at construction.
 */
package app.recording;

import com.dradavia.util.service.cough.CoughTrackingService;

public final class ServiceHolder {
    public final CoughTrackingService service;
    public ServiceHolder(final CoughTrackingService service) {
        this.service = service;
    }
}
