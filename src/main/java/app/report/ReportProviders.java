package app.report;

/**
 * The reports screen's bindings that need no other binding.
 */
public final class ReportProviders {
    /** The report export's view model (factory.ServiceFactory kind 12). */
    public static final factory.ServiceFactory REPORT_VIEW_MODEL = new factory.ServiceFactory(12);

    private ReportProviders() {
    }
}
