package server;

/**
 * Stand-in for the app's back end: one path's handler. It computes its answer from the request and
 * {@link State}; register it with {@link StandInServer#on} from the part's routes class.
 */
public interface Route {
    Reply answer(Req req) throws Exception;
}
