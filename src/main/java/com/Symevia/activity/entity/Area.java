package com.Symevia.activity.entity;

/**
 * 城市下的地区(city.txt 中城市的 "a" 列表的一项)
 */
public class Area {
}
