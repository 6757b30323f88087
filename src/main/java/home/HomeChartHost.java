package home;

/**
 * The screen that holds a HomeChartFragment as its child; the chart keeps it while attached.
 */
public interface HomeChartHost {
}
