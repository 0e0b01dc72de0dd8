/*
 * Handles a tap on a pick card by making the tapped row the adapter's only selection, then
 * redrawing every row so the old and new highlight colors both update.
 */
package app.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PickClickListener implements View.OnClickListener {
  public PickClickListener(RandomPickAdapter.PickViewHolder holder, RandomPickAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    int position = holder.getBindingAdapterPosition();
    // Ignore holders without a position and clicks on the item that is already selected
    if (position != RecyclerView.NO_POSITION && position != adapter.selectedPosition) {
      adapter.selectedPosition = position;
      // A full refresh is used because both the previously selected row and the newly selected row
      // must be rebound.
      adapter.notifyDataSetChanged();
    }
  }

  public final RandomPickAdapter.PickViewHolder holder;

  public final RandomPickAdapter adapter;
}
