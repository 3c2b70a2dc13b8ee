/*
 * Holds one page of posts from a BaseBean response, with each post as a RowsBean that is both
 * Serializable, so a list can pass it in an Intent, and an Observable data-binding source. Only
 * the setters for laud, isLaud, comment and forward notify bound views, through
 * notifyPropertyChanged; the other fields are read-only getters. PhotoBean carries one picture's
 * thumbnail and full url: the grid shows the first, the full-screen viewer the second.
 */
package com.norretra.work91_guangzhou.moments.bean;

import android.databinding.Observable;

import com.norretra.retrofit.BR;
import com.norretra.retrofit.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of posts; nickname is the name of the user whose posts they are.
 */
public class MomentBean extends BaseBean<MomentBean> {

    /**
     * Read as sent with the page; nothing here ties it to rows.size().
     */
    private int total;
    private String nickname;
    /**
     * May be null when nothing fills it, which is why MomentsListFragment.hasRows checks for null
     * before it checks for empty.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public String getNickname() {
        return nickname;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One post. The list rows and the detail watch its like and comment counts.
     */
    public static class RowsBean extends BaseBean<RowsBean> implements Observable, Serializable {
        /**
         * Every value, flags included, is kept as a string as received.
         */
        private String id, userId, nickname, photo, userType, createTime, content, isDel, attr1;
        /**
         * The counts are strings too, so bound views show them without converting.
         */
        private String laud, isLaud, comment, forward, resourcesCount;
        private List<String> resourcesList;
        private List<PhotoBean> allResList;
        /**
         * Transient fields are skipped by Java serialization, so a RowsBean put into an Intent
         * arrives with showAllContent false, shrinkHeight 0 and callbacks null.
         */
        private transient boolean showAllContent;
        private transient int shrinkHeight;
        /**
         * Transient keeps registered views out of the serialized form; after deserialization the
         * list is null and is created again by the next addOnPropertyChangedCallback.
         */
        private transient List<OnPropertyChangedCallback> callbacks;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getUserType() {
            return userType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getIsDel() {
            return isDel;
        }

        public String getAttr1() {
            return attr1;
        }

        public String getLaud() {
            return laud;
        }

        public void setLaud(String laud) {
            this.laud = laud;
            // The field is set before the notification, so a callback that calls getLaud already
            // sees the new value.
            notifyPropertyChanged(BR.laud);
        }

        public String getIsLaud() {
            return isLaud;
        }

        public void setIsLaud(String isLaud) {
            this.isLaud = isLaud;
            notifyPropertyChanged(BR.isLaud);
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
            notifyPropertyChanged(BR.comment);
        }

        public String getForward() {
            return forward;
        }

        public void setForward(String forward) {
            this.forward = forward;
            notifyPropertyChanged(BR.forward);
        }

        public String getResourcesCount() {
            return resourcesCount;
        }

        public List<String> getResourcesList() {
            return resourcesList;
        }

        public List<PhotoBean> getAllResList() {
            return allResList;
        }

        public boolean isShowAllContent() {
            return showAllContent;
        }

        public void setShowAllContent(boolean showAllContent) {
            // Unlike the count setters, this one notifies no callback.
            this.showAllContent = showAllContent;
        }

        public int getShrinkHeight() {
            return shrinkHeight;
        }

        public void setShrinkHeight(int shrinkHeight) {
            this.shrinkHeight = shrinkHeight;
        }

        @Override
        public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
            // Created lazily, so a post with no watcher holds no list.
            if (callbacks == null)
                callbacks = new ArrayList<>();
            callbacks.add(callback);
        }

        @Override
        public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
            // Removing before any add, or removing a callback that was never added, changes
            // nothing.
            if (callbacks != null)
                callbacks.remove(callback);
        }

        private void notifyPropertyChanged(int fieldId) {
            List<OnPropertyChangedCallback> now;
            synchronized (this) {
                // The copy is made under the lock and the callbacks run outside it, so a callback
                // may add or remove callbacks during onPropertyChanged without a
                // ConcurrentModificationException and without holding the lock while views update.
                now = callbacks == null ? null : new ArrayList<>(callbacks);
            }
            if (now != null)
                for (OnPropertyChangedCallback callback : now)
                    callback.onPropertyChanged(this, fieldId);
        }
    }

    /**
     * A picture (or a video's still and its url).
     */
    public static class PhotoBean implements Serializable {
        private String thumbnail, url;

        public String getThumbnail() {
            return thumbnail;
        }

        public String getUrl() {
            return url;
        }
    }
}
