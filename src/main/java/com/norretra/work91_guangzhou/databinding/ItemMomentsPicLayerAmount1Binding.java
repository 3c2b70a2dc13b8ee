/*
 * Binds a one-picture moment row to a frame with two image views. The setters store a
 * MomentBean.RowsBean and a MomentsListCallback, mark bits in mDirtyFlags and request a rebind.
 * executeBindings later reads those bits to decide which bean fields to read and which views to
 * update. The bean is observed at local field 0, so a whole-object change notification marks it
 * dirty again. A tap on imgOne goes through a listener with id 1 into _internalCallbackOnClick,
 * which reads the bean and callback as they are at that moment.
 */
package com.norretra.work91_guangzhou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norretra.retrofit.BR;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.moments.bean.MomentBean;
import com.norretra.work91_guangzhou.moments.interfaces.MomentsListCallback;
import com.norretra.work91_guangzhou.moments.utils.Utils;

import java.util.List;

@SuppressWarnings("unchecked")
public class ItemMomentsPicLayerAmount1Binding extends ViewDataBinding implements OnClickListener.Listener {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView imgOne;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @Nullable
    private final View.OnClickListener mImgOneClickListener;
    @Nullable
    private MomentsListCallback mCallback;
    @Nullable
    private MomentBean.RowsBean mBean;
    /**
     * Bit 0x1 marks bean, 0x2 callback and 0x4 a full rebind; executeBindings adds branch bits
     * from 0x8 up only to its local copy. The start value of -1 reports pending bindings until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemMomentsPicLayerAmount1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings returns the layout's 3 tagged views indexed by binding number, and the casts
        // below rely on that order: 0 is the root frame, 1 is imgOne and 2 is the second image
        // view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgOne = (ImageView) bindings[1];
        this.imgOne.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mImgOneClickListener = new OnClickListener(this, 1);
        // Sets only bit 0x4, which satisfies both the 0x5 and 0x4 tests, so the first pass binds
        // whatever bean is set by then and also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than callback or bean returns false; a known id given an object of
        // the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((MomentsListCallback) variable);
        }
        else if (BR.bean == variableId) {
            setBean((MomentBean.RowsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable MomentsListCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No view update tests 0x2, because the callback is read only when a tap happens; the
            // bit still keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Nullable
    public MomentsListCallback getCallback() {
        return mCallback;
    }
    public void setBean(@Nullable MomentBean.RowsBean Bean) {
        // Moves observation of local field 0 to the new bean before it is stored, so later
        // notifications come from this bean.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public MomentBean.RowsBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((MomentBean.RowsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(MomentBean.RowsBean Bean, int fieldId) {
        // Only a whole-object change (BR._all) marks the bean dirty; notifications for single
        // properties return false and leave the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int attr1Equal1Visibility = 0;
        boolean beanListEmptyOrGreatOne = false;
        MomentBean.RowsBean bean = mBean;
        List<MomentBean.PhotoBean> beanAllResList = null;
        String beanThumbnail = null;
        String imgOneUrl = null;
        boolean attr1Equal1 = false;
        String beanAttr1 = null;

        // With a null bean both fields stay null; TextUtils.equals(null, "1") is false, so the
        // second image view becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                if (bean != null) {
                    // read bean.allResList
                    beanAllResList = bean.getAllResList();
                    // read bean.attr1
                    beanAttr1 = bean.getAttr1();
                }

                // read Utils.isListEmptyOrGreatOne(bean.getAllResList())
                beanListEmptyOrGreatOne = Utils.isListEmptyOrGreatOne(beanAllResList);
                // read TextUtils.equals(bean.getAttr1(), "1")
                attr1Equal1 = TextUtils.equals(beanAttr1, "1");
            if((dirtyFlags & 0x5L) != 0) {
                if(beanListEmptyOrGreatOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(attr1Equal1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // evaluate expression
            attr1Equal1Visibility = ((attr1Equal1) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: after setBean alone the flags are 0x1. If isListEmptyOrGreatOne returns false,
        // 0x8 is added, the thumbnail at index 0 is read here, and imgOneUrl becomes that value.
        // If it returns true, this read is skipped and the URL is the empty string.
        if ((dirtyFlags & 0x8L) != 0) {
                // read Utils.getThumbnail(bean.getAllResList(), 0)
                beanThumbnail = Utils.getThumbnail(beanAllResList, 0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // an empty list or one with more than a single item shows no thumbnail
            imgOneUrl = ((beanListEmptyOrGreatOne) ? ("") : (beanThumbnail));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when 0x4 is set, as after the constructor, so a bean change does not
            // reattach the listener.
            this.imgOne.setOnClickListener(mImgOneClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            GlideUtil.showSingleImg(this.imgOne, imgOneUrl);
            this.mboundView2.setVisibility(attr1Equal1Visibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MomentBean.RowsBean bean = mBean;
        // Copies into locals so that one tap sees a single bean and callback; nothing happens
        // while either is null, and position 0 is always reported.
        MomentsListCallback callback = mCallback;
        if (callback != null && bean != null) {
            callback.clickSingleImage(callbackArg_0, 0, bean.getAllResList(), bean);
        }
    }
    @NonNull
    public static ItemMomentsPicLayerAmount1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentsPicLayerAmount1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMomentsPicLayerAmount1Binding>inflate(inflater, R.layout.item_moments_pic_layer_amount1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMomentsPicLayerAmount1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentsPicLayerAmount1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_moments_pic_layer_amount1, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMomentsPicLayerAmount1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentsPicLayerAmount1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout tag exactly; any other view, or one with no
        // tag, throws instead of being bound.
        if (!"layout/item_moments_pic_layer_amount1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMomentsPicLayerAmount1Binding(bindingComponent, view);
    }
}
