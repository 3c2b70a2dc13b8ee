/*
 * Binds each comment map to the comment row layout. The comment text is shown plain, or it is
 * prefixed with a reply marker and the coloured target nickname when toNickname is set. Tapping
 * the avatar opens MomentsForSbActivity for the commenter, marked as the signed-in user's own
 * posts when the ids match.
 */
package com.norretra.work91_guangzhou.moments.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.databinding.ItemCommentBinding;
import com.norretra.work91_guangzhou.moments.MomentsForSbActivity;
import com.feichang.base.adapter.BaseBindingAdapter;
import com.feichang.base.tools.SpUtil;
import com.feichang.base.tools.TextStyleUtils;

import java.util.Map;

public class CommentAdapter extends BaseBindingAdapter<Map, ItemCommentBinding> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_comment;
    }

    @Override
    protected void onBindItem(ItemCommentBinding binding, Map item) {
        binding.setMap(item);

        binding.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read on each tap, so the value stored at that moment is used.
                String MyUserId = new SpUtil(context, "sputil").getStringValue(Const.USERID);

                boolean isShow = false;
                // An empty stored id never matches, so without a stored id the other-user view is
                // always opened.
                if (!TextUtils.isEmpty(MyUserId) && TextUtils.equals((CharSequence) item.get("userId"), MyUserId)) {
                    isShow = true;
                }
                context.startActivity(new Intent(context, MomentsForSbActivity.class)
                        .putExtra("requestPathType", "others")
                        .putExtra("blogUserId", (String) item.get("userId"))
                        .putExtra("isShowMsg", isShow)
                        .putExtra("title", isShow ? "我的帖子" : ""));
            }
        });
        // With no target nickname this is a top-level comment, shown as plain content.
        if (TextUtils.isEmpty((CharSequence) item.get("toNickname"))) {
            binding.content.setText((String) item.get("content"));
        } else {
            // Builds the reply marker, then the nickname, then "：" and the content, and sets the
            // colour right after the nickname is appended.
            TextStyleUtils.getBuilder("").append("回复").append((CharSequence) item.get("toNickname"))
                    .setForegroundColor(Color.parseColor("#EA6929")).append("：" + item.get("content"))
                    .into(binding.content);
        }
        // Applies the map binding now instead of on the next frame, so a recycled row does not
        // briefly show the previous comment.
        binding.executePendingBindings();
    }
}
