package server;

/**
 * Stand-in for the app's back end: the paths of me (我的) and the rest: personal data, balance, collections, attentions, feedback, invite, settings, help.
 * Only this part's helper edits this file.
 */
final class OtherRoutes {
    private OtherRoutes() {
    }

    static void register() {
    }
}
