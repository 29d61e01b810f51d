package com.solnotor.ui.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over dataList: each row is inflated from getItemResource() once, keeps a ViewHolder
 * in its tag, and is filled by getItemView().
 */
public abstract class DefalutBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> dataList;

    public DefalutBaseAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /** Layout of one row. */
    public abstract int getItemResource();

    /** Fills the row of the given position; returns the row view. */
    public abstract View getItemView(int position, View convertView, ViewHolder holder);

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getItemResource(), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return getItemView(position, convertView, holder);
    }

    /** Shows the given rows in place of the current ones. */
    public void replaceAll(List<T> elements) {
        dataList = elements == null ? new ArrayList<T>() : new ArrayList<T>(elements);
        notifyDataSetChanged();
    }

    /** Finds the views of one row once and keeps them by id. */
    public class ViewHolder {

        private final View itemView;
        private final SparseArray<View> views = new SparseArray<View>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }
    }
}
