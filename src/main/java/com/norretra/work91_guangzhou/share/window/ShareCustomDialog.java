/*
 * Bottom-style share dialog that sends a ShareBean's title, text, link and image to WeChat, WeChat
 * Moments, QQ or QZone through ShareSDK, opens the SMS composer, or shows a QR code for the bean's
 * QR link. initView inflates the layout, wires every button to the single btnlistener, and hides
 * parts of the layout depending on the broker flag and the type string set by the constructor.
 * Each platform share sends its result to the internal listener, which shows a toast and then
 * forwards the callback to outListener when one was given. Sharing and SMS dismiss the dialog,
 * while the QR button swaps the share panel for the QR panel and leaves it open.
 */
package com.norretra.work91_guangzhou.share.window;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.norretra.share.bean.ShareBean;
import com.norretra.work91_guangzhou.R;
import com.feichang.base.tools.ToastUtils;
import com.google.zxing.WriterException;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.HashMap;

public class ShareCustomDialog extends Dialog {

    private Context mContext;
    private RelativeLayout root;
    private Window dialogWindow;
    private ShareBean shareBean;
    /**
     * When true, initView hides the SMS button and makes the blank placeholder invisible; it must
     * be set before initView runs.
     */
    private boolean isBroker = false;
    /**
     * Only the value "life" has an effect: initView then hides the bottom bar.
     */
    private String isLife = "";

    //布局控件
    private ImageView iv_qr;
    /**
     * Two panels of the same dialog: ll_share holds the share buttons, and ll_qr, shown by the QR
     * button, holds the generated code.
     */
    private LinearLayout ll_qr, ll_share;

