package server;

import com.google.gson.JsonObject;

/**
 * Stand-in for the app's back end: the paths of messages: message list, read and delete, news.
 */
final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register() {
        // MypopupWindow.selectSubject: XML, one <subjectList> (code, name) per department of the
        // illnesses of that name; the code is the department's subject code, as doctors are searched by.
        StandInServer.on("/SymeVia_service/app/baseInfo/selectSubjectByIllnessName", req -> {
            Xml xml = new Xml("result");
            for (JsonObject illness : req.state.rows("illnesses")) {
                String deptId = State.str(illness, "departmentId");
                JsonObject dept = req.state.find("departments", deptId);
                if (dept != null && State.str(illness, "name").equals(req.param("illnessName"))) {
                    String code = State.str(req.state.seed.getAsJsonObject("departmentSubjects"), deptId);
                    xml.open("subjectList").el("code", code).el("name", State.str(dept, "name")).close();
                }
            }
            return Reply.xml(xml);
        });
    }
}
