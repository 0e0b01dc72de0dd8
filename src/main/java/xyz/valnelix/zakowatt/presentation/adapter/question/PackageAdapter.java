/*
 * Shows paged Firestore package documents in a RecyclerView, one card per document with its name
 * and description. Each holder's card gets a click listener that carries both the holder and this
 * adapter. snapshotAt exposes the DocumentSnapshot behind a position. Paging state changes arrive
 * in onLoadingStateChanged, which tells the listener when packages first finish loading.
 */
package xyz.valnelix.zakowatt.presentation.adapter.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.paging.FirestorePagingAdapter;
import com.firebase.ui.firestore.paging.FirestorePagingOptions;
import com.firebase.ui.firestore.paging.LoadingState;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.firestore.DocumentSnapshot;

import app.ui.binding.card.CardPackageBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.ui.adapter.AdapterClickListener;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.data.model.question.PackageModel;

public final class PackageAdapter extends FirestorePagingAdapter<PackageModel, PackageAdapter.PackageViewHolder> {
    public final PackageAdapter.PackageListener listener;

    /**
     * Starts false and turns true after the first LOADED state, so onPackagesLoaded runs at most
     * once per adapter even when later pages load. It is set after the callback, so if the
     * listener throws, the flag stays false.
     */
    public boolean hasNotifiedLoaded;

    public PackageAdapter(FirestorePagingOptions<PackageModel> options, PackageAdapter.PackageListener listener) {
        super(options);
        this.listener = listener;
    }

    @Override
    public final PackageAdapter.PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against parent for its layout params but not attached, because RecyclerView
        // attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_package, parent, false);
        // missingId holds the ID being checked, so a null lookup reports that ID's resource name
        // in the exception.
        int missingId = R.id.count_text;
        TextView countTextView = ViewBindings.findChildViewById(itemView, R.id.count_text);
        if (countTextView != null) {
            missingId = R.id.description_t;
            TextView descriptionT = ViewBindings.findChildViewById(itemView, R.id.description_t);
            if (descriptionT != null) {
                missingId = R.id.name_t;
                TextView nameT = ViewBindings.findChildViewById(itemView, R.id.name_t);
                if (nameT != null) {
                    // The card's root must be a MaterialCardView, or this cast fails.
                    CardPackageBinding binding = new CardPackageBinding((MaterialCardView) itemView, countTextView,
                        descriptionT, nameT);
                    return new PackageViewHolder(binding);
                }
            }
        }

        String missingName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override
    public final void onBindViewHolder(PackageAdapter.PackageViewHolder holder, int position, PackageModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // On each bind, only the name and description texts are set from the model.
        holder.binding.nameT.setText(model.getName());
        holder.binding.descriptionT.setText(model.getDescription());
    }

    @Override
    public final void onLoadingStateChanged(LoadingState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (state == LoadingState.LOADED && !this.hasNotifiedLoaded) {
            this.listener.onPackagesLoaded();
            this.hasNotifiedLoaded = true;
        }
    }

    // The snapshot shown at a position, for the click listener.
    public final DocumentSnapshot snapshotAt(int position) {
        // position must be a valid adapter position, and the snapshot comes from the adapter's
        // currently loaded pages.
        return getItem(position);
    }

    public final class PackageViewHolder extends RecyclerView.ViewHolder {
        public final CardPackageBinding binding;

        public PackageViewHolder(CardPackageBinding binding) {
            super(binding.root);
            this.binding = binding;
            // One listener is made per holder, not per bind, and the same listener serves every
            // row this holder later shows.
            this.binding.root.setOnClickListener(new AdapterClickListener(this, PackageAdapter.this));
        }
    }

    /**
     * onPackagesLoaded is called from onLoadingStateChanged, while onPackageClicked is not called
     * anywhere in this class.
     */
    public interface PackageListener {
        void onPackagesLoaded();

        void onPackageClicked(DocumentSnapshot model);
    }
}
