/*
 * Keeps a full list of registration entries while showing at most three, and can rotate the shown
 * entries on a timer. startAutoScroll posts a message to a handler. Each message moves the next
 * entry from the full list to the top of the shown items, drops the bottom one, and schedules the
 * next message after three seconds, until stopAutoScroll removes it. The handler holds the adapter
 * only weakly.
 */
package com.norretra.work91_guangzhou.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.databinding.ItemRecommendRegisterBinding;
import com.norretra.work91_guangzhou.entity.bean.RecommentRegisterBean;
import com.feichang.base.adapter.BaseBindingAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RecommentRegisterAdapter extends BaseBindingAdapter<RecommentRegisterBean.ListBean,ItemRecommendRegisterBinding> {

    /**
     * The full source list for rotation, kept separate from the items the base adapter displays.
     */
    private List<RecommentRegisterBean.ListBean> listBeans = new ArrayList<>();

    public static final int SCROLL_WHAT = 0;
    public static final int DEFAULT_INTERVAL = 3000;

    private Handler handler;

    public RecommentRegisterAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(ItemRecommendRegisterBinding binding, RecommentRegisterBean.ListBean item) {
        binding.setBean(item);
        binding.executePendingBindings();
    }

    public void setListBeans(List<RecommentRegisterBean.ListBean> listBeans) {
        // Appends rather than replaces, so calling it twice repeats entries.
        this.listBeans.addAll(listBeans);
    }

    @Override
    public int getItemCount() {
        // Example: five items report a count of 3, and two items report 2.
        return super.getItemCount()<=3?super.getItemCount():3;
    }

    public boolean canAutoScroll(){
        return listBeans.size()>3;
    }

    /**
     * Example: with listBeans [A,B,C,D,E] and shown items [C,B,A], A is dropped and C is at index
     * 2, so D is inserted to give [D,C,B]. After E it wraps to A. A top item not found in
     * listBeans gives index -1, so the first entry is used.
     */
    private void scrollToNext(){
        getItems().remove(getItems().size()-1);
        int index = listBeans.indexOf(getItems().get(0)) ;
        index ++;
        if(index >= listBeans.size()){
            index = 0;
        }
        getItems().add(0,listBeans.get(index));
    }

    public void startAutoScroll(int interval){
        if (handler == null)
            handler = new MyHandler(this);
        sendScrollMessage(interval);
    }

    public void stopAutoScroll(){
        if (handler != null){
            handler.removeMessages(SCROLL_WHAT);
        }
    }

    private void sendScrollMessage(long delay){
        // Removing pending messages first keeps only one scroll message queued.
        handler.removeMessages(SCROLL_WHAT);
        handler.sendEmptyMessageDelayed(SCROLL_WHAT,delay);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_recommend_register;
    }

    private static class MyHandler extends Handler{
        private final WeakReference<RecommentRegisterAdapter> adapter;
        public MyHandler(RecommentRegisterAdapter adapter){
            this.adapter = new WeakReference<RecommentRegisterAdapter>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SCROLL_WHAT:
                    RecommentRegisterAdapter adapter = this.adapter.get();
                    if (adapter == null)return;
                    adapter.scrollToNext();
                    adapter.sendScrollMessage(DEFAULT_INTERVAL);
                    break;
            }
        }
    }
}
