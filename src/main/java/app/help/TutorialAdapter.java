/*
 * Binds TutorialVideo items into rows. f reads the video for the holder from the current list and
 * loads its thumbnail URL into the thumbnail view through a shared image loader. It then sets the
 * title, description and duration texts. g inflates item_tutorial_video and gives each new holder
 * a click action tied to this adapter. The static IndexHolder is handed to the superclass
 * constructor.
 */
package app.help;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b5.l_2;

import coil.target.ImageViewTarget;

import com.coughtracker.R;

import renlevik.IndexHolder;

import home.AppDispatchLambda;

import n6.i_2;

import t6.g_2;

import tutorial.TutorialVideo;

import kotlin.jvm.functions.Function1;

import x3.j0_2;
import x3.r1_2;

import app.ui.listeners.k_2;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialAdapter extends j0_2 {

    /**
     * One instance is shared by every TutorialAdapter.
     */
    public static final IndexHolder DIFF_CALLBACK = new IndexHolder(6);

    public final Function1 onItemClick;


    public TutorialAdapter(HelpCenterCallback onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }


    @Override
    public final void f(r1_2 viewHolder, int position) {
        TutorialViewHolder holder = (TutorialViewHolder) viewHolder;
        // The item is looked up with holder.c(), not with the position argument.
        Object item = this.c.f.get(holder.c());
        Intrinsics.checkNotNullExpressionValue(item, "currentList[holder.adapterPosition]");
        TutorialVideo video = (TutorialVideo) item;
        View itemView = holder.a;
        ImageView thumbnailView = (ImageView) itemView.findViewById(R.id.ivThumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "ivThumbnail");
        String thumbnailUrl = video.thumbnailUrl;
        Context context = thumbnailView.getContext();
        // Shared image loader, created on first use.
        l_2 imageLoader = g_2.d;
        if (imageLoader == null) {
            synchronized (g_2.c) {
                imageLoader = g_2.d;
                // The loader is checked a second time under the lock, so that when two threads
                // both saw null, only the first creates it and the second reuses it.
                if (imageLoader == null) {
                    context.getApplicationContext();
                    imageLoader = k_2.k(context);
                    g_2.d = imageLoader;
                }
            }
        }

        k5.g_2 requestBuilder = new k5.g_2(thumbnailView.getContext());
        requestBuilder.c = thumbnailUrl;
        // Coil's ImageViewTarget puts the loaded image into this row's thumbnail view.
        requestBuilder.d = new ImageViewTarget(thumbnailView);
        requestBuilder.H = null;
        requestBuilder.I = null;
        requestBuilder.O = 0;
        imageLoader.b(requestBuilder.a());
        ((TextView) itemView.findViewById(R.id.tvTutorialTitle)).setText(video.title);
        ((TextView) itemView.findViewById(R.id.tvTutorialDescription)).setText(video.description);
        ((TextView) itemView.findViewById(R.id.tvTutorialDuration)).setText(video.duration);
    }

    @Override
    public final r1_2 g(RecyclerView parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = i_2.f0(this, parent, R.layout.item_tutorial_video);
        Intrinsics.checkNotNullExpressionValue(view, "inflateView(parent, R.layout.item_tutorial_video)");
        // Each holder gets a new AppDispatchLambda bound to this adapter as its click function.
        AppDispatchLambda onClick = new AppDispatchLambda(this, 5);
        return new TutorialViewHolder(view, onClick);
    }

}
