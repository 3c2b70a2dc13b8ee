/*
 * Shows EvaluateBean comments through data binding, with every view type using
 * item_comment_consultant. Each item becomes the layout's bean variable, and its score is set on
 * the rating bar directly.
 */
package com.norretra.work91_guangzhou.adapter;

import android.content.Context;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.databinding.ItemCommentConsultantBinding;
import com.norretra.work91_guangzhou.entity.bean.EvaluateBean;
import com.feichang.base.adapter.BaseBindingAdapter;

public class ConsultantCommentAdapter extends BaseBindingAdapter<EvaluateBean, ItemCommentConsultantBinding> {
    public ConsultantCommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(ItemCommentConsultantBinding binding, EvaluateBean item) {
        binding.ratingBar.setRating(item.getScore());
        binding.setBean(item);
        // Applies the bindings now instead of on the next frame, so the row is measured with its
        // real data before it is drawn.
        binding.executePendingBindings();
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_comment_consultant;
    }

}
