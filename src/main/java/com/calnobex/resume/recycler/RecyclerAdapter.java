/*
 * Holds the item list and, for each row, inflates layoutId through data binding, sets the item as
 * the viewModelBrId variable and applies it at once, then calls the optional click and convert
 * callbacks. The layout manager is only stored here; RecyclerView.deployAdapter reads it after its
 * configuration block runs. layoutId must name a data-binding layout, as DataBindingUtil.inflate
 * returns null otherwise.
 */
package com.calnobex.resume.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter for every list: each item is bound to the layout's data-binding variable
 * viewModelBrId. Java getter/setter pairs let Kotlin use both dataList = … and setDataList(…).
 */
public class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    public interface OnItemClick<T> {
        void onClick(View view, T item, int position);
    }

    /**
     * Runs after the binding on every bind, for changes the data-binding variable does not cover.
     */
    public interface OnConvert<T> {
        void convert(ViewHolder holder, T item, int position);
    }

    private final int layoutId;
    private final int viewModelBrId;
    private List<T> dataList = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManger;
    private OnItemClick<T> itemClick;
    private OnConvert<T> convert;

    public RecyclerAdapter(int layoutId, int viewModelBrId) {
        this.layoutId = layoutId;
        this.viewModelBrId = viewModelBrId;
    }

    /**
     * The adapter's own mutable list; callers may change it and then notify.
     */
    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Copies the items, so later changes here leave the caller's list alone.
     */
    public void setDataList(List<T> dataList) {
        // A null list throws from the ArrayList constructor; notifyDataSetChanged then rebinds
        // every row.
        this.dataList = new ArrayList<>(dataList);
        notifyDataSetChanged();
    }

    public RecyclerView.LayoutManager getLayoutManger() {
        return layoutManger;
    }

    public void setLayoutManger(RecyclerView.LayoutManager layoutManger) {
        this.layoutManger = layoutManger;
    }

    public void onItemClick(OnItemClick<T> itemClick) {
        this.itemClick = itemClick;
    }

    public void onConvert(OnConvert<T> convert) {
        this.convert = convert;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = dataList.get(position);
        holder.binding.setVariable(viewModelBrId, item);
        // Applies the new item now rather than on the next frame, so a recycled row does not first
        // show its previous item.
        holder.binding.executePendingBindings();
        if (itemClick != null) {
            holder.itemView.setOnClickListener(view -> {
                // Reads the position at click time, since rows can move after binding;
                // NO_POSITION, e.g. a row already removed, is ignored, and the item comes from the
                // current list.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    itemClick.onClick(view, dataList.get(current), current);
                }
            });
        }
        if (convert != null) {
            // Gets the bind-time position, unlike the click callback.
            convert.convert(holder, item, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so each bind reuses the inflated binding instead of looking views up again.
         */
        private final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public View getConvertView() {
            return itemView;
        }
    }
}
