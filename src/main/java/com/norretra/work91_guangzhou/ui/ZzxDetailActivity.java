package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.databinding.ActivityZzxDetailBinding;
import com.norretra.work91_guangzhou.widget.TitleBar;

import java.util.Map;

/**
 * One weekly-pay record (the row map ZzxActivity passes as "map"): who, where, how much, and the
 * review result.
 */
public class ZzxDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityZzxDetailBinding binding = ActivityZzxDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new TitleBar(activity).setTitle("周周薪详情").back();
        binding.setMap((Map<String, String>) getIntent().getSerializableExtra("map"));
        binding.executePendingBindings();
    }
}
