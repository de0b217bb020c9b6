/*
 * An empty type: it declares no fields, methods or constructors.
 */
package com.Symevia.newteam.bean.registratbean;

public class AdvertisementBean {
}
