// Stand-in for the company library com.feichang.base (not served by any registry): OnItemClickListener2, written from its callers.
package com.feichang.base.adapter;

/**
 * Told the position of the clicked row of a BaseBindingAdapter.
 */
public interface OnItemClickListener2 {
    void onClick(int position);
}
