package actions;

/**
 * What a dialog button does when clicked; it is invoked with the DialogInterface.
 */
public interface OnClickAction extends kotlin.jvm.functions.Function1 {
}
