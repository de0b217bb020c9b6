package server;

/**
 * Stand-in for the app's back end: the paths of shop orders: addresses, confirm order, pay (answers unpaid), order list and details, evaluate goods.
 * Only this part's helper edits this file.
 */
final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register() {
    }
}
