package com.obsavia.mycheagent.framework.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 所有的Adapter必须创建类的基类
 */
public class ViewHolder {

    private final SparseArray<View> views;
    private View     convertView;
    private int      position;
    private final Context context;
    Object tag;

    protected ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        this.views = new SparseArray<>();
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // getHolder finds the holder again through this tag when a row is recycled.
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    static ViewHolder getHolder(Context context, View convertView, ViewGroup parent, int layoutId,
                                int position) {
        ViewHolder existingHolder;
        // A recycled view reuses its holder, and only the position is updated. The layout id is
        // not checked, so a recycled view must come from the same layout.
        if (convertView == null) {
            // 创建 item View
            return new ViewHolder(context, parent, layoutId, position);
        }
        // The cast fails if the view's tag was replaced with something that is not a ViewHolder.
        existingHolder = (ViewHolder) convertView.getTag();
        existingHolder.position = position;
        return existingHolder;
    }

    /**
     * Retrieve a view by its ID. If the view is not yet cached, it is
     * looked up in the ConvertView and cached.
     *
     * @param viewId The ID of the view to retrieve.
     * @param <T>    The type of the view to retrieve.
     * @return The view.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int viewId) {
        return findViewCached(viewId);
    }

    /**
     * Retrieve the overall holder's view.
     *
     * @return The convertView managed by the holder.
     */
    public View getConvertView() {
        return convertView;
    }

    /**
     * The position of the item in the {@link ListView} or {@link GridView}.
     *
     * @return The position of the item within the adapter's data set.
     */
    public int getPosition() {
        // -1 marks a holder made without a position. This class never sets -1 itself.
        if (position == -1) {
            throw new IllegalStateException(
                    "Use BaseAdapterHelper constructor "
                            + "with position if you need to retrieve the position.");
        }
        return position;
    }

    /**
     * Uses native findViewById(int) if the view is not yet created or retrieves
     * it from cache.
     *
     * @param viewId The ID of the view to retrieve.
     * @return The view.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewCached(int viewId) {
        View childView = views.get(viewId);
        if (childView == null) {
            childView = convertView.findViewById(viewId);
            // A null result is cached as well. SparseArray.get returns null for it, so the lookup
            // runs again next time.
            views.put(viewId, childView);
        }
        return (T) childView;
    }

    public void setTag(Object data) {
        // This is separate from the View tag, which holds the holder itself.
        this.tag = data;
    }
}