    /**
     * This constructor and the protected one leave shareBean unset, so the share buttons read
     * their content from a null bean.
     */
    public ShareCustomDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
    }

    public ShareCustomDialog(@NonNull Context context, ShareBean shareBean) {
        super(context, R.style.my_dialog);
        this.mContext = context;
        this.shareBean = shareBean;
        initView();
    }

    /**
     * The given listener becomes outListener and receives each platform callback after the
     * dialog's own toast.
     */
    public ShareCustomDialog(@NonNull Context context, ShareBean shareBean, PlatformActionListener listener) {
        super(context, R.style.my_dialog);
        this.mContext = context;
        this.shareBean = shareBean;
        this.outListener = listener;
        initView();
    }

    /**
     * The string is stored as isLife before initView, so passing "life" hides the bottom bar.
     */
    public ShareCustomDialog(@NonNull Context context, ShareBean shareBean, String type) {
        super(context, R.style.my_dialog);
        this.mContext = context;
        this.shareBean = shareBean;
        this.outListener = outListener;
        this.isLife = type;
        initView();
    }

    /**
     * The flag is stored before initView, because initView reads it only once when the layout is
     * built.
     */
    public ShareCustomDialog(@NonNull Context context, ShareBean shareBean, boolean isBroker) {
        super(context, R.style.my_dialog);
        this.mContext = context;
        this.shareBean = shareBean;
        this.outListener = outListener;
        this.isBroker = isBroker;
        initView();
    }

    protected ShareCustomDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    /**
     * Field initializers run before any constructor body, so this listener and the platform
     * listener below already exist when the constructors call initView.
     */
    private View.OnClickListener btnlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_pop_bg:
                    dismiss();
                    break;
                case R.id.tv_duanxin:
                    // A "smsto:" URI with no recipient opens an SMS composer; the "sms_body" extra
                    // pre-fills the message text.
                    Uri uri = Uri.parse("smsto:");
                    Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                    it.putExtra("sms_body", shareBean.getSmsContent());
                    mContext.startActivity(it);
                    dismiss();
                    break;
                case R.id.tv_wechat:
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    Platform.ShareParams wechatParams = new Platform.ShareParams();
                    // Each platform gets a webpage share with the same title, text and images; the
                    // link goes through setUrl for WeChat, setTitleUrl for QQ, and both for QZone.
                    wechatParams.setShareType(Platform.SHARE_WEBPAGE);
                    wechatParams.setTitle(shareBean.getTitle());
                    wechatParams.setText(shareBean.getContent());
                    wechatParams.setUrl(shareBean.getUrl());
                    wechatParams.setImageUrl(shareBean.getPhotoUrl());
                    // Both the image URL and a Bitmap from the bean are passed, so the platform
                    // gets either form of the picture.
                    wechatParams.setImageData(shareBean.getBitmap());
                    // The listener field is read at click time, so a listener passed to
                    // setListener before the click is the one this platform calls.
                    wechat.setPlatformActionListener(listener);
                    wechat.share(wechatParams);

                    dismiss();
                    break;
                case R.id.tv_circle:
                    Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                    Platform.ShareParams momentsParams = new Platform.ShareParams();
                    momentsParams.setShareType(Platform.SHARE_WEBPAGE);
                    momentsParams.setTitle(shareBean.getTitle());
                    momentsParams.setText(shareBean.getContent());
                    momentsParams.setUrl(shareBean.getUrl());
                    momentsParams.setImageUrl(shareBean.getPhotoUrl());
                    momentsParams.setImageData(shareBean.getBitmap());
                    wechatMoments.setPlatformActionListener(listener);
                    wechatMoments.share(momentsParams);

                    dismiss();
                    break;
                case R.id.tv_qq:
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    Platform.ShareParams qqParams = new Platform.ShareParams();
                    qqParams.setShareType(Platform.SHARE_WEBPAGE);
                    qqParams.setTitle(shareBean.getTitle());
                    qqParams.setText(shareBean.getContent());
                    // QQ receives the link through setTitleUrl only.
                    qqParams.setTitleUrl(shareBean.getUrl());
                    qqParams.setImageUrl(shareBean.getPhotoUrl());
                    qqParams.setImageData(shareBean.getBitmap());
                    qq.setPlatformActionListener(listener);
                    qq.share(qqParams);

                    dismiss();
                    break;
                case R.id.tv_qq_space:
                    Platform qz = ShareSDK.getPlatform(QZone.NAME);
                    Platform.ShareParams qzoneParams = new Platform.ShareParams();
                    qzoneParams.setShareType(Platform.SHARE_WEBPAGE);
                    qzoneParams.setTitle(shareBean.getTitle());
                    qzoneParams.setText(shareBean.getContent());
                    qzoneParams.setUrl(shareBean.getUrl());
                    qzoneParams.setTitleUrl(shareBean.getUrl());
                    qzoneParams.setImageUrl(shareBean.getPhotoUrl());
                    qzoneParams.setImageData(shareBean.getBitmap());
                    qz.setPlatformActionListener(listener);
                    qz.share(qzoneParams);

                    dismiss();
                    break;
                case R.id.tv_qrcode:
                    try {
                        // The logo bitmap is decoded again on every QR click and passed to the QR
                        // generator together with the content.
                        Bitmap logo = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share_eq_logo);
                        // Encodes the bean's QR link into a 400 by 400 pixel bitmap with the logo
                        // added.
                        Bitmap qrCode = CodeCreator.createQRCode(shareBean.getQrUrl(), 400, 400, logo);
                        iv_qr.setImageBitmap(qrCode);
                        // The dialog is not dismissed here: it stays open with the QR panel shown
                        // and the share panel gone.
                        ll_qr.setVisibility(View.VISIBLE);
                        ll_share.setVisibility(View.GONE);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };

    /**
     * Returns whatever was last passed to setOnClickListener, or null; nothing in this class calls
     * it.
     */
    public DialogInterface.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Replaces the internal listener, so later shares no longer show toasts or forward results to
     * outListener.
     */
    public void setListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback first shows a short toast for success, failure or cancel, then passes the same
     * arguments to outListener when it is not null.
     */
    private PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showToast(mContext, "分享成功");
            if (outListener != null) {
                outListener.onComplete(platform, i, hashMap);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showToast(mContext, "分享失败");
            if (outListener != null) {
                outListener.onError(platform, i, throwable);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showToast(mContext, "分享取消");
            if (outListener != null) {
                outListener.onCancel(platform, i);
            }
        }
    };

    public void setOnClickListener(DialogInterface.OnClickListener
                                           onClickListener) {
        this.onClickListener = onClickListener;
    }

    private DialogInterface.OnClickListener onClickListener;
    private PlatformActionListener outListener;

    /**
     * Builds the whole dialog once, reading isBroker and isLife, so those values must already be
     * set when it is called.
     */
    public void initView() {
        // Inflating with a null parent leaves root without layout params until setContentView
        // attaches it.
        root = (RelativeLayout) LayoutInflater.from(mContext).inflate(
                R.layout.dialog_share, null);
        RelativeLayout rl_pop_bg = (RelativeLayout) root.findViewById(R.id.rl_pop_bg);
        TextView tv_wechat = (TextView) root.findViewById(R.id.tv_wechat);
        TextView tv_circle = (TextView) root.findViewById(R.id.tv_circle);
        TextView tv_qq = (TextView) root.findViewById(R.id.tv_qq);
        TextView tv_qq_space = (TextView) root.findViewById(R.id.tv_qq_space);
        TextView tv_duanxin = (TextView) root.findViewById(R.id.tv_duanxin);
        TextView tv_qrcode = (TextView) root.findViewById(R.id.tv_qrcode);
        TextView tv_blank = (TextView) root.findViewById(R.id.tv_blank);
        LinearLayout ll_bottom = (LinearLayout) root.findViewById(R.id.ll_bottom);

        iv_qr = (ImageView) root.findViewById(R.id.iv_qr);
        ll_qr = (LinearLayout) root.findViewById(R.id.ll_qr);
        ll_share = (LinearLayout) root.findViewById(R.id.ll_share);

        // The background and every share button share one listener, which tells them apart by view
        // id.
        rl_pop_bg.setOnClickListener(btnlistener);
        tv_wechat.setOnClickListener(btnlistener);
        tv_circle.setOnClickListener(btnlistener);
        tv_qq.setOnClickListener(btnlistener);
        tv_qq_space.setOnClickListener(btnlistener);
        tv_duanxin.setOnClickListener(btnlistener);
        tv_qrcode.setOnClickListener(btnlistener);

        // Broker mode removes the SMS entry but keeps the blank cell's space with INVISIBLE, so
        // the other buttons keep their positions.
        if (isBroker) {
            tv_duanxin.setVisibility(View.GONE);
            tv_blank.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.equals(isLife, "life")) {
            ll_bottom.setVisibility(View.GONE);
        }

        setContentView(root);
        // This runs after setContentView because only then does root have layout params; the width
        // is then set to the full screen width in pixels.
        ViewGroup.LayoutParams l_root = root.getLayoutParams();
        l_root.width = mContext.getResources().getDisplayMetrics().widthPixels;
        root.setLayoutParams(l_root);

        dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Touching outside the window cancels the dialog, while tapping the rl_pop_bg background
        // inside it dismisses it through btnlistener.
        this.setCanceledOnTouchOutside(true);
    }
}
