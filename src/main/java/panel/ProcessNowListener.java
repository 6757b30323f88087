package panel;

/** Set on the download panel by the list it downloads from (the cough sounds tab). */
public interface ProcessNowListener {
}
