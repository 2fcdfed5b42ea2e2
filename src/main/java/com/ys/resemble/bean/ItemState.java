/*
 * Pairs a position with an ObservableBoolean selection flag; the flag is stored by reference, so
 * every holder of it sees the same changes.
 */
package com.ys.resemble.bean;

import androidx.databinding.ObservableBoolean;

public class ItemState {
    public int position;
    public ObservableBoolean selected;
    public ItemState(int position, ObservableBoolean selected) {
        this.position = position;
        this.selected = selected;
    }
}
