/*
 * Shows a list of pick items as cards, with at most one card highlighted at a time.
 * selectedPosition starts at -1, so no card is highlighted at first. Each view holder resolves its
 * theme colors once, when it is created, and installs a PickClickListener. That listener writes
 * selectedPosition back into this adapter and triggers a rebind. onBindViewHolder then chooses
 * colors by comparing the row position with selectedPosition.
 */
package app.picker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import androidx.viewbinding.ViewBindings;

import app.ui.ThemeColorsKt;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.data.model.misc.RandomPickModel;
import xyz.valnelix.zakowatt.databinding.CardRandomPickBinding;

public final class RandomPickAdapter extends RecyclerView.Adapter {
  public RandomPickAdapter(List<RandomPickModel> items) {
    this.items = items;
    // -1 never equals a bound position, so no card starts highlighted.
    this.selectedPosition = -1;
    // Stable ids come from getItemId, which returns the position itself.
    this.setHasStableIds(true);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    PickViewHolder holder = (PickViewHolder) viewHolder;
    RandomPickModel model = this.items.get(position);
    CardRandomPickBinding binding = holder.binding;
    binding.name.setText(model.getName());
    // The selected item is drawn with the primary color and white text
    if (this.selectedPosition == position) {
      binding.card.setCardBackgroundColor(holder.selectedCardColor);
      binding.name.setTextColor(Color.WHITE);
    } else {
      binding.card.setCardBackgroundColor(holder.defaultCardColor);
      binding.name.setTextColor(holder.defaultTextColor);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    // attachToRoot is false because RecyclerView attaches the item view itself.
    View view = LayoutInflater.from(context).inflate(R.layout.card_random_pick, parent, false);
    TextView nameView = ViewBindings.findChildViewById(view, R.id.name_t);
    // The layout must contain name_t; otherwise creation fails with a NullPointerException that
    // names the missing resource.
    if (nameView == null) {
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.name_t));
      throw new NullPointerException(message);
    } else {
      // The inflated root is cast to MaterialCardView, so the layout's root must be that type.
      return new PickViewHolder(new CardRandomPickBinding((MaterialCardView) view, nameView));
    }
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  // Each position gets its own view type
  @Override
  public final int getItemViewType(int position) {
    // As a result, holders are never reused between different positions.
    return position;
  }

  public final List<RandomPickModel> items;

  public int selectedPosition;

  public final class PickViewHolder extends RecyclerView.ViewHolder {
    public PickViewHolder(CardRandomPickBinding binding) {
      super(binding.card);
      this.binding = binding;
      // Captured before any rebind changes the text color, so it keeps the layout's original
      // colors for restoring unselected rows.
      this.defaultTextColor = binding.name.getTextColors();
      this.selectedCardColor = ThemeColorsKt.resolveColor(binding.card, R.attr.colorPrimary);
      this.defaultCardColor = ThemeColorsKt.resolveColor(binding.card, R.attr.background_card);
      binding.card.setOnClickListener(new PickClickListener(this, RandomPickAdapter.this));
    }

    public final CardRandomPickBinding binding;

    public final ColorStateList defaultTextColor;

    public final int selectedCardColor;

    public final int defaultCardColor;
  }
}
