/*
 * Lists the evaluations left for one consultant, by filling in the hooks of BaseRequestFragment.
 * It names the adapter, the request path, the response class and how rows are pulled out of a
 * response. The consultant comes from the "customerServiceBean" argument, and its user id is sent
 * as adviserId. Both the empty state and the error state post the same event to
 * MyCustomerServiceActivity.
 */
package com.norretra.work91_guangzhou.ui;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;

import com.norretra.retrofit.BaseBean;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.adapter.ConsultantCommentAdapter;
import com.norretra.work91_guangzhou.base.BaseRequestFragment;
import com.norretra.work91_guangzhou.entity.bean.CustomerServiceBean;
import com.norretra.work91_guangzhou.entity.bean.EvaluateList;
import com.feichang.base.adapter.BaseBindingAdapter;

import java.util.Collection;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FragmentConsultantCommentList extends BaseRequestFragment {


    private CustomerServiceBean customerServiceBean;

    @Override
    protected BaseBindingAdapter getAdapter() {
        return new ConsultantCommentAdapter(mContext);
    }

    @Override
    protected void initView() {
        super.initView();
        // Pull-to-refresh is switched off for this list.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initDefaultRequestParams() {
        super.initDefaultRequestParams();
        // The argument must be present. Its user id is added to the request parameters under
        // "adviserId".
        customerServiceBean = (CustomerServiceBean) getArguments().getSerializable("customerServiceBean");
        request_params.put("adviserId",customerServiceBean.getUserId());
    }

    @Override
    protected void setOnItemListener() {

    }

    @Override
    protected void OnItemClick(Map bean) {

    }

    @Override
    protected Class requestClass() {
        return EvaluateList.class;
    }

    @Override
    protected <T extends BaseBean> BaseBean getData(T baseBean) {
        // Unwraps the payload. The response is parsed as the class that requestClass returns, so
        // the cast holds.
        return (EvaluateList) baseBean.getData() ;
    }

    @Override
    protected boolean hasRows(BaseBean baseBean) {
        // Returns true only for an EvaluateList whose rows list exists and is non-empty. A bean of
        // any other type gives false.
        if(baseBean instanceof EvaluateList){
            return baseBean != null && ((EvaluateList) baseBean).getRows() != null && !((EvaluateList) baseBean).getRows().isEmpty();
        }
        return false;
    }

    @Override
    protected Collection getDataCollectionFromBean(BaseBean baseBean) {
        if(baseBean instanceof EvaluateList){
            // Rows of an EvaluateList go to the adapter. Any other bean falls back to the base
            // class.
            return ((EvaluateList) baseBean).getRows();
        }
        return super.getDataCollectionFromBean(baseBean);
    }

    @Override
    protected String getRequestPath() {
        return "/api/adviser/adviserEvaluate/selectEvaluateByPage";
    }


    @Override
    public void initDividerDrawable() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Vertical dividers use the gray drawable resource between list items.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.default_horizontal_gray_layer_dp7));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }



    public boolean isCanScroll() {
        // Returns false until a request has succeeded. After that it returns false when both the
        // state text and the state image are visible, and true otherwise. For example, a loaded
        // list with the placeholder hidden returns true.
        return !isRequestOk ? false : tv_state.getVisibility() == View.VISIBLE && img_state.getVisibility() == View.VISIBLE ? false : true;
    }

    @Override
    public void showNoDataState() {
        super.showNoDataState();
        // Posts the event with the value 2, the same value used in showErrorState.
        EventBus.getDefault().post(new MyCustomerServiceActivity.ChangeAppBarLayoutParams(2));
    }

    @Override
    public void showErrorState() {
        super.showErrorState();
        EventBus.getDefault().post(new MyCustomerServiceActivity.ChangeAppBarLayoutParams(2));
    }
}
