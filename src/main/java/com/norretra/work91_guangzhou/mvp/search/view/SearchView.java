/*
 * Lets the search presenter hand job rows to the view, either replacing the list or appending to
 * it.
 */
package com.norretra.work91_guangzhou.mvp.search.view;

import com.norretra.work91_guangzhou.entity.bean.WorkBean;

import java.util.List;

public interface SearchView {

  /**
   * 替换搜索结果
   */
  void replaceSearchList(List<WorkBean.RowsBean> rowsBeanList);

  /**
   * 加载搜索结果
   */
  void addSearchList(List<WorkBean.RowsBean> rowsBeanList);

}
