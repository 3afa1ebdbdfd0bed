/*
 * Read-only holder of one model string, which is null when the entry lacks it.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;

/**
 * A phone model in a firmware release's upgrade list (AndroidUpgradeListBean.modelList).
 */
public class ModelInfo implements Serializable {
    private String model;

    public String getModel() {
        return model;
    }
}
