package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's back end: the paths of follow-up and pregnancy: follow-up list and form, pregnancy records, premarital check, proof and report, birth data.
 * A user's follow-up archives (seed followupArchives, by mobile number and type: 1 early pregnancy,
 * 2 pregnancy outcome) hold records (seed followupRecords); a saved record keeps its answers and
 * finish "1". Questionnaires sent to users (seed followupInfos) are read by id. Saved and read
 * changes live in State.followupSaved.
 */
final class FollowUpRoutes {
    private FollowUpRoutes() {
    }

    static void register() {
        // 建档信息 InfoBean: {"followupInfo": archive or null} for mobileNo and type.
        Route info = req -> {
            JsonObject answer = new JsonObject();
            for (JsonObject a : req.state.rows("followupArchives")) {
                if (State.str(a, "mobileNo").equals(req.param("mobileNo")) && State.str(a, "type").equals(req.param("type", "1"))) {
                    answer.add("followupInfo", a);
                }
            }
            return Reply.json(answer);
        };
        StandInServer.on("/SymeVia_service/preInterface/getFollowupInfo.json", info);
        StandInServer.on("/SymeVia_service/preInterface/getFollowupInfo", info);
        StandInServer.on("/app_service/preInterface/getFollowupInfo", info);

        // 随访记录列表: type 1 FollowUpListBean (EarlyPregnancyList), type 2 PregnancyBean (pregnancyList).
        StandInServer.on("/pre/appInterface/followupDetailList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : records(req.state)) {
                if (State.str(r, "code").equals(req.param("code")) && State.str(r, "type").equals(req.param("type"))) {
                    list.add(r);
                }
            }
            JsonObject result = new JsonObject();
            result.add("1".equals(req.param("type")) ? "EarlyPregnancyList" : "pregnancyList", list);
            return Reply.json(success(result));
        });

        // 随访记录详情: type 1 {"result": {"earlyPregnancy": record}}, type 2 {"result": {"pregnancy": record}}.
        Route detail = req -> {
            JsonObject record = record(req.state, req.param("id"));
            if (record == null) {
                return Reply.json(state("fail"));
            }
            JsonObject result = new JsonObject();
            result.add("1".equals(State.str(record, "type")) ? "earlyPregnancy" : "pregnancy", record);
            return Reply.json(success(result));
        };
        StandInServer.on("/pre/appInterface/followupDetail", detail);
        StandInServer.on("/PRESystem/appInterface/followupDetail", detail);

        // 保存早孕 / 妊娠结局: the record with the given id (or a new one under the code) takes the
        // answers and is finished. A code that no archive has fails.
        StandInServer.on("/pre/appInterface/saveEarlyPregnancy", req -> save(req, "1"));
        StandInServer.on("/PRESystem/appInterface/saveEarlyPregnancy", req -> save(req, "1"));
        StandInServer.on("/PRESystem/appInterface/saveUnEarlyPregnancy", req -> save(req, "1"));
        StandInServer.on("/pre/appInterface/savePregnancy", FollowUpRoutes::savePregnancy);
        StandInServer.on("/PRESystem/appInterface/savePregnancy", req -> save(req, "2"));

        // 随访问卷 (XML): <followupInfoList> of the questionnaire with the given id, none if unknown.
        StandInServer.on("/SymeVia_service/preInterface/selectFollowupInfoList", req -> {
            JsonObject q = info(req.state, req.param("id"));
            Xml xml = new Xml("result");
            if (q != null) {
                xml.open("followupInfoList");
                for (String f : new String[] {"id", "createTime", "docName", "doctorId", "host", "isRead", "mobileNo", "type", "code"}) {
                    xml.el(f, State.str(q, f));
                }
                xml.el("userId", req.param("userId", ""));
                xml.close();
            }
            return Reply.xml(xml);
        });
        // 问卷已读 (XML <pass>).
        StandInServer.on("/SymeVia_service/preInterface/updateFollowupInfoIsRead", req -> {
            JsonObject q = info(req.state, req.param("id"));
            if (q != null) {
                q = q.deepCopy();
                q.addProperty("isRead", "1");
                req.state.followupSaved.put(State.str(q, "id"), q);
            }
            return Reply.xml(new Xml("result").el("pass", q != null));
        });

        // 婚检/孕检结果图片 PremaritalBean: {"state", "result": [{"image"}]} for idcard and type.
        StandInServer.on("/SymeVia_service/preInterface/getResult", req -> {
            JsonArray images = new JsonArray();
            for (JsonObject r : req.state.rows("premaritalResults")) {
                if (State.str(r, "idcard").equals(req.param("idcard")) && State.str(r, "type").equals(req.param("type"))) {
                    JsonObject image = new JsonObject();
                    image.addProperty("image", State.str(r, "image"));
                    images.add(image);
                }
            }
            JsonObject answer = state(images.size() > 0 ? "success" : "fail");
            answer.add("result", images);
            return Reply.json(answer);
        });

        // 结果图片 (RvPremaritalAdapter loads /service/<image>): a plain placeholder PNG, one per stored path.
        StandInServer.onPrefix("/service/premarital/", req -> {
            for (JsonObject r : req.state.rows("premaritalResults")) {
                if (req.path.equals("/service/" + State.str(r, "image"))) {
                    java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(60, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
                    java.awt.Graphics g = image.getGraphics();
                    g.setColor(new java.awt.Color(0x5CB1E7));
                    g.fillRect(0, 0, 60, 80);
                    return Reply.png(image);
                }
            }
            return Reply.notFound();
        });

        // 出生医学证明数据: a JSON list of BirthItemBean for userPhone.
        Route birth = req -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : req.state.rows("birthData")) {
                if (State.str(r, "userPhone").equals(req.param("userPhone"))) {
                    list.add(r);
                }
            }
            return Reply.json(list);
        };
        StandInServer.on("/SymeVia_service/prenatalInterface/receivefeedback_user", birth);
        StandInServer.on("/app_service/prenatalInterface/receivefeedback_user", birth);
    }

    /** The seed's records with the saved ones over them, then the ones the app added. */
    private static List<JsonObject> records(State state) {
        List<JsonObject> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject r : state.rows("followupRecords")) {
            String id = State.str(r, "id");
            seen.add(id);
            out.add(state.followupSaved.containsKey(id) ? state.followupSaved.get(id) : r);
        }
        for (Map.Entry<String, JsonObject> e : state.followupSaved.entrySet()) {
            if (!seen.contains(e.getKey()) && e.getValue().has("finish")) {
                out.add(e.getValue());
            }
        }
        return out;
    }

    private static JsonObject record(State state, String id) {
        for (JsonObject r : records(state)) {
            if (State.str(r, "id").equals(id)) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject info(State state, String id) {
        if (state.followupSaved.containsKey(id) && !state.followupSaved.get(id).has("finish")) {
            return state.followupSaved.get(id);
        }
        return state.find("followupInfos", id);
    }

    private static Reply save(Req req, String type) {
        return Reply.json(state(saved(req, type) != null ? "success" : "fail"));
    }

    /** Saves the record that the request posts (a new one, or the one of its id and archive code); null when refused. */
    private static JsonObject saved(Req req, String type) {
        String code = req.param("code", "");
        boolean known = false;
        for (JsonObject a : req.state.rows("followupArchives")) {
            known |= State.str(a, "code").equals(code);
        }
        JsonObject old = record(req.state, req.param("id", ""));
        if (!known || (old != null && !code.equals(State.str(old, "code")))) {
            return null;
        }
        JsonObject r = old == null ? new JsonObject() : old.deepCopy();
        if (old == null) {
            r.addProperty("id", req.state.newId());
            r.addProperty("type", type);
            r.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        }
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            if (!p.getKey().equals("id") && !p.getKey().equals("type") && !p.getKey().equals("createDate")) {
                r.addProperty(p.getKey(), p.getValue());
            }
        }
        if (req.json != null) {
            for (Map.Entry<String, JsonElement> e : req.json.entrySet()) {
                if (!e.getValue().isJsonPrimitive() && !e.getValue().isJsonNull()) {
                    r.add(e.getKey(), e.getValue());
                }
            }
        }
        r.addProperty("finish", "1");
        req.state.followupSaved.put(State.str(r, "id"), r);
        return r;
    }

    /** The birth-defect child's answers of a pregnancy outcome, which its record keeps under defectChild. */
    private static final String[] DEFECT_CHILD = {"foetusNum", "diagnosisBase", "outcome", "diagnosisTime", "defect",
            "motherDisease", "motherDrug", "motherHarm", "level"};

    /**
     * 妊娠结局 (PregnancySaveActivity and the shorter paths of steps one and two): saved as save() does,
     * with the defect child's answers moved under defectChild, where the record's pages read them back.
     */
    private static Reply savePregnancy(Req req) {
        JsonObject r = saved(req, "2");
        if (r != null) {
            JsonObject child = r.has("defectChild") ? r.getAsJsonObject("defectChild") : new JsonObject();
            for (String k : DEFECT_CHILD) {
                if (r.has(k)) {
                    child.add(k, r.remove(k));
                }
            }
            if (child.size() > 0) {
                r.add("defectChild", child);
            }
        }
        return Reply.json(state(r != null ? "success" : "fail"));
    }

    private static JsonObject state(String state) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        return o;
    }

    private static JsonObject success(JsonObject result) {
        JsonObject o = state("success");
        o.add("result", result);
        return o;
    }
}
