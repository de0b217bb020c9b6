package server;

/**
 * Stand-in for the app's back end: the paths of doctors and consultation (互动专栏): find doctors, doctor and hospital details, follow, consultation orders and records, evaluation, self-check, forum, questions.
 * Only this part's helper edits this file.
 */
final class DoctorRoutes {
    private DoctorRoutes() {
    }

    static void register() {
    }
}
