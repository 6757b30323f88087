package firestore.remote;

import firestore.remote.b_2;
import firestore.remote.w_2;

// Mode 0 restarts the stream once its backoff is over; any other mode marks it healthy when the stream's check passes.
public final class StreamBackoffTask implements Runnable {

	public final int mode;
	public final b_2 owner;

	public StreamBackoffTask(b_2 owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public void run() {
		switch (this.mode) {
			default:
				if (this.owner.c())
					this.owner.i = w_2.Healthy;
				return;
			case 0:
				b_2 stream = this.owner;
				// The task must only fire while the stream is still in backoff.
				hl.a_2.Y(stream.i == w_2.Backoff, "State should still be backoff but was %s", stream.i);
				// Reset to Initial before f(), which is then expected to have started the stream.
				this.owner.i = w_2.Initial;
				this.owner.f();
				hl.a_2.Y(this.owner.d(), "Stream should have started");
				return;
		}
	}
}
