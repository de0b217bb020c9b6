package com.Symevia.activity.entity;

/**
 * 社区（RegionNameBean 的下级）
 */
public class CommunityNameBean {
}
