package server;

import com.google.gson.JsonObject;

/**
 * Stand-in for the app's back end: the paths of messages: message list, read and delete, news.
 * Only this part's helper edits this file.
 */
final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register() {
        // MypopupWindow.selectSubject: XML, one <subjectList> (code, name) per department of the
        // illnesses of that name.
        StandInServer.on("/SymeVia_service/app/baseInfo/selectSubjectByIllnessName", req -> {
            Xml xml = new Xml("result");
            for (JsonObject illness : req.state.rows("illnesses")) {
                JsonObject dept = req.state.find("departments", State.str(illness, "departmentId"));
                if (dept != null && State.str(illness, "name").equals(req.param("illnessName"))) {
                    xml.open("subjectList").el("code", State.str(dept, "code")).el("name", State.str(dept, "name")).close();
                }
            }
            return Reply.xml(xml);
        });
    }
}
