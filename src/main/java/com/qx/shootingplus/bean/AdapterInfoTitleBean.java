package com.qx.shootingplus.bean;

/**
 * The title row of the adapter page's list, shown as a TitleItem row.
 */
public class AdapterInfoTitleBean {
}
