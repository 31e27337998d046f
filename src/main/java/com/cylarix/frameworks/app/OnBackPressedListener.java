/*
 * Single-method interface for objects that take part in back-key handling.
 */
package com.cylarix.frameworks.app;

public interface OnBackPressedListener {
    /**
     * 处理back键按下事件
     *
     * @return 是否消费了此次点击事件
     */
    boolean onBackPressed();
}
