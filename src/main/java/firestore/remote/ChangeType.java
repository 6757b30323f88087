/*
 * Five constants naming kinds of change, with ordinals in declared order.
 */
package firestore.remote;

public enum ChangeType {
	NoChange,
	Added,
	Removed,
	Current,
	Reset;

	private ChangeType() {
	}
}
