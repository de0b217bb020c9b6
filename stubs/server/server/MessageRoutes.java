package server;

/**
 * Stand-in for the app's back end: the paths of messages: message list, read and delete, news.
 * Only this part's helper edits this file.
 */
final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register() {
    }
}
