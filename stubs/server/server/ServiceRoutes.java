package server;

/**
 * Stand-in for the app's back end: the paths of services (服务): registration booking, my bookings, patients, reports, call-back orders, paid and warm services, rooms and beds, clinic booking.
 * Only this part's helper edits this file.
 */
final class ServiceRoutes {
    private ServiceRoutes() {
    }

    static void register() {
    }
}
