// A RecyclerView.ViewHolder under the code's name: a is itemView, c() the adapter position.
package x3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class r1_2 extends RecyclerView.ViewHolder {
    public final View a;

    public r1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    public final int c() {
        return getAdapterPosition();
    }

    public final int currentPosition() {
        return getAdapterPosition();
    }
}
