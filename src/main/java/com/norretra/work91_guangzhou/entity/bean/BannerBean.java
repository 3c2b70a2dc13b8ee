package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * One banner of the home tab: its picture and the page a tap opens.
 */
public class BannerBean extends BaseBean<List<BannerBean>> {
    private String title, imgUrl, jumpUrl;

    public String getTitle() { return title; }
    public String getImgUrl() { return imgUrl; }
    public String getJumpUrl() { return jumpUrl; }
}
