/*
 * Wraps an int type together with a params holder that carries its own int type; the two values
 * live in different objects, so setting one never changes the other.
 */
package com.qx.shootingplus.bean.entities;

public class GetGameListEntity {

    private ParamsBean params;
    private int type;

    public ParamsBean getParams() {
        return params;
    }

    public int getType() {
        return type;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class ParamsBean {

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
