/*
 * Hosts the subsidy list screen: it sets the layout, fits the title bar under the immersive status
 * bar, gives it a back button, and places an EntrySubsidySimpleFragment into the content
 * container.
 */
package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.mvp.entrysubsidy.EntrySubsidySimpleFragment;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.gyf.barlibrary.ImmersionBar;

public class EntrySubsidyListActivity extends BaseActivity {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrysubsidy_list);
        // Adjusts the title bar for the immersive status bar; rlTitleBar must already be bound
        // from the layout set above.
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        new TitleBar(activity).setTitle("入职补助").back();
        // R.id.content comes from the layout set above, so setContentView must run before this
        // transaction. A recreated screen keeps its restored fragment.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content, new EntrySubsidySimpleFragment());
            transaction.commit();
        }
    }
}
