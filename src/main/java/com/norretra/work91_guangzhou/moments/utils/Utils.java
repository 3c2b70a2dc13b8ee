/*
 * Static helpers for a moments feed: size checks on photo lists that treat null as empty,
 * list-to-String-array conversion, parsing of like and comment count strings with fallbacks on bad
 * input, and a bounds-checked thumbnail lookup. None of the methods keep state, so they can be
 * called in any order.
 */
package com.norretra.work91_guangzhou.moments.utils;

import com.norretra.work91_guangzhou.moments.bean.MomentBean;

import java.util.List;

public class Utils {
    /**
     * 是否为空或者大于1
     *
     * @param photos 图片
     * @return true：是否为空或者大于1
     */
    public static boolean isListEmptyOrGreatOne(List photos) {
        // Short-circuit order makes null safe; sizes 0 and 3 give true, size 1 gives false.
        return photos == null || photos.isEmpty() || photos.size() > 1;
    }

    /**
     * 是否为空或者等于1
     *
     * @param photos 图片
     * @return true：是否为空或者等于1
     */
    public static boolean isListEmptyOrOne(List photos) {
        return photos == null || photos.isEmpty() || photos.size() == 1;
    }

    /**
     * 大于1
     *
     * @param photos 图片
     * @return true：大于1
     */
    public static boolean isListSizeGreat1(List photos) {
        return photos != null && !photos.isEmpty() && photos.size() > 1;
    }

    /**
     * 大于2
     *
     * @param photos 图片
     * @return true：大于2
     */
    public static boolean isListSizeGreat2(List photos) {
        return photos != null && !photos.isEmpty() && photos.size() > 2;
    }

    /**
     * 大于3
     *
     * @param photos 图片
     * @return true：大于3
     */
    public static boolean isListSizeGreat3(List photos) {
        return photos != null && !photos.isEmpty() && photos.size() > 3;
    }

    /**
     * 列表转成数组
     *
     * @param list 数据
     * @return 数组
     */
    public static String[] toArray(List list) {
        // The array is sized to the list so toArray fills it in place; every element must be a
        // String, and a null list throws.
        String[] imgs = new String[list.size()];
        list.toArray(imgs);
        return imgs;
    }

    public static boolean isCommentEmpty(String cont) {
        try {
            // Any text that doesn't parse, null included, counts as empty, as do "0" and "-3"; "5"
            // does not.
            return Integer.parseInt(cont) <= 0;
        } catch (Exception e) {
            return true;
        }
    }

    public static int zanAdd(String zan) {
        try {
            // "7" gives 8; text that doesn't parse gives 1, as if there were no likes before this
            // one.
            int number = Integer.parseInt(zan);
            number++;
            return number;
        } catch (Exception e) {
            return 1;
        }
    }

    public static int zanReduce(String zan) {
        try {
            int number = Integer.parseInt(zan);
            // Only an exact 0 is held at 0: "0" gives 0, "5" gives 4, and text that doesn't parse
            // gives 0.
            if (number == 0) {
                return 0;
            }
            number--;
            return number;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getThumbnail(List<MomentBean.PhotoBean> photos, int location) {
        // An empty string comes back when the list is null or empty, or when location is not below
        // its size; a negative location passes the size check and makes get throw.
        String img = "";
        if (photos != null && !photos.isEmpty()) {
            if (photos.size() > location) {
                img = photos.get(location).getThumbnail();
            }
        }
        return img;
    }
}
