package server;

/**
 * Stand-in for the app's back end: the paths of account: register, log in (password and SMS code), forgotten password, change password and phone, log out.
 * Only this part's helper edits this file.
 */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register() {
    }
}
