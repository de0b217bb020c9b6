package com.Symevia.activity.newteam.bean.homeact;

import java.util.List;

/**
 * A hospital list answer; its rows are TngouBean.
 */
public class HosBean {
    private List<TngouBean> tngou;

    /** The hospitals of a page of the list. */
    public List<TngouBean> getTngou() {
        return tngou;
    }

    /**
     * One hospital: x and y are its longitude and latitude, distance is filled in on the phone from
     * the user's place.
     */
    public static class TngouBean {
        private int id;
        private String name;
        private String img;
        private String level;
        private String address;
        private double x;
        private double y;
        private String distance;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getLevel() {
            return level;
        }

        public String getAddress() {
            return address;
        }

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
