/*
 * Feeds a list of walkthrough pages to a RecyclerView. onCreateViewHolder inflates item_boarding
 * and looks up its three views once per holder, and onBindViewHolder copies the page at the given
 * position into them. The item count is read straight from the list on every call.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.data.model.misc.BoardingModel;

/**
 * Pages of the first-run walkthrough: each shows its picture, title and body.
 */
public final class BoardingAdapter extends RecyclerView.Adapter<BoardingAdapter.PageHolder> {
    /**
     * Held by reference, not copied; if the list changes after the adapter is set, the
     * RecyclerView must be told through a notify call or it binds stale positions.
     */
    public final List<BoardingModel> pages;

    public BoardingAdapter(List<BoardingModel> pages) {
        this.pages = pages;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boarding, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        BoardingModel page = pages.get(position);
        holder.picture.setImageResource(page.getPicture());
        holder.title.setText(page.getTitle());
        holder.body.setText(page.getBody());
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView picture;
        public final TextView title;
        public final TextView body;

        public PageHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.boarding_pic);
            title = view.findViewById(R.id.boarding_title_t);
            body = view.findViewById(R.id.boarding_body_t);
        }
    }
}
