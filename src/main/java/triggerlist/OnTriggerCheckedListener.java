package triggerlist;

/** A host of the trigger lists whose rows can be checked (HomeFragment.toggleTrigger). */
public interface OnTriggerCheckedListener {
}
