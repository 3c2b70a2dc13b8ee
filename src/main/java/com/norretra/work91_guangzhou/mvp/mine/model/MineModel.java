/*
 * Declares the data source the presenter calls: a token and a member-info request.
 */
package com.norretra.work91_guangzhou.mvp.mine.model;

public interface MineModel {
     String getToken();

     void getInfo();
}
