package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the app's back end: the paths of the other version's screens that came into the
 * build: the post bar (forums, posts, replies, likes, collects, follows, reports, my posts and
 * replies), the news (categories, news and the health column, their pages, comments, likes and
 * collects), the older 互动 forum and the older screens' other paths. The seed's "forums",
 * "notes", "newsClassify", "news", "educateColumn", "interactions" and "contraceptives" are the
 * base; what the app adds is kept in State.tables.
 */
final class OtherRoutes {
    private static final String BBS = "/SymeVia_service/app/setup/";
    private static final String INFO = "/SymeVia_service/app/info/";

    private OtherRoutes() {
    }

    static void register() {
        registerInteraction();
        registerOlder();
        registerPictures();
        // ---- post bar ----
        // PostBarHomeActivity: the forums (TopicBean), by rank.
        StandInServer.on(BBS + "bbsForum/selectHotForum", req -> Reply.json(forums(req, false)));
        // PostListActivity: every forum, or those whose title holds forumTitle (PostBarListBean).
        StandInServer.on(BBS + "bbsForum/selectListForum", req -> Reply.json(page(req, forums(req, true))));
        StandInServer.on(BBS + "bbsForum/selectForumTitle", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject f : forums(req, true)) {
                if (State.str(f, "forumTitle").contains(req.param("forumTitle", ""))) {
                    found.add(f);
                }
            }
            return Reply.json(page(req, found));
        });
        // PostListAdapter / OnePostBarActivity: follow or unfollow a forum; {"sucess": "1"}.
        StandInServer.on(BBS + "bbsForum/addandDeleteAttention", req -> {
            toggle(req, "attentions", "forumId", req.param("forumId"));
            JsonObject out = new JsonObject();
            out.addProperty("sucess", "1");
            return Reply.json(out);
        });
        // OnePostBarActivity: one forum's header and a page of its posts, newest first (OnePostBaeBean).
        StandInServer.on(BBS + "bbsForum/selectStatus", req -> {
            JsonObject forum = null;
            for (JsonObject f : forums(req, true)) {
                if (State.str(f, "id").equals(req.param("forumId"))) {
                    forum = f;
                }
            }
            if (forum == null) {
                return Reply.json(new JsonObject());
            }
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject n : notes(req.state)) {
                if (State.str(n, "forumId").equals(req.param("forumId"))) {
                    posts.add(post(req, n));
                }
            }
            posts.sort(Comparator.comparing((JsonObject p) -> State.str(p, "noteTime")).reversed());
            forum.add("resultList1", array(page(req, posts)));
            return Reply.json(forum);
        });
        // PostBarHomeActivity: the hot posts, most read first (PostBean).
        StandInServer.on(BBS + "bbsNote/selectHotNoteByParms", req -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject n : notes(req.state)) {
                posts.add(post(req, n));
            }
            posts.sort(Comparator.comparing((JsonObject p) -> p.get("clickNum").getAsInt()).reversed());
            return Reply.json(page(req, posts));
        });
        // PostDetailsActivity2: the post's page (read once more), its replies and the user's
        // collect and like (PostH5Bean); the page itself is served below.
        StandInServer.on(BBS + "bbsNote/getBbsNoteHtml", req -> {
            JsonObject note = note(req.state, req.param("id"));
            if (note == null) {
                return Reply.json(new JsonObject());
            }
            note.addProperty("clickNum", note.get("clickNum").getAsInt() + 1);
            JsonObject out = new JsonObject();
            out.addProperty("result", "/app/setup/bbsNote/page?id=" + req.param("id"));
            out.addProperty("number", replies(req.state, req.param("id")).size());
            out.addProperty("collectStatus", has(req, "collects", "noteId", req.param("id")) ? 1 : 0);
            out.addProperty("likeStatus", has(req, "likes", "noteId", req.param("id")) ? 1 : 0);
            return Reply.json(out);
        });
        StandInServer.on(BBS + "bbsNote/page", req -> {
            JsonObject note = note(req.state, req.param("id"));
            return note == null ? Reply.notFound() : Reply.text(200, "text/html; charset=utf-8", html(note, "noteTitle", "noteContent"));
        });
        // ReleasePostActivity: a new post (multipart; the pictures image1..image9); HTTP 200.
        StandInServer.on(BBS + "bbsNote/insertBbsNote", req -> {
            JsonObject note = new JsonObject();
            note.addProperty("id", req.state.newId());
            for (String field : new String[] {"forumId", "userId", "noteTitle", "noteContent"}) {
                note.addProperty(field, req.param(field, ""));
            }
            note.addProperty("userName", userName(req.state, req.param("userId")));
            note.addProperty("userImage", "");
            note.addProperty("noteTime", now());
            note.addProperty("clickNum", 0);
            JsonArray images = new JsonArray();
            for (String name : req.files.keySet()) {
                images.add("/upload/note/" + note.get("id").getAsString() + "-" + name + ".png");
            }
            note.add("images", images);
            noteTable(req.state).add(note);
            return Reply.json(type("1"));
        });
        // PostManagementActivity: the user's posts (SelectFrombbsTopicBean), and deleting one.
        StandInServer.on(BBS + "bbsNote/listNoteByUserAndByPage", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : notes(req.state)) {
                if (State.str(n, "userId").equals(req.param("userId"))) {
                    mine.add(post(req, n));
                }
            }
            return Reply.json(page(req, mine));
        });
        StandInServer.on(BBS + "bbsNote/updateBNStatusById", req -> {
            JsonObject note = note(req.state, req.param("id"));
            boolean own = note != null && State.str(note, "userId").equals(req.param("userId"));
            if (own) {
                note.addProperty("deleted", true);
            }
            return Reply.json(type(own ? "1" : "0"));
        });
        // PostDetailsActivity2: reply to a post; {"type": "1"}.
        StandInServer.on(BBS + "bbsNoteReply/insertBbsNoteReply", req -> {
            if (note(req.state, req.param("noteId")) == null || req.param("replyContent", "").isEmpty()) {
                return Reply.json(type("0"));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("replyId", req.state.newId());
            reply.addProperty("noteId", req.param("noteId"));
            reply.addProperty("userId", req.param("userId", ""));
            reply.addProperty("replyContent", req.param("replyContent"));
            reply.addProperty("replyTime", now());
            table(req.state, "replies").add(reply);
            return Reply.json(type("1"));
        });
        // PostCommentActivity / PostDetailsActivity: a page of a post's replies (PostCommentBean).
        StandInServer.on(BBS + "bbsNoteReply/selectBNReplyByIdAndPage", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : replies(req.state, req.param("noteId"))) {
                JsonObject c = r.deepCopy();
                c.addProperty("name", userName(req.state, State.str(r, "userId")));
                c.addProperty("image", "");
                c.addProperty("likeNum", count(req.state, "likes", "replyId", State.str(r, "replyId")));
                c.addProperty("likeStatus", marked(req.state, "likes", "replyId", State.str(r, "replyId"), req.param("myselfId")) ? 1 : 0);
                out.add(c);
            }
            return Reply.json(page(req, out));
        });
        // PostManagementActivity: the user's replies with their posts (AskFromBbsBean), and deleting one.
        StandInServer.on(BBS + "bbsNoteReply/listReplyByUserAndByPage", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : table(req.state, "replies")) {
                JsonObject note = note(req.state, State.str(r, "noteId"));
                if (note != null && State.str(r, "userId").equals(req.param("userId"))) {
                    JsonObject a = post(req, note);
                    a.add("replyId", r.get("replyId"));
                    a.add("noteId", r.get("noteId"));
                    a.addProperty("name", userName(req.state, req.param("userId")));
                    a.add("replyTime", r.get("replyTime"));
                    a.add("replyContent", r.get("replyContent"));
                    mine.add(a);
                }
            }
            return Reply.json(page(req, mine));
        });
        StandInServer.on(BBS + "bbsNoteReply/updateBNRStatusById", req -> {
            boolean own = false;
            for (Iterator<JsonObject> it = table(req.state, "replies").iterator(); it.hasNext(); ) {
                JsonObject r = it.next();
                if (State.str(r, "replyId").equals(req.param("id")) && State.str(r, "userId").equals(req.param("userId"))) {
                    it.remove();
                    own = true;
                }
            }
            return Reply.json(type(own ? "1" : "0"));
        });
        // MyAskTieZiActivity: what others replied to the user's posts (AskTieZiDataBean).
        StandInServer.on("/SymeVia_service/app/message/bbs/getMessageBbsReplyList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : table(req.state, "replies")) {
                JsonObject note = note(req.state, State.str(r, "noteId"));
                if (note != null && State.str(note, "userId").equals(req.param("userId"))
                        && !State.str(r, "userId").equals(req.param("userId"))) {
                    JsonObject m = new JsonObject();
                    m.addProperty("userName", userName(req.state, State.str(r, "userId")));
                    m.addProperty("userImage", "");
                    m.add("messageTime", r.get("replyTime"));
                    m.add("bbsReplyContent", r.get("replyContent"));
                    m.add("noteTitle", note.get("noteTitle"));
                    out.add(m);
                }
            }
            return Reply.json(page(req, out));
        });
        // PostDetailsActivity2 / PostCommentAdapter: like or unlike a post (noteId) or a reply (replyId).
        StandInServer.on(BBS + "bbsNoteLike/updateBbsNoteLike", req -> {
            boolean reply = req.params.containsKey("replyId");
            boolean liked = toggle(req, "likes", reply ? "replyId" : "noteId", req.param(reply ? "replyId" : "noteId"));
            return Reply.json(status(liked ? "LikeSuccess" : "cancelLikeSuccess"));
        });
        // PostDetailsActivity2: collect or uncollect a post; MyCollectionsInteractActivity lists them.
        StandInServer.on(BBS + "bbsNoteCollect/updateBbsNoteCollect", req ->
                Reply.json(status(toggle(req, "collects", "noteId", req.param("noteId")) ? "collectSuccess" : "cancelCollectSuccess")));
        StandInServer.on(BBS + "bbsNoteCollect/getBNCollectByUserId", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : table(req.state, "collects")) {
                JsonObject note = note(req.state, State.str(c, "noteId"));
                if (note != null && State.str(c, "userId").equals(req.param("userId"))) {
                    JsonObject p = post(req, note);
                    p.addProperty("name", State.str(note, "userName"));
                    p.add("imager", note.get("userImage"));
                    out.add(p);
                }
            }
            return Reply.json(page(req, out));
        });
        // PostReportActiviy: report a post (noteId) or a reply (replyId); {"type": "1"}.
        StandInServer.on(BBS + "bbsNoteReport/insertBbsNoteReport", req -> {
            JsonObject report = new JsonObject();
            for (String field : new String[] {"noteId", "replyId", "reportUserid", "reportCause"}) {
                report.addProperty(field, req.param(field, ""));
            }
            table(req.state, "reports").add(report);
            return Reply.json(type("1"));
        });

        // ---- news ----
        // HotNewsActivity: the categories; NewsFragment: a category's carousel, the health column
        // and a page of its news.
        StandInServer.on(INFO + "news/getNewClassify", req -> Reply.json(req.state.rows("newsClassify")));
        StandInServer.on(INFO + "news/getRollNewsBycode", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject n : news(req.state, req.param("code"))) {
                if (n.get("roll").getAsBoolean()) {
                    JsonObject r = new JsonObject();
                    r.add("infoId", n.get("id"));
                    r.add("imageUrl", n.get("imageUrl"));
                    r.add("title", n.get("title"));
                    out.add(r);
                }
            }
            return Reply.json(out);
        });
        StandInServer.on(INFO + "news/getEducateColumn", req -> Reply.json(req.state.rows("educateColumn")));
        StandInServer.on(INFO + "news/getNewsListBycode", req -> Reply.json(page(req, news(req.state, req.param("code")))));
        // NewsWebActivity: a news page with its comment count and the user's collect and like
        // (NewsDataBean); the health column's page the same way.
        StandInServer.on(INFO + "news/getNewsHtml", req -> {
            JsonObject n = req.state.find("news", req.param("infoId"));
            if (n == null) {
                return Reply.json(new JsonObject());
            }
            JsonObject out = new JsonObject();
            out.addProperty("result", "/app/info/news/page?id=" + req.param("infoId"));
            out.addProperty("number", count(req.state, "newsReplies", "newsId", req.param("infoId")));
            out.addProperty("newsCollectStatus", has(req, "newsCollects", "newsId", req.param("infoId")) ? 1 : 0);
            out.addProperty("newsLikeStatus", has(req, "newsLikes", "newsId", req.param("infoId")) ? 1 : 0);
            return Reply.json(out);
        });
        StandInServer.on(INFO + "news/getEducateColumnHtml", req -> {
            JsonObject out = new JsonObject();
            out.addProperty("result", "/app/info/news/page?id=" + req.param("id"));
            out.addProperty("number", count(req.state, "columnComments", "columnId", req.param("id")));
            return Reply.json(out);
        });
        StandInServer.on(INFO + "news/page", req -> {
            JsonObject n = req.state.find("news", req.param("id"));
            n = n != null ? n : req.state.find("educateColumn", req.param("id"));
            return n == null ? Reply.notFound() : Reply.text(200, "text/html; charset=utf-8", html(n, "title", "content"));
        });
        // NewsWebActivity: comment on a news item (PinglunXinwenBean); NewsPingLunActivity lists and
        // deletes them (PinglunNewsBean, DeletePingLunBean).
        StandInServer.on(INFO + "newsReply/insertNewsReplyInfo", req -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("id", req.state.newId());
            reply.addProperty("newId", req.param("newId"));
            reply.addProperty("newsId", req.param("newId"));
            reply.addProperty("userId", req.param("userId", ""));
            reply.addProperty("replyContent", req.param("replyContent", ""));
            reply.addProperty("replyTime", now());
            table(req.state, "newsReplies").add(reply);
            JsonObject out = status("success");
            out.addProperty("newsReplyNum", count(req.state, "newsReplies", "newsId", req.param("newId")));
            return Reply.json(out);
        });
        StandInServer.on(INFO + "news/selectNewsReplyInfoByIdByPage", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : table(req.state, "newsReplies")) {
                if (State.str(r, "newsId").equals(req.param("newsId"))) {
                    JsonObject c = r.deepCopy();
                    c.addProperty("userName", userName(req.state, State.str(r, "userId")));
                    c.addProperty("userImage", "");
                    out.add(c);
                }
            }
            return Reply.json(page(req, out));
        });
        StandInServer.on(INFO + "newsReply/deleteNewsReplyInfoById", req -> {
            boolean own = table(req.state, "newsReplies").removeIf(r -> State.str(r, "id").equals(req.param("newsReplyId"))
                    && State.str(r, "userId").equals(req.param("userId")));
            JsonObject out = status(own ? "success" : "fail");
            out.addProperty("newsReplyNum", String.valueOf(count(req.state, "newsReplies", "newsId", req.param("newsId"))));
            return Reply.json(out);
        });
        // NewsWebActivity: like and collect a news item; MyCollectionsNewsActivity lists the collected.
        StandInServer.on(INFO + "newsLike/insertOrUpdate", req ->
                Reply.json(status(toggle(req, "newsLikes", "newsId", req.param("newsId")) ? "likeSuccess" : "cancelSuccess")));
        StandInServer.on(INFO + "newsCollect/insertOrUpdateNewsCollectStatus", req -> {
            boolean collected = toggle(req, "newsCollects", "newsId", req.param("newsId"));
            return Reply.json(status(collected ? "collectSuccess" : "cancelCollectSuccess"));
        });
        StandInServer.on(INFO + "newsCollect/getNewsCollectByUserIdByPage", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : table(req.state, "newsCollects")) {
                JsonObject n = req.state.find("news", State.str(c, "newsId"));
                if (n != null && State.str(c, "userId").equals(req.param("userId"))) {
                    JsonObject m = new JsonObject();
                    m.add("id", c.get("id"));
                    m.add("newsId", n.get("id"));
                    m.add("collectTime", c.get("time"));
                    m.addProperty("newsClickCount", n.get("clickCount").getAsString());
                    m.add("newsTitle", n.get("title"));
                    m.addProperty("error", "");
                    out.add(m);
                }
            }
            return Reply.json(page(req, out));
        });
        // NewsWebActivity / NewsPingLunsActivity: comments on the health column (ResultBean, PinglunNewssBean).
        StandInServer.on(INFO + "educateColumn/insertEducateColumnDetail", req -> {
            JsonObject c = new JsonObject();
            c.addProperty("columnId", req.param("infoId"));
            c.addProperty("userId", req.param("userId", ""));
            c.addProperty("comment", req.param("comment", ""));
            c.addProperty("commentTime", now());
            table(req.state, "columnComments").add(c);
            JsonObject out = new JsonObject();
            out.addProperty("result", "succeed");
            return Reply.json(out);
        });
        StandInServer.on(INFO + "educateColumn/selectEducateColumnDetail", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : table(req.state, "columnComments")) {
                if (State.str(c, "columnId").equals(req.param("id"))) {
                    JsonObject m = c.deepCopy();
                    m.addProperty("userName", userName(req.state, State.str(c, "userId")));
                    m.addProperty("userImage", "");
                    out.add(m);
                }
            }
            return Reply.json(page(req, out));
        });
    }

    /**
     * The older 互动 forum (InteractionActivity, Interaction_Info_Activity, Interaction_fatie_Activity,
     * My_wodefatie, My_wodepinglun, My_shoucang), XML: operCode 0 reads, 1 adds, 2 removes.
     */
    private static void registerInteraction() {
        String user = "/SymeVia_service/app/user/";
        StandInServer.on(user + "interaction", req -> {
            if ("1".equals(req.param("operCode"))) {
                if (req.param("titleName", "").isEmpty() || req.param("content", "").isEmpty()) {
                    return Reply.xml(new Xml("result").el("pass", false).el("errorCode", "001001"));
                }
                JsonObject post = new JsonObject();
                post.addProperty("id", req.state.newId());
                for (String field : new String[] {"titleName", "author", "userId", "content", "deptCode"}) {
                    post.addProperty(field, req.param(field, ""));
                }
                post.addProperty("issueTime", now());
                post.addProperty("clickCount", "0");
                table(req.state, "interactions").add(post);
                return Reply.xml(new Xml("result").el("pass", true));
            }
            Xml xml = new Xml("result");
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject p : interactions(req.state)) {
                if (req.param("id", State.str(p, "id")).equals(State.str(p, "id"))
                        && req.param("userId", State.str(p, "userId")).equals(State.str(p, "userId"))) {
                    posts.add(p);
                }
            }
            String me = req.param("loginUserId", "");
            for (JsonObject p : page(req, posts)) {
                xml.open("interactionList");
                for (String field : new String[] {"id", "titleName", "author", "authorSex", "userId", "content", "issueTime", "deptCode", "clickCount", "rank", "userImage"}) {
                    xml.el(field, State.str(p, field));
                }
                xml.el("commCount", count(req.state, "interactionComments", "infoId", State.str(p, "id")));
                xml.el("praiseCount", count(req.state, "praises", "infoId", State.str(p, "id")));
                xml.el("praiseFlag", marked(req.state, "praises", "infoId", State.str(p, "id"), me) ? "1" : "0");
                xml.el("isCollected", marked(req.state, "interactionCollects", "itemId", State.str(p, "id"), me) ? "1" : "0");
                xml.close();
            }
            return Reply.xml(xml);
        });
        StandInServer.on(user + "interactionDetail", req -> {
            if ("1".equals(req.param("operCode"))) {
                if (req.param("comment", "").isEmpty()) {
                    return Reply.xml(new Xml("result").el("pass", false).el("errorCode", "001002"));
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", req.state.newId());
                for (String field : new String[] {"infoId", "parentId", "userId", "comment"}) {
                    c.addProperty(field, req.param(field, ""));
                }
                c.addProperty("commentTime", now());
                table(req.state, "interactionComments").add(c);
                return Reply.xml(new Xml("result").el("pass", true));
            }
            Xml xml = new Xml("result");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : table(req.state, "interactionComments")) {
                if (req.param("infoId", State.str(c, "infoId")).equals(State.str(c, "infoId"))
                        && req.param("userId", State.str(c, "userId")).equals(State.str(c, "userId"))) {
                    found.add(c);
                }
            }
            for (JsonObject c : page(req, found)) {
                JsonObject post = null;
                for (JsonObject p : interactions(req.state)) {
                    post = State.str(p, "id").equals(State.str(c, "infoId")) ? p : post;
                }
                xml.open("interactionDetailList");
                for (String field : new String[] {"id", "infoId", "comment", "commentTime", "userId"}) {
                    xml.el(field, State.str(c, field));
                }
                xml.el("isPass", "1").el("fcount", "0").el("userName", userName(req.state, State.str(c, "userId")))
                        .el("praiseCount", "0").el("praiseFlag", "0").el("titleName", State.str(post, "titleName"));
                xml.close();
            }
            return Reply.xml(xml);
        });
        StandInServer.on(user + "collection", req -> {
            String op = req.param("operCode", "0");
            if (!"0".equals(op)) {
                boolean has = marked(req.state, "interactionCollects", "itemId", req.param("itemId"), req.param("userId"));
                if ("1".equals(op) != has) {
                    toggle(req, "interactionCollects", "itemId", req.param("itemId"));
                }
                return Reply.xml(new Xml("root").el("return", "0").open("body").el("pass", true).close());
            }
            Xml xml = new Xml("result");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : table(req.state, "interactionCollects")) {
                if (State.str(c, "userId").equals(req.param("userId"))) {
                    mine.add(c);
                }
            }
            for (JsonObject c : page(req, mine)) {
                for (JsonObject p : interactions(req.state)) {
                    if (State.str(p, "id").equals(State.str(c, "itemId"))) {
                        xml.open("userCollectionList").el("itemId", State.str(p, "id"));
                        for (String field : new String[] {"titleName", "author", "userId", "issueTime"}) {
                            xml.el(field, State.str(p, field));
                        }
                        xml.el("commCount", count(req.state, "interactionComments", "infoId", State.str(p, "id")))
                                .el("praiseCount", count(req.state, "praises", "infoId", State.str(p, "id"))).el("praiseFlag", "0").close();
                    }
                }
            }
            return Reply.xml(xml);
        });
        StandInServer.on(user + "attitude", req -> {
            boolean has = marked(req.state, "praises", "infoId", req.param("infoId"), req.param("userId"));
            if ("1".equals(req.param("operCode")) != has) {
                toggle(req, "praises", "infoId", req.param("infoId"));
            }
            return Reply.xml(new Xml("result").el("pass", true));
        });
    }

    /** The older screens' other paths: contraceptive places, inviting contacts, common numbers, deleting a consultation. */
    private static void registerOlder() {
        String user = "/SymeVia_service/app/user/";
        // GetMedicine: the places in the chosen city and district (the whole city when area is empty).
        StandInServer.on(user + "getContraceptives", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : req.state.rows("contraceptives")) {
                if (State.str(c, "city").equals(req.param("city")) && (req.param("area", "").isEmpty() || State.str(c, "area").equals(req.param("area")))) {
                    found.add(c);
                }
            }
            Xml xml = new Xml("result");
            for (JsonObject c : page(req, found)) {
                xml.open("contraceptivesList");
                for (String field : new String[] {"id", "address", "area", "city", "mobileNo", "community", "region"}) {
                    xml.el(field, State.str(c, field));
                }
                xml.close();
            }
            return Reply.xml(xml);
        });
        // My_yaoqinghaoyou: operCode 0, each of mobileNos with state "0" (a user already, or invited)
        // or "1" (may be invited); operCode 1 invites inviteNo (numbers joined by commas).
        StandInServer.on(user + "invite", req -> {
            if ("1".equals(req.param("operCode"))) {
                for (String no : req.param("inviteNo", "").split(",")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("mobileNo", no);
                    row.addProperty("userId", req.param("userId", ""));
                    table(req.state, "invites").add(row);
                }
                return Reply.xml(new Xml("result").el("pass", true));
            }
            Xml xml = new Xml("result");
            for (String no : req.param("mobileNos", "").split(",")) {
                boolean taken = count(req.state, "invites", "mobileNo", no) > 0;
                for (JsonObject u : req.state.users.values()) {
                    taken |= State.str(u, "mobileNo").equals(no);
                }
                xml.open("mobileList").el("mobileNo", no).el("state", taken ? "0" : "1").close();
            }
            return Reply.xml(xml);
        });
        // MyPhoneNumActivity: the user's common numbers (commonNo, joined by commas).
        StandInServer.on(user + "updateCommonNo", req -> {
            JsonObject u = req.state.users.get(req.param("userId", ""));
            if (u == null) {
                return Reply.xml(new Xml("result").el("pass", false).el("errorCode", "001"));
            }
            u.addProperty("commonNo", req.param("commonNo", ""));
            return Reply.xml(new Xml("result").el("pass", true));
        });
        // Tuwenzixun: deletes the consultation question consultQueId.
        StandInServer.on("/SymeVia_service/app/expert/consultation/delete", req -> {
            boolean found = req.state.questions.removeIf(q -> State.str(q, "questionId").equals(req.param("consultQueId")));
            return Reply.xml(found ? new Xml("result").el("pass", true) : new Xml("result").el("pass", false).el("errorCode", "001"));
        });
    }

    private static List<JsonObject> interactions(State state) {
        List<JsonObject> out = new ArrayList<>(state.rows("interactions"));
        out.addAll(table(state, "interactions"));
        return out;
    }

    private static boolean marked(State state, String table, String field, String id, String userId) {
        for (JsonObject row : table(state, table)) {
            if (State.str(row, field).equals(id) && State.str(row, "userId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The pictures that the data names, below the root the screens join them to: a placeholder
     * (Reply.picture), purple for a forum, teal for a poster, orange for a post's picture, slate for
     * news and the health column. The news list (ToadayNewsAdapter) joins its pictures to app_service.
     */
    private static void registerPictures() {
        String root = "/SymeVia_service";
        StandInServer.onPictures(root, "/upload/forum/", 0x9B72C8, state -> State.strs(state.rows("forums"), "imageURL"));
        StandInServer.onPictures(root, "/upload/user/", 0x3FA7A0, state -> State.strs(notes(state), "userImage"));
        StandInServer.onPictures(root, "/upload/note/", 0xE8863A, state -> {
            List<String> named = new ArrayList<>();
            for (JsonObject n : notes(state)) {
                for (JsonElement image : n.getAsJsonArray("images")) {
                    named.add(image.getAsString());
                }
            }
            return named;
        });
        for (String news : new String[] {root, "/app_service"}) {
            StandInServer.onPictures(news, "/upload/news/", 0x6A7F9C, state -> State.strs(state.rows("news"), "imageUrl"));
        }
        StandInServer.onPictures(root, "/upload/educate/", 0x6A7F9C, state -> State.strs(state.rows("educateColumn"), "imageUrl"));
    }

    /** What the app added to a table of State.tables. */
    private static List<JsonObject> table(State state, String name) {
        return state.tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Every post: the seed's (copied in on first use, so that reads and deletes stay) and the app's. */
    private static List<JsonObject> noteTable(State state) {
        List<JsonObject> notes = state.tables.get("notes");
        if (notes == null) {
            notes = new ArrayList<>();
            for (JsonObject n : state.rows("notes")) {
                notes.add(n.deepCopy());
            }
            state.tables.put("notes", notes);
        }
        return notes;
    }

    /** The posts but the deleted. */
    private static List<JsonObject> notes(State state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : noteTable(state)) {
            if (!n.has("deleted")) {
                out.add(n);
            }
        }
        return out;
    }

    private static JsonObject note(State state, String id) {
        for (JsonObject n : notes(state)) {
            if (State.str(n, "id").equals(id)) {
                return n;
            }
        }
        return null;
    }

    private static List<JsonObject> replies(State state, String noteId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(state, "replies")) {
            if (State.str(r, "noteId").equals(noteId)) {
                out.add(r);
            }
        }
        return out;
    }

    /** A post as the lists show it: its counts, and its pictures as list0. */
    private static JsonObject post(Req req, JsonObject note) {
        JsonObject p = note.deepCopy();
        p.addProperty("replyNum", replies(req.state, State.str(note, "id")).size());
        JsonArray pics = new JsonArray();
        for (JsonElement image : note.getAsJsonArray("images")) {
            JsonObject pic = new JsonObject();
            pic.add("imageURL", image);
            pics.add(pic);
        }
        p.add("list0", pics);
        return p;
    }

    /** The forums by rank, with their counts; with the user's follow as message "1" or "0". */
    private static List<JsonObject> forums(Req req, boolean withFollow) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : req.state.rows("forums")) {
            JsonObject forum = f.deepCopy();
            int notes = 0;
            for (JsonObject n : notes(req.state)) {
                notes += State.str(n, "forumId").equals(State.str(f, "id")) ? 1 : 0;
            }
            forum.addProperty("noteNum", notes);
            forum.addProperty("attentionNum", count(req.state, "attentions", "forumId", State.str(f, "id")));
            if (withFollow) {
                forum.addProperty("message", has(req, "attentions", "forumId", State.str(f, "id")) ? "1" : "0");
            }
            out.add(forum);
        }
        out.sort(Comparator.comparing((JsonObject f) -> f.get("forumRank").getAsInt()));
        return out;
    }

    private static List<JsonObject> news(State state, String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : state.rows("news")) {
            if (State.str(n, "code").equals(code)) {
                out.add(n);
            }
        }
        return out;
    }

    /** Whether the requesting user (userId) has a row in the table for this id. */
    private static boolean has(Req req, String table, String field, String id) {
        return marked(req.state, table, field, id, req.param("userId", ""));
    }

    private static int count(State state, String table, String field, String id) {
        int n = 0;
        for (JsonObject row : table(state, table)) {
            n += State.str(row, field).equals(id) ? 1 : 0;
        }
        return n;
    }

    /** Adds the user's row for this id, or removes it when there is one; true when added. */
    private static boolean toggle(Req req, String table, String field, String id) {
        String userId = req.param("userId", "");
        if (table(req.state, table).removeIf(r -> State.str(r, field).equals(id) && State.str(r, "userId").equals(userId))) {
            return false;
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", req.state.newId());
        row.addProperty(field, id);
        row.addProperty("userId", userId);
        row.addProperty("time", now());
        table(req.state, table).add(row);
        return true;
    }

    /** The page that pageNum and pageSize ask for (page 1 when pageNum is missing). */
    private static List<JsonObject> page(Req req, List<JsonObject> rows) {
        int size = Integer.parseInt(req.param("pageSize", "10"));
        int from = (Integer.parseInt(req.param("pageNum", "1")) - 1) * size;
        return rows.subList(Math.min(Math.max(from, 0), rows.size()), Math.min(Math.max(from, 0) + size, rows.size()));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static String userName(State state, String userId) {
        JsonObject user = userId == null ? null : state.users.get(userId);
        if (user == null) {
            return "";
        }
        String nick = State.str(user, "nickName");
        return nick.isEmpty() ? State.str(user, "mobileNo") : nick;
    }

    private static JsonObject type(String type) {
        JsonObject out = new JsonObject();
        out.addProperty("type", type);
        return out;
    }

    private static JsonObject status(String status) {
        JsonObject out = new JsonObject();
        out.addProperty("resultStatus", status);
        return out;
    }

    private static String html(JsonObject row, String title, String content) {
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + State.str(row, title) + "</h3><p>"
                + State.str(row, content) + "</p></body></html>";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
