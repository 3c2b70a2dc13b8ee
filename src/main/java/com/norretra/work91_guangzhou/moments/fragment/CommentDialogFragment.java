package com.norretra.work91_guangzhou.moments.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.feichang.base.tools.ToastUtils;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.moments.interfaces.DialogFragmentDataCallback;

/**
 * The comment box at the bottom of a post: a comment on the post, or with the arguments
 * "commentId" and "nickname" a reply to that comment. The parent fragment keeps the draft and
 * sends it.
 */
public class CommentDialogFragment extends DialogFragment {

    private DialogFragmentDataCallback callback;
    private EditText editText;
    private String commentId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        callback = (DialogFragmentDataCallback) getParentFragment();
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        editText = view.findViewById(R.id.edit_comment);
        if (getArguments() != null) {
            commentId = getArguments().getString("commentId", "");
            editText.setHint("回复" + getArguments().getString("nickname", ""));
        }
        // The draft belongs to the comment (or the post) it was written for.
        if (TextUtils.equals(commentId, callback.getCommentId()))
            editText.setText(callback.getCommentText());
        view.findViewById(R.id.btn_send).setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(getContext(), "请输入评论内容");
                return;
            }
            if (TextUtils.isEmpty(commentId))
                callback.submitCommentToPost(content);
            else
                callback.submitCommentToSb(content, commentId);
            editText.setText("");
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /** Leaves the draft with the post's bottom bar. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        callback.setCommentId(commentId);
        callback.setCommentText(editText.getText().toString());
    }
}
