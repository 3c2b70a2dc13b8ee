package com.norretra.work91_guangzhou.event;

/**
 * 有无未读消息
 */

public class MsgHintEvent {
    /**
     * Receivers read this public field directly. True means unread messages exist, per the class
     * note.
     */
    public boolean isHasUnreadMsg;

    public MsgHintEvent(boolean isHasUnreadMsg) {
        this.isHasUnreadMsg = isHasUnreadMsg;
    }
}
