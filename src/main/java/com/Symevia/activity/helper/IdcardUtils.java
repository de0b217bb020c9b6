package com.Symevia.activity.helper;

public class IdcardUtils {
}
