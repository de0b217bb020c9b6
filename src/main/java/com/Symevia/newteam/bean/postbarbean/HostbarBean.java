package com.Symevia.newteam.bean.postbarbean;

/**
 * Declares no fields or methods, so an instance carries no data.
 */
public class HostbarBean {
}
