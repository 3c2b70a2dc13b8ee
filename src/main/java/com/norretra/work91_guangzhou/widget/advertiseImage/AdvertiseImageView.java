/*
 * Starts hidden and becomes visible only after refresh gets a reply with at least one advert.
 * refresh sends a GET to path with attr2 as a parameter, without a progress dialog and tagged with
 * the context. The success callback keeps the first advert map, sets the view's visibility and
 * loads the map's imgUrl with a placeholder. The click listener reads that same map and opens
 * HiPanWebViewActivity with its title and jumpUrl, but only when jumpUrl is non-empty.
 */
package com.norretra.work91_guangzhou.widget.advertiseImage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.ui.webview.HiPanWebViewActivity;

import java.util.List;
import java.util.Map;

/**
 * An advert picture: refresh() asks the server (path) for the adverts in use at a place (attr2)
 * and shows the first one's picture (imgUrl); a tap opens its page (jumpUrl). With no advert the
 * view hides.
 */
public class AdvertiseImageView extends ImageView {

    /**
     * path starts with a default endpoint and attr2 starts as null. setPath and setAttr2 must be
     * called before refresh to affect the request.
     */
    private String attr2, path = "api/admin/sAdvert/getUseAdvert";
    private Map<String, String> advert;

    public AdvertiseImageView(Context context) {
        this(context, null);
    }

    public AdvertiseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Adjusting view bounds lets the height follow the picture's aspect ratio.
        setAdjustViewBounds(true);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advert != null && !TextUtils.isEmpty(advert.get("jumpUrl")))
                    getContext().startActivity(new Intent(getContext(), HiPanWebViewActivity.class)
                            .putExtra("title", advert.get("title")).putExtra("url", advert.get("jumpUrl")));
            }
        });
    }

    public void setAttr2(String attr2) {
        this.attr2 = attr2;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void refresh() {
        new HttpBuilder(getContext(), path).params("attr2", attr2).isShowDialog(false).tag(getContext()).callback(new ResultCallBack() {
            @Override
            public <T extends BaseBean> void Success(String url, T bean) {
                List<Map<String, String>> adverts = ((Adverts) bean).getData();
                // A null or empty list clears the stored advert, so a later reply with no adverts
                // also stops the click from opening anything.
                advert = adverts == null || adverts.isEmpty() ? null : adverts.get(0);
                setVisibility(advert == null ? GONE : VISIBLE);
                if (advert != null)
                    GlideUtil.getInstance().loadImage(getContext(), AdvertiseImageView.this, advert.get("imgUrl"), false, R.mipmap.defaults_big);
            }

            @Override
            public void Error(Object... args) {
                // On error the view is hidden, but a previously stored advert map is kept.
                setVisibility(GONE);
            }
        }).request(HttpBuilder.Method.GET, Adverts.class);
    }

    /** The reply: adverts as maps. */
    public static class Adverts extends BaseBean<List<Map<String, String>>> {
    }
}
