// Stand-in for the company library com.feichang.base (not served by any registry): BaseBindingAdapter, written from its callers.
package com.feichang.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView adapter over an observable list of items, each row a binding layout
 * (getLayoutResId) filled by onBindItem. Changes to the list update the rows; a click on a row
 * reaches the item and position listeners, a long press the long-click listener.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected ObservableArrayList<T> items;
    protected OnItemClickListener<T> mItemClickListener;
    protected OnItemClickListener2 mItemClickListener2;
    protected OnItemLongClickListener<T> mItemLongClickListener;

    public BaseBindingAdapter(Context context) {
        this.context = context;
        initObservableArrayList();
        items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
            @Override
            public void onChanged(ObservableList<T> sender) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> sender, int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> sender, int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> sender, int from, int to, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int start, int count) {
                notifyItemRangeRemoved(start, count);
            }
        });
    }

    /** Makes items; a subclass may use another ObservableArrayList. */
    protected void initObservableArrayList() {
        items = new ObservableArrayList<>();
    }

    public ObservableArrayList<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected abstract int getLayoutResId(int viewType);

    protected abstract void onBindItem(B binding, T item);

    /** Runs after onBindItem(binding, item), for work that needs the position. */
    protected void onBindItem(B binding, T item, int position) {
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public void setOnItemClickListener2(OnItemClickListener2 listener) {
        mItemClickListener2 = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        mItemLongClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutResId(viewType), parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        B binding = DataBindingUtil.getBinding(holder.itemView);
        T item = items.get(position);
        onBindItem(binding, item);
        onBindItem(binding, item, position);
        setupItemViewClickListener(holder, item, position);
    }

    /** Wires the row's click and long press to the listeners, with this item and position. */
    protected void setupItemViewClickListener(RecyclerView.ViewHolder holder, final T item, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onClick(item);
                }
                if (mItemClickListener2 != null) {
                    mItemClickListener2.onClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemLongClickListener == null) {
                    return false;
                }
                mItemLongClickListener.onLongClick(item);
                return true;
            }
        });
    }
}
