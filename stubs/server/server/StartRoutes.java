package server;

import com.google.gson.JsonObject;

/**
 * Stand-in for the app's back end: the paths that the start calls (Tabs' version check, and the
 * first tab RegistrationActivity's adverts and unread-message check).
 */
final class StartRoutes {
    private StartRoutes() {
    }

    static void register() {
        // Tabs.check: XML; <pass>true</pass> when the client's version is the newest, else false and
        // the newest version's <newestVersionInfo>.
        StandInServer.on("/SymeVia_service/app/manager/version/check", req -> {
            JsonObject newest = req.state.seed.getAsJsonObject("version");
            boolean pass = State.str(newest, "versionNo").equals(req.param("versionNo"));
            Xml xml = new Xml("result").el("pass", pass);
            if (!pass) {
                xml.open("newestVersionInfo");
                for (String field : new String[] {"id", "versionNo", "versionRemark", "versionType", "date", "url", "userType"}) {
                    xml.el(field, State.str(newest, field));
                }
                xml.close();
            }
            return Reply.xml(xml);
        });
        // RegistrationActivity.getReceiverGuanggao: a JSON list of AdvertisementBean.
        StandInServer.on("/E2306_service/app/getAllAdvertisement", req -> Reply.json(req.state.rows("adverts")));
        // RegistrationActivity.getNoreadvoice: ResultTypeBean, type 0 when the user has an unread message, else 1.
        StandInServer.on("/E2306_service/app/selectMessageIsRead", req -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("type", 1);
            for (JsonObject m : req.state.messages) {
                if (State.str(m, "userId").equals(req.param("userId")) && "0".equals(State.str(m, "isRead"))) {
                    answer.addProperty("type", 0);
                }
            }
            return Reply.json(answer);
        });
    }
}
