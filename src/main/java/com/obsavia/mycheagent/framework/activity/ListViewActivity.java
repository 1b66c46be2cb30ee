/*
 * Base for paged list activities: subclasses supply a layout, an adapter and loadPage, and pass
 * each loaded page to appendData. Pull-to-refresh resets pageIndex to 0 and loads page 0, stopping
 * at the bottom of the list starts load-more, and load-more asks for pageIndex; appendData clears
 * the rows on page 0 and advances pageIndex only for non-empty pages.
 */
package com.obsavia.mycheagent.framework.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.adapter.SingleTypeAdapter;
import com.obsavia.mycheagent.util.ToastUtils;

import java.util.List;

public abstract class ListViewActivity<T> extends BaseActivity {
    /**
     * listview分页依据参数
     */
    int                             pageIndex;
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    /*pull to refresh */
    @BindView(R.id.swipe_target) protected ListView mListview;
    /**
     * The list data.
     */
    private SingleTypeAdapter       adapter;

    /**
     * 子类加载分页数据的方法
     */
    protected abstract void loadPage(int currentPageIndex);

    /**
     * 如果存在自己定制的布局处理
     *
     * @return 自定义布局id,-1表示使用默认布局
     */
    protected abstract int getCustomLayoutId();

    @Override
    protected int getLayoutId() {
        // -1 selects the shared R.layout.listview; any other value is used as the layout id.
        return -1 == getCustomLayoutId() ? R.layout.listview : getCustomLayoutId();
    }

    /**
     * 创建Adapter之前的初始化
     */
    protected abstract void initBeforeAdapter();

    @Override
    public void initView() {
        // initBeforeAdapter runs first so whatever createAdapter needs is ready.
        initBeforeAdapter();
        adapter = createAdapter();
        mListview.setAdapter(adapter);
        // 设置滚动监听,用于刷新最后一条
        mListview.setOnScrollListener(new ScrollListener(this));
        swipeToLoadLayout.setOnRefreshListener(new RefreshListener(this));
        swipeToLoadLayout.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    @Override
    protected void initData() {
        // Posted so the refresh indicator is switched on from the message queue after onCreate
        // returns.
        swipeToLoadLayout.post(new ListViewRefreshTask(this));
    }

    public void appendData(List<T> result) {
        // An empty refresh still clears the old rows before it returns. A null result throws here.
        if (result.size() == 0) {
            if (pageIndex == 0) {
                adapter.clear();
            }
            ToastUtils.show("没有更多数据了");
            return;
        }
        // Example: after a refresh sets pageIndex to 0 and 10 rows arrive, the list is cleared,
        // pageIndex becomes 1 and the next load-more asks for page 1; an empty later page leaves
        // rows and pageIndex unchanged, so the next load-more asks for that page again.
        if (pageIndex == 0) {
            //如果是下拉刷新的话,就应该先清空列表
            adapter.clear();
        }
        if (result != null && result.size() == 0) {
            //没有更多数据了
            ToastUtils.show("没有更多数据了。。。");
        }
        if (result != null && result.size() != 0) {
            pageIndex += 1;
        }
        adapter.addAll(result);
    }

    public abstract SingleTypeAdapter<T> createAdapter();

    @Override
    public void onPause() {
        super.onPause();
        resetLoadingState();
    }

    /**
     * 重置加载状态,例如当装载时间比较长的时候,主动停止刷新
     */
    public void resetLoadingState() {
        if (swipeToLoadLayout != null) {
            //停止下拉刷新
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            //停止上拉加载
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

}
