/*
 * Immutable value for one document's change: the target ids it now matches, the ones it left, its
 * key and the new document, which may be null. Equality and hashing cover all four fields.
 */
package firestore.remote;

import com.google.protobuf.Internal;

import java.util.List;

public final class DocumentChange extends x1.a_2 {

	public final List updatedTargetIds;
	public final List removedTargetIds;
	public final oc.i_2 key;
	public final oc.m_2 newDocument;

	public DocumentChange(List updatedTargetIds, Internal.IntList removedTargetIds, oc.i_2 key, oc.m_2 newDocument) {
		super(null);
		this.updatedTargetIds = updatedTargetIds;
		this.removedTargetIds = removedTargetIds;
		this.key = key;
		this.newDocument = newDocument;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Requiring the exact class means an instance of any subclass never equals this one.
		if (obj != null && DocumentChange.class == obj.getClass()) {
			DocumentChange other = (DocumentChange) obj;
			if (!this.updatedTargetIds.equals(other.updatedTargetIds)) {
				return false;
			} else if (!this.removedTargetIds.equals(other.removedTargetIds)) {
				return false;
			} else if (!this.key.equals(other.key)) {
				return false;
			} else if (this.newDocument != null) {
				return this.newDocument.equals(other.newDocument);
			} else {
				return other.newDocument == null;
			}
		} else {
			return false;
		}
	}

	/**
	 * Combines the fields with the usual multiplier of 31, using 0 for a null document so that
	 * equal objects hash alike.
	 */
	public int hashCode() {
		int result = this.updatedTargetIds.hashCode();
		result = 31 * result + this.removedTargetIds.hashCode();
		result = 31 * result + this.key.hashCode();
		return 31 * result + (this.newDocument != null ? this.newDocument.hashCode() : 0);
	}

	public String toString() {
		return "DocumentChange{updatedTargetIds=" + this.updatedTargetIds + ", removedTargetIds=" + this.removedTargetIds + ", key=" + this.key + ", newDocument=" + this.newDocument + "}";
	}
}
