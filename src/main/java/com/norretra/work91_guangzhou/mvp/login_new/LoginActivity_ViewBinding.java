/*
 * Connects LoginActivity's layout to its fields and tap handler. The constructor looks up fourteen
 * field views and six clickable views, sends each tap to onViewClicked with the tapped view, and
 * unbind undoes it all. Clickable views are also kept in this class's own fields for two reasons:
 * tv_left and tv_right have no field on the activity, and the other four are nulled on the
 * activity before their listeners are removed.
 */
package com.norretra.work91_guangzhou.mvp.login_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.widget.ClearEditText;
import com.norretra.work91_guangzhou.widget.EncryptionEditText;
import com.norretra.work91_guangzhou.widget.tab.TabLayout;

/**
 * Binds LoginActivity's fields and its six onViewClicked ids, and clears them again on unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which lets a second unbind detect it and throw.
   */
  private LoginActivity target;

  private View viewTvLeft;

  private View viewTvForgetpassword;

  private View viewBtSubmit;

  private View viewTvGetcode;

  private View viewBtSubmit2;

  private View viewTvRight;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw at once when the id is absent from the source, naming the field or
    // method in the quoted text.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    viewTvLeft = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // has finished handling the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlLogin = Utils.findRequiredViewAsType(source, R.id.tl_login, "field 'tlLogin'", TabLayout.class);
    target.rl_tab1 = Utils.findRequiredViewAsType(source, R.id.rl_tab1, "field 'rl_tab1'", RelativeLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EncryptionEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetpassword, "field 'tvForgetpassword' and method 'onViewClicked'");
    // One lookup serves both the field and the click: the view is found once, cast to the field's
    // type, and also kept for unbind.
    target.tvForgetpassword = Utils.castView(view, R.id.tv_forgetpassword, "field 'tvForgetpassword'", TextView.class);
    viewTvForgetpassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSavepassword = Utils.findRequiredViewAsType(source, R.id.cb_savepassword, "field 'cbSavepassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_tab2 = Utils.findRequiredViewAsType(source, R.id.rl_tab2, "field 'rl_tab2'", RelativeLayout.class);
    target.etAccount2 = Utils.findRequiredViewAsType(source, R.id.et_account2, "field 'etAccount2'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    viewTvGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit2, "field 'btSubmit2' and method 'onViewClicked'");
    target.btSubmit2 = Utils.castView(view, R.id.bt_submit2, "field 'btSubmit2'", Button.class);
    viewBtSubmit2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivWx and ivQq get fields only; no click is bound to them here.
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped first. The activity fields are nulled next, and then each stored view
    // loses its listener.
    this.target = null;

    target.tlLogin = null;
    target.rl_tab1 = null;
    target.etAccount = null;
    target.etPassword = null;
    target.tvForgetpassword = null;
    target.cbSavepassword = null;
    target.btSubmit = null;
    target.rl_tab2 = null;
    target.etAccount2 = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.btSubmit2 = null;
    target.ivWx = null;
    target.ivQq = null;

    // Listeners are removed through the stored views, since the activity fields were just nulled
    // and tv_left and tv_right never had one.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvForgetpassword.setOnClickListener(null);
    viewTvForgetpassword = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewTvGetcode.setOnClickListener(null);
    viewTvGetcode = null;
    viewBtSubmit2.setOnClickListener(null);
    viewBtSubmit2 = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
