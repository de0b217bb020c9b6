package server;

/**
 * Stand-in for the app's back end: the paths of shop (百穗商城): goods, search, categories, details and comments, store home, collect goods, cart, points and gifts.
 * Only this part's helper edits this file.
 */
final class MallRoutes {
    private MallRoutes() {
    }

    static void register() {
    }
}
