/*
 * Declares an empty class with no fields, methods or interfaces of its own.
 */
package com.Symevia.activity.followup.pregnancy.bean;

public class PreBean {
}
