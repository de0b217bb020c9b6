/*
 * Holds one string property named sucess, whose sample value above is "1".
 */
package com.Symevia.activity.newteam.bean.postbarbean;

public class PostAttentionBean {

    /**
     * sucess : 1
     */

    private String sucess;

    public String getSucess() {
        return sucess;
    }

    public void setSucess(String sucess) {
        this.sucess = sucess;
    }
}
