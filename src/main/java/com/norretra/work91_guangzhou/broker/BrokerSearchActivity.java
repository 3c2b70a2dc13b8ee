/*
 * Search screen whose text is passed to an embedded BrokerListFragment when the title bar's
 * right-hand action is tapped or the keyboard's search key is pressed. onCreate wires the title
 * bar, the clear icon, a text watcher and an editor action. It then adds the fragment, or reuses
 * an existing one, and finally focuses the field and raises the soft keyboard. Empty input shows a
 * toast instead of searching, and the clear icon is visible only while the field holds text.
 */
package com.norretra.work91_guangzhou.broker;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.broker.fragment.BrokerListFragment;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.KeyboardUtils;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.noober.background.BackgroundLibrary;

public class BrokerSearchActivity extends BaseActivity {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title_bar;
    @BindView(R.id.edt_condition)
    EditText edt_condition;
    @BindView(R.id.img_clear)
    ImageView img_clear;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private BrokerListFragment fragment;
    private InputMethodManager inputMethodManager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate and setContentView, so it is in place before the layout
        // is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broke_search);
        ImmersionBar.setTitleBar(activity, rl_title_bar);

        new TitleBar(this) {
            @Override
            public void backDoing() {
                // The default back handling runs first, and then the keyboard is hidden.
                super.backDoing();
                KeyboardUtils.hideSoftInput(activity);
            }
        }.back().showRight("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TextUtils.isEmpty is true only for null or zero length, so text made only of
                // spaces is still passed to the fragment.
                if (TextUtils.isEmpty(edt_condition.getText().toString())) {
                    ToastUtils.showToast(activity, "请输入搜索内容");
                } else {
                    // A click is handled only after onCreate returns, and by then addFragment has
                    // set this field.
                    fragment.search(edt_condition.getText().toString());
                }

            }
        });

        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_condition.setText("");
            }
        });

        edt_condition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // The clear icon follows the text on every change, including the change made by
                // the clear icon itself, which hides it again.
                if (TextUtils.isEmpty(s.toString())) {
                    img_clear.setVisibility(View.GONE);
                } else {
                    img_clear.setVisibility(View.VISIBLE);

                }

            }
        });

        edt_condition.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The search key goes through tv_right's click handler rather than calling the
                // fragment directly.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    tv_right.performClick();
                    KeyboardUtils.hideSoftInput(activity);
                }

                // Returning true consumes every editor action, not only search, so the editor's
                // default handling never runs for any of them.
                return true;
            }


        });


        addFragment();
        setSoftKeyboard();
    }


    /**
     * 弹出软键盘
     */
    private void setSoftKeyboard() {
        edt_condition.setFocusable(true);
        edt_condition.setFocusableInTouchMode(true);
        edt_condition.requestFocus();
        // The listener tries again on each global layout until showSoftInput returns true, then
        // removes itself so later layouts do not reopen the keyboard.
        edt_condition.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != inputMethodManager && inputMethodManager.showSoftInput(edt_condition, 0))
                    edt_condition.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void addFragment() {
        // Adds the fragment only once per activity instance, and takes the restored one after a
        // recreate. The field is set at once, even though commit runs later, so search has a target.
        fragment = (BrokerListFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragment = new BrokerListFragment();
            transaction.add(R.id.content, fragment);
            transaction.commit();
        }
    }


}
