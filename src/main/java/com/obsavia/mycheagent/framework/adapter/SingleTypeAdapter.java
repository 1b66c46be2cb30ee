/*
 * Adapter with one row layout: holders come from ViewHolder.getHolder, which inflates layoutId for
 * a new view or reuses the holder tagged on a recycled one. Rows start empty.
 */
package com.obsavia.mycheagent.framework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 单元型adapter
 */
public abstract class SingleTypeAdapter<T> extends BaseListAdapter<T, ViewHolder> {
    public SingleTypeAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected ViewHolder createViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.getHolder(context, convertView, parent, layoutId, position);
    }
}
