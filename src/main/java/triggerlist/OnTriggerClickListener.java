package triggerlist;

/** A host of the trigger lists whose rows can be clicked. */
public interface OnTriggerClickListener {
}
