/*
 * Posted on EventBus by DealNewSaleViewProvider, where a label's index minus one gives sortType.
 */
package com.quasanex.app.huov8.event;

/**
 * Asks the sale list for an order: 0 newest, 1 price high to low, 2 price low to high.
 */
public class SortEvent {
    public int sortType;

    public SortEvent(int sortType) {
        this.sortType = sortType;
    }
}
