/*
 * Base ListView adapter holding its own copy of the rows, with an optional footer that shows a
 * centered spinner. Positions below data.size() are rows of view type 0, built by the subclass
 * through createViewHolder and convert; the position after them exists only when hasFooter is
 * true, is view type 1, has no item and cannot be selected.
 */
package com.obsavia.mycheagent.framework.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 所有adapter基类
 */
public abstract class BaseListAdapter<T, H extends ViewHolder> extends BaseAdapter {

    /**
     * The Constant TAG.
     */
    protected static final String TAG = BaseListAdapter.class.getSimpleName();

    public final Context context;

    public final List<T> data;

    protected final int layoutId;
    protected boolean hasFooter = false;

    public BaseListAdapter(Context context, int layoutId, List<T> data) {
        // The given list is copied, so later changes to it do not reach the adapter; null starts
        // empty.
        this.data = (data == null) ? new ArrayList<T>() : new ArrayList<T>(data);
        this.context = context;
        this.layoutId = layoutId;
    }

    public BaseListAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    @Override
    public int getCount() {
        // Example: 3 rows with hasFooter true give a count of 4, and position 3 is the spinner.
        return (hasFooter ? 1:0) + data.size();
    }

    public T getItem(int i) {
        return (i >= data.size()) ? null:data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let ListView recycle row views and the spinner separately, so a convertView
        // passed in matches its position's type.
        return 2;

    }

    @Override
    public int getItemViewType(int position) {
        return position>=data.size()?1:0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if(getItemViewType(position)==0) {
            H holder = createViewHolder(position, convertView, parent);
            T data = getItem(position);
            // The row item is stored on the holder before convert binds it.
            holder.setTag(data);
            convert(holder, data);
            return holder.getConvertView();
        }else{
            return  createLoadingView(convertView, parent);
        }
    }

    private View createLoadingView(View convertView, ViewGroup parent) {
        // A recycled spinner view is returned unchanged.
        if (null == convertView) {
            FrameLayout frameLayout=new FrameLayout(context);
            frameLayout.setForegroundGravity(Gravity.CENTER);

            ProgressBar progressBar=new ProgressBar(context);
            frameLayout.addView(progressBar, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            convertView = frameLayout;
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return position<data.size();
    }
    public void addAll(List<T> moreData) {
        // A null list throws NullPointerException; each change calls notifyDataSetChanged so the
        // list redraws.
        data.addAll(moreData);
        notifyDataSetChanged();
    }

    public void remove(T toRemove) {
        data.remove(toRemove);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * create viewHolder
     */
    protected abstract H createViewHolder(int position, View convertView, ViewGroup parent);
    /**
     * convert view,bind viewholder to data
     */
    protected abstract void convert(H viewHolder, T data);
}
