/*
 * Holds a game id and a resolution, both as strings, inside ParamsBean, plus an outer int type;
 * the outer class implements Serializable with a fixed version id.
 */
package com.qx.shootingplus.bean.entities;

import java.io.Serializable;

public class GetGamePresetEntity implements Serializable{
    /**
     * A fixed serialVersionUID stops Java serialization from deriving a new id whenever fields
     * change, so adding a field does not by itself make earlier serialized forms mismatch.
     */
    private static final long serialVersionUID = 2955932723037919650L;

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

        private String gameId;
        private String resolution;

        public String getGameId() {
            return gameId;
        }

        public String getResolution() {
            return resolution;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }
    }
}
