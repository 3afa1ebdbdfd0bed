/*
 * Carries a list of ImeiInfo and a list of ModelInfo; both start null, and each setter keeps the
 * caller's list itself, not a copy.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;
import java.util.List;

public class AndroidUpgradeListBean implements Serializable {
    private List<ImeiInfo> imeiList;
    private List<ModelInfo> modelList;

    public List<ImeiInfo> getImeiList() {
        return imeiList;
    }

    public List<ModelInfo> getModelList() {
        return modelList;
    }

    public void setImeiList(List<ImeiInfo> imeiList) {
        this.imeiList = imeiList;
    }

    public void setModelList(List<ModelInfo> modelList) {
        this.modelList = modelList;
    }
}
