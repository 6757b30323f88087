/*
 * Shared singleton owning one copy-on-write listener list, so iterating it never throws a
 * concurrent modification error while others add or remove.
 */
package firestore.remote;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerHolder {

	public static final ListenerHolder instance;

	public final CopyOnWriteArrayList listeners;

	static {
		instance = new ListenerHolder();
	}

	public ListenerHolder() {
		this.listeners = new CopyOnWriteArrayList();
	}

}
