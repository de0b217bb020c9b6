package com.Symevia.activity.newteam.bean;

/**
 * Answer to liking a comment in the doctors' forum.
 */
public class PostZanBean {
}
