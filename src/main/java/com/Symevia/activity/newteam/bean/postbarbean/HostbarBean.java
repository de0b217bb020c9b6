/*
 * An empty type: it declares no fields, methods or constructors.
 */
package com.Symevia.activity.newteam.bean.postbarbean;

public class HostbarBean {
}
