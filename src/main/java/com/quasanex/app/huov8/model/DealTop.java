/*
 * An empty marker item whose row is DealTopViewProvider's fixed 交易 title.
 */
package com.quasanex.app.huov8.model;

public class DealTop {
}
