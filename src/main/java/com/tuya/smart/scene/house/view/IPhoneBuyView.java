/*
 * Declares a single argument-free callback, showSuc().
 */
package com.tuya.smart.scene.house.view;

public interface IPhoneBuyView {
    void showSuc();
}
