package markers;

/** Set on the coughs chart by its host; marks who handles the chart's marker. */
public interface MarkerClickListener {
}
