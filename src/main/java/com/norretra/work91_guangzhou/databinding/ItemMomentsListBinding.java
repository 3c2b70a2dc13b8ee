/*
 * Binds one moments list row: the row layout's views, two included picture-layer layouts and a
 * view stub are mapped into fields, then filled from a RowsBean, a MomentsListCallback and an
 * isDetail flag. Setters and observed bean properties set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under a lock and updates only the
 * views whose mask matches, then runs the nested bindings. Five click listeners go through
 * _internalCallbackOnClick by source id and call the callback with bean data. Instances come from
 * the static inflate and bind helpers, which need the layout's root tag.
 */
package com.norretra.work91_guangzhou.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.norretra.retrofit.BR;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.moments.utils.Utils;

/**
 * Also serves as the OnClickListener.Listener for its own five click listeners, which dispatch
 * back here with their source id.
 */
public class ItemMomentsListBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fifteen binding slots. The views inside slot 0 include the two picture-layer
        // layouts in slots 12 and 13, which become nested bindings rather than plain views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"item_moments_pic_layer_amount1", "item_moments_pic_layer_amount3"},
            new int[] {12, 13},
            new int[] {com.norretra.work91_guangzhou.R.layout.item_moments_pic_layer_amount1,
                com.norretra.work91_guangzhou.R.layout.item_moments_pic_layer_amount3});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id pic_stub3 is found by its id and placed in slot 14, where the
        // constructor wraps it in a ViewStubProxy.
        sViewsWithIds.put(com.norretra.work91_guangzhou.R.id.pic_stub3, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    /**
     * Nested binding for the single-picture layer. executeBindings passes it the bean and callback
     * and sets the visibility of its root.
     */
    @Nullable
    public final com.norretra.work91_guangzhou.databinding.ItemMomentsPicLayerAmount1Binding picStub1;
    /**
     * Nested binding for the multi-picture layer. It also receives isDetail, and its root
     * visibility depends on isDetail as well as the photo list.
     */
    @Nullable
    public final com.norretra.work91_guangzhou.databinding.ItemMomentsPicLayerAmount3Binding picStub2;
    /**
     * Wraps the slot-14 ViewStub. It has a binding only after the stub is inflated, which is why
     * executeBindings checks for null before running it.
     */
    @NonNull
    public final android.databinding.ViewStubProxy picStub3;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView showAllContent;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private com.norretra.work91_guangzhou.moments.interfaces.MomentsListCallback mCallback;
    /**
     * Read into locals by executeBindings and by the click handler. Null is accepted for each of
     * the three variables.
     */
    @Nullable
    private com.norretra.work91_guangzhou.moments.bean.MomentBean.RowsBean mBean;
    @Nullable
    private java.lang.Boolean mIsDetail;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener carries a source id from 1 to 5 and forwards clicks to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags, all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 3 passed to super is the number of observed local field ids (0 to 2) that onFieldChange
     * handles.
     */
    public ItemMomentsListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        // mapBindings fills the 15 slots from the tagged views, the includes and the id table
        // built in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.content = (android.widget.TextView) bindings[7];
        // Each view's tag was needed only to locate it during mapping. Clearing the tag leaves it
        // free for other use.
        this.content.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.picStub1 = (com.norretra.work91_guangzhou.databinding.ItemMomentsPicLayerAmount1Binding) bindings[12];
        // Links the nested binding to this one as its container.
        setContainedBinding(this.picStub1);
        this.picStub2 = (com.norretra.work91_guangzhou.databinding.ItemMomentsPicLayerAmount3Binding) bindings[13];
        setContainedBinding(this.picStub2);
        this.picStub3 = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[14]);
        this.picStub3.setContainingBinding(this);
        this.showAllContent = (android.widget.TextView) bindings[8];
        this.showAllContent.setTag(null);
        // Stores this binding on the root, so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Starts with a full pass, so every view gets a value before it is first shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        picStub1.invalidateAll();
        picStub2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (picStub1.hasPendingBindings()) {
            return true;
        }
        if (picStub2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((com.norretra.work91_guangzhou.moments.interfaces.MomentsListCallback) variable);
        }
        else if (BR.isDetail == variableId) {
            setIsDetail((java.lang.Boolean) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.norretra.work91_guangzhou.moments.bean.MomentBean.RowsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which only the 0x208 block tests, so a new callback only reaches the two
     * nested bindings. The click listeners read mCallback when a click happens, so they need no
     * rebind.
     */
    public void setCallback(@Nullable com.norretra.work91_guangzhou.moments.interfaces.MomentsListCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Nullable
    public com.norretra.work91_guangzhou.moments.interfaces.MomentsListCallback getCallback() {
        return mCallback;
    }
    /**
     * Bit 0x10 is part of masks 0x214 and 0x210. It controls picStub2's visibility and the
     * isDetail value handed to picStub2.
     */
    public void setIsDetail(@Nullable java.lang.Boolean IsDetail) {
        this.mIsDetail = IsDetail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isDetail);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsDetail() {
        return mIsDetail;
    }
    /**
     * updateRegistration(2, ...) runs first so that an observable bean reports property changes to
     * onFieldChange with local id 2, replacing any earlier bean's registration. Bit 0x4 is in
     * every bean-derived mask, so a new bean refreshes all bean-based views.
     */
    public void setBean(@Nullable com.norretra.work91_guangzhou.moments.bean.MomentBean.RowsBean Bean) {
        updateRegistration(2, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public com.norretra.work91_guangzhou.moments.bean.MomentBean.RowsBean getBean() {
        return mBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        picStub1.setLifecycleOwner(lifecycleOwner);
        picStub2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePicStub2((com.norretra.work91_guangzhou.databinding.ItemMomentsPicLayerAmount3Binding) object, fieldId);
            case 1 :
                return onChangePicStub1((com.norretra.work91_guangzhou.databinding.ItemMomentsPicLayerAmount1Binding) object, fieldId);
            case 2 :
                return onChangeBean((com.norretra.work91_guangzhou.moments.bean.MomentBean.RowsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePicStub2(com.norretra.work91_guangzhou.databinding.ItemMomentsPicLayerAmount3Binding PicStub2, int fieldId) {
        // Only a change of the whole object (BR._all) counts. It sets bit 0x1, and any
        // single-property change is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePicStub1(com.norretra.work91_guangzhou.databinding.ItemMomentsPicLayerAmount1Binding PicStub1, int fieldId) {
        // Same rule as onChangePicStub2, but it sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.norretra.work91_guangzhou.moments.bean.MomentBean.RowsBean Bean, int fieldId) {
        // Each bean property gets its own bit, so only the matching block reruns. forward (0x20)
        // updates mboundView9, laud (0x40) the like count text, isLaud (0x80) the like drawable,
        // and comment (0x100) mboundView11. BR._all sets 0x4 and refreshes everything bean-based.
        // Any other property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.forward) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.laud) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.isLaud) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.comment) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A setter called during the pass
        // therefore sets fresh bits and asks for another pass instead of being lost. Fields are
        // then read once into locals, so the whole pass works on one consistent set of values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norretra.work91_guangzhou.moments.interfaces.MomentsListCallback callback = mCallback;
        java.lang.Boolean isDetail = mIsDetail;
        com.norretra.work91_guangzhou.moments.bean.MomentBean.RowsBean bean = mBean;
        boolean boxingUnboxIsDetail = false;
        java.lang.String commentBeanComment = null;
        java.util.List<com.norretra.work91_guangzhou.moments.bean.MomentBean.PhotoBean> beanAllResList = null;
        boolean beanisShowAllContent = false;
        java.lang.String contentBeanContent = null;
        java.lang.String beanNickname = null;
        java.lang.String beanPhoto = null;
        java.lang.String beanUserType = null;
        java.lang.String beanCreateTime = null;
        java.lang.String beanIsDel = null;
        boolean allResListEmptyOrGreatOne = false;
        java.lang.String showAllContentText = null;
        boolean contentisEmpty = false;
        boolean userTypeEquals2 = false;
        boolean isDelEquals1 = false;
        int picStub1Visibility = 0;
        int contentVisibility = 0;
        int boundView3Visibility = 0;
        int boundView6Visibility = 0;
        java.lang.String beanLaud = null;
        java.lang.String beanForward = null;
        java.lang.String beanIsLaud = null;
        boolean isLaudEquals1 = false;
        android.graphics.drawable.Drawable laudDrawable = null;
        boolean allResListEmptyOrOne = false;
        int allResListVisibility = 0;
        int picStub2Visibility = 0;

        // Mask 0x214 is full pass (0x200), isDetail (0x10) and bean (0x4). safeUnbox turns a null
        // isDetail into false. The chosen branch is recorded in the local flags, and bit 0x100000
        // (not detail) later decides whether the photo list is read for picStub2.
        if ((dirtyFlags & 0x214L) != 0) {

                // read isDetail
                boxingUnboxIsDetail = android.databinding.ViewDataBinding.safeUnbox(isDetail);
            if((dirtyFlags & 0x214L) != 0) {
                if(boxingUnboxIsDetail) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // 0x3e4 covers the full pass, the bean and its four observed properties. Each inner block
        // narrows this to the bits for its own values.
        if ((dirtyFlags & 0x3e4L) != 0) {


            // 0x304 is the full pass, the bean or a comment change. A null bean leaves the comment
            // text null.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (bean != null) {
                        // read bean.comment
                        commentBeanComment = bean.getComment();
                    }
            }
            // With a null bean the locals keep their defaults: null strings and false flags. The
            // checks below then hide content, mboundView3 and mboundView6.
            if ((dirtyFlags & 0x204L) != 0) {

                if (bean != null) {
                    // read bean.allResList
                    beanAllResList = bean.getAllResList();
                    // read bean.showAllContent
                    beanisShowAllContent = bean.isShowAllContent();
                    // read bean.content
                    contentBeanContent = bean.getContent();
                    // read bean.nickname
                    beanNickname = bean.getNickname();
                    // read bean.photo
                    beanPhoto = bean.getPhoto();
                    // read bean.userType
                    beanUserType = bean.getUserType();
                    // read bean.createTime
                    beanCreateTime = bean.getCreateTime();
                    // read bean.isDel
                    beanIsDel = bean.getIsDel();
                }
                if((dirtyFlags & 0x204L) != 0) {
                    if(beanisShowAllContent) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read Utils.isListEmptyOrGreatOne(bean.allResList)
                allResListEmptyOrGreatOne = Utils.isListEmptyOrGreatOne(beanAllResList);
                // read bean.showAllContent ? collapse text : expand text
                showAllContentText = ((beanisShowAllContent) ? ("\u6536\u8d77\u5168\u6587") : ("\u67e5\u770b\u5168\u6587"));
                // read TextUtils.isEmpty(bean.content)
                contentisEmpty = android.text.TextUtils.isEmpty(contentBeanContent);
                // read TextUtils.equals(bean.userType, "2")
                userTypeEquals2 = android.text.TextUtils.equals(beanUserType, "2");
                // read TextUtils.equals("1", bean.isDel)
                isDelEquals1 = android.text.TextUtils.equals("1", beanIsDel);
                if((dirtyFlags & 0x204L) != 0) {
                    if(allResListEmptyOrGreatOne) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x204L) != 0) {
                    if(userTypeEquals2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x204L) != 0) {
                    if(isDelEquals1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read Utils.isListEmptyOrGreatOne(bean.allResList)?View.GONE:View.VISIBLE
                picStub1Visibility = ((allResListEmptyOrGreatOne)? (android.view.View.GONE):(android.view.View.VISIBLE));
                // read TextUtils.isEmpty(bean.content)?View.GONE:View.VISIBLE
                contentVisibility = ((contentisEmpty)? (android.view.View.GONE):(android.view.View.VISIBLE));
                // read TextUtils.equals(bean.userType, "2")?View.VISIBLE:View.GONE
                boundView3Visibility = ((userTypeEquals2)? (android.view.View.VISIBLE):(android.view.View.GONE));
                // read TextUtils.equals("1", bean.isDel)?View.VISIBLE:View.GONE
                boundView6Visibility = ((isDelEquals1)? (android.view.View.VISIBLE):(android.view.View.GONE));
                if((dirtyFlags & 0x204L) != 0) {
                    if(!contentisEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // 0x244 is the laud count bit combined with the full pass and bean bits. The same
            // pattern holds for 0x224 (forward) and 0x284 (isLaud).
            if ((dirtyFlags & 0x244L) != 0) {

                    if (bean != null) {
                        // read bean.laud
                        beanLaud = bean.getLaud();
                    }
            }
            if ((dirtyFlags & 0x224L) != 0) {

                    if (bean != null) {
                        // read bean.forward
                        beanForward = bean.getForward();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (bean != null) {
                        // read bean.isLaud
                        beanIsLaud = bean.getIsLaud();
                    }
                    // read TextUtils.equals(bean.isLaud, "1")
                    isLaudEquals1 = android.text.TextUtils.equals(beanIsLaud, "1");
                if((dirtyFlags & 0x284L) != 0) {
                    if(isLaudEquals1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read TextUtils.equals(bean.isLaud, "1")?circle_fabulous_on:circle_fabulous_off
                laudDrawable = ((isLaudEquals1) ? (getDrawableFromResource(mboundView10, R.drawable.circle_fabulous_on)) : (getDrawableFromResource(mboundView10, R.drawable.circle_fabulous_off)));
            }
        }
        // Reached only when isDetail is false or null in this pass. The list is read again here
        // because the bean block is skipped when only isDetail changed, which would leave
        // beanAllResList null.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (bean != null) {
                    // read bean.allResList
                    beanAllResList = bean.getAllResList();
                }
                // read Utils.isListEmptyOrOne(bean.allResList)
                allResListEmptyOrOne = Utils.isListEmptyOrOne(beanAllResList);
            if((dirtyFlags & 0x100000L) != 0) {
                if(allResListEmptyOrOne) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // read Utils.isListEmptyOrOne(bean.allResList)?View.GONE:View.VISIBLE
            allResListVisibility = ((allResListEmptyOrOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Worked cases: isDetail true gives GONE whatever the list holds. isDetail false gives
        // GONE when Utils.isListEmptyOrOne is true and VISIBLE when it is false. With isDetail
        // true, allResListVisibility is never computed and keeps 0, which the ternary does not
        // use.
        if ((dirtyFlags & 0x214L) != 0) {

                // read isDetail?View.GONE:Utils.isListEmptyOrOne(bean.allResList)?View.GONE:View.VISIBLE
                picStub2Visibility = ((boxingUnboxIsDetail) ? (android.view.View.GONE) : (allResListVisibility));
        }

        // These updates run on a full pass or a bean change. picStub1's root visibility is set
        // here, while picStub2's is set in the 0x214 block because it also depends on isDetail.
        if ((dirtyFlags & 0x204L) != 0) {

            this.content.setVisibility(contentVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, contentBeanContent);
            // The head image is loaded by GlideUtil.showRoundHeadImg from the bean's photo string.
            com.norretra.work91_guangzhou.glide.GlideUtil.showRoundHeadImg(this.mboundView2, beanPhoto);
            this.mboundView3.setVisibility(boundView3Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanCreateTime);
            this.mboundView6.setVisibility(boundView6Visibility);
            // Both nested bindings get the same bean. Their own views update when
            // executeBindingsOn runs at the end of this pass.
            this.picStub1.setBean(bean);
            this.picStub1.getRoot().setVisibility(picStub1Visibility);
            this.picStub2.setBean(bean);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.showAllContent, showAllContentText);
        }
        // Only a full pass attaches the listeners. They are final fields and read mBean and
        // mCallback at click time, so later bean or callback changes need no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {

            // Source ids by view: mboundView1 is 1, mboundView4 is 2, mboundView6 is 3,
            // showAllContent is 4, and mboundView10 is 5.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.showAllContent.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            // mboundView10 takes its text and its left drawable from separate bits. A laud change
            // (0x40) only resets the count, and an isLaud change (0x80) only swaps the drawable.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, beanLaud);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView10, laudDrawable);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, commentBeanComment);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, beanForward);
        }
        // 0x208 is the full pass or setCallback. Both nested bindings get the same callback.
        if ((dirtyFlags & 0x208L) != 0) {

            this.picStub1.setCallback(callback);
            this.picStub2.setCallback(callback);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            this.picStub2.getRoot().setVisibility(picStub2Visibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // isDetail goes to picStub2 boxed, so a null value is passed as null rather than
            // false.
            this.picStub2.setIsDetail(isDetail);
        }
        // The nested bindings run after this pass has pushed the new bean, callback and isDetail
        // into them, so they show the new values in this same pass.
        executeBindingsOn(picStub1);
        executeBindingsOn(picStub2);
        if(picStub3.getBinding() != null) {
            executeBindingsOn(picStub3.getBinding());
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bean
        com.norretra.work91_guangzhou.moments.bean.MomentBean.RowsBean bean = mBean;
        // callback
        com.norretra.work91_guangzhou.moments.interfaces.MomentsListCallback callback = mCallback;
        // bean != null
        boolean beanJavaLangObjectNull = false;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // Before this switch, mBean and mCallback were copied into locals, so a setter on another
        // thread cannot swap them between a null check and the call that follows.
        switch(sourceId) {
            // Id 1 (mboundView1) calls lookOtherPost with the bean's user id. Nothing happens if
            // the callback or the bean is null.
            case 1: {
                // bean != null
                beanJavaLangObjectNull = (bean) != (null);
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    if (beanJavaLangObjectNull) {
                        callback.lookOtherPost(callbackArg_0, bean.getUserId());
                    }
                }
                break;
            }
            // Id 2 (the nickname text mboundView4) does the same as id 1, so both views open the
            // same user's posts.
            case 2: {
                // bean != null
                beanJavaLangObjectNull = (bean) != (null);
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    if (beanJavaLangObjectNull) {
                        callback.lookOtherPost(callbackArg_0, bean.getUserId());
                    }
                }
                break;
            }
            // Id 3 is mboundView6, which is visible only when isDel is "1". It calls deleteMyPost
            // with the post id.
            case 3: {
                // bean != null
                beanJavaLangObjectNull = (bean) != (null);
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    if (beanJavaLangObjectNull) {
                        callback.deleteMyPost(callbackArg_0, bean.getId());
                    }
                }
                break;
            }
            // Id 4, the expand toggle, checks only the callback, so showAllContent can receive a
            // null bean.
            case 4: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.showAllContent(callbackArg_0, bean);
                }
                break;
            }
            // Id 5, the like text mboundView10, calls zan with both the bean and its id.
            case 5: {
                // bean != null
                beanJavaLangObjectNull = (bean) != (null);
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    if (beanJavaLangObjectNull) {
                        callback.zan(callbackArg_0, bean, bean.getId());
                    }
                }
                break;
            }
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    @NonNull
    public static ItemMomentsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates item_moments_list and creates the binding for it. root and
     * attachToRoot keep their LayoutInflater meaning.
     */
    @NonNull
    public static ItemMomentsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemMomentsListBinding>inflate(inflater, com.norretra.work91_guangzhou.R.layout.item_moments_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMomentsListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no parent layout params are applied. The result then goes
     * through bind, which checks the root tag.
     */
    @NonNull
    public static ItemMomentsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.norretra.work91_guangzhou.R.layout.item_moments_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMomentsListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentsListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_moments_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMomentsListBinding(bindingComponent, view);
    }
}
