/*
 * Callback interface with one method, doBack, for handling a back press.
 */
package com.mivedor.ttm.listener;

public interface OnBackPressedListener {

    public abstract void doBack();

}
