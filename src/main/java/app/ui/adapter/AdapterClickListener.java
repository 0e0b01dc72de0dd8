/*
 * Bound to one holder, it reads the holder's current adapter position at click time rather than a
 * position fixed when the holder was bound.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import xyz.valnelix.zakowatt.presentation.adapter.question.PackageAdapter;

/**
 * Card click of the package list: hands the tapped package's snapshot to the adapter's
 * listener, unless the holder has no position any more.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final PackageAdapter.PackageViewHolder holder;
    public final PackageAdapter adapter;

    public AdapterClickListener(PackageAdapter.PackageViewHolder holder, PackageAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int position = this.holder.getBindingAdapterPosition();
        // NO_POSITION comes back while the item is being removed, or when the data changed and no
        // new layout has run yet; passing it on would ask for the snapshot at -1.
        if (position != RecyclerView.NO_POSITION) {
            this.adapter.listener.onPackageClicked(this.adapter.snapshotAt(position));
        }
    }
}
