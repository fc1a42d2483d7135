/*
 * RecyclerView adapter that shows a list of links, each as a single TextView whose text is the
 * link title. The title, href and one shared red color are passed to WidgetUtil to set up the
 * link. setItems replaces the adapter's own list and redraws every row.
 */
package com.zalnono.f1.ui.subscription;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnono.f1.R;
import com.zalnono.f1.databinding.PropositionLayoutTermsItemBinding;
import com.zalnono.f1.net.model.statics.Link;
import com.zalnono.f1.utils.WidgetUtil;

import java.util.ArrayList;
import java.util.List;

public class TermsAdapter extends RecyclerView.Adapter<TermsAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    private final List<Link> items = new ArrayList<>();
    /**
     * Resolved once from the inflater's context in the constructor, and read by every holder
     * through the inner class.
     */
    private final int red_color;

    public TermsAdapter(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;

        red_color = ContextCompat.getColor(layoutInflater.getContext(), R.color.f1_red_color);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        PropositionLayoutTermsItemBinding binding = PropositionLayoutTermsItemBinding.inflate(layoutInflater, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TermsAdapter.ViewHolder holder, int position) {
        Link item = items.get(position);
        holder.setup(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not shown until setItems runs again.
     */
    public void setItems(List<Link> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * An inner class rather than a static one, so setup can read red_color from the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final PropositionLayoutTermsItemBinding binding;

        public ViewHolder(PropositionLayoutTermsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void setup(Link item) {
            // The item layout's root is a TextView, so that root is the whole row.
            TextView root = binding.getRoot();
            String title = item.getTitle();
            String href = item.getHref();

            root.setText(title);
            WidgetUtil.initClickableLink(root, title, href, red_color);
        }
    }
}
