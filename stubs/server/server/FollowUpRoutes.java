package server;

/**
 * Stand-in for the app's back end: the paths of follow-up and pregnancy: follow-up list and form, pregnancy records, premarital check, proof and report, birth data.
 * Only this part's helper edits this file.
 */
final class FollowUpRoutes {
    private FollowUpRoutes() {
    }

    static void register() {
    }
}
