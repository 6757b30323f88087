/*
 * Immutable pair of a target id and its existence filter, with a readable toString; it defines no
 * equals, so comparison is by identity.
 */
package firestore.remote;

public final class ExistenceFilterWatchChange extends x1.a_2 {

	public final int targetId;

	public final g.h_2 existenceFilter;

	public ExistenceFilterWatchChange(int targetId, g.h_2 existenceFilter) {
		super(null);
		this.targetId = targetId;
		this.existenceFilter = existenceFilter;
	}

	public String toString() {
		return "ExistenceFilterWatchChange{targetId=" + this.targetId + ", existenceFilter=" + this.existenceFilter + "}";
	}
}
