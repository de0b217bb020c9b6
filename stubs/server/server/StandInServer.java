package server;
public class StandInServer { public static void start() {} }
