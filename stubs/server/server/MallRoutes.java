package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;


/**
 * Stand-in for the app's back end: the paths of shop (百穗商城) browsing: the shop home, search,
 * categories, goods details and comments, store home, collect goods. Goods are the seed's "goods"
 * joined with "mallGoods" (class, description, specs); stores, classes, home modules, adverts and
 * comments are the seed's "mall*" lists; collections, store attentions and added comments are kept
 * in State. Images are named by path ("upload/goods/g1.png"), as the app prefixes them itself.
 */
final class MallRoutes {
    private static final String BOSS = "/EStore-app-boss/app/";

    private MallRoutes() {
    }

    static void register() {
        // The shop's pictures (goods, stores, classes, adverts, comments): a plain square in a colour
        // of its own, drawn from the path.
        StandInServer.onPrefix("/EStore-app-boss/upload/", req -> {
            BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.getHSBColor((req.path.hashCode() & 0xff) / 255f, 0.4f, 0.85f));
            g.fillRect(0, 0, 120, 120);
            g.dispose();
            return Reply.png(image);
        });
        // BaisuiMallActivity2: banners (VpImgBean), notices (AdAutoTvBean), classes (CategoryBean),
        // stores (StoreBean) and home modules (MainBaseBean), each a JSON list.
        StandInServer.on(BOSS + "index/Advert/getShopAdvert", req -> Reply.json(req.state.rows("mallAdverts")));
        StandInServer.on(BOSS + "index/ActivityList/selectActivityList", req -> Reply.json(req.state.rows("mallActivities")));
        StandInServer.on(BOSS + "index/SecondClass/getSecoundClassList", req -> {
            JsonArray out = new JsonArray();
            List<JsonObject> classes = req.state.rows("mallSecondClasses");
            classes.sort(Comparator.comparingInt(c -> c.get("rank").getAsInt()));
            for (JsonObject c : classes) {
                JsonObject o = new JsonObject();
                o.addProperty("SclassId", State.str(c, "id"));
                o.addProperty("SclassName", State.str(c, "name"));
                o.addProperty("SclassImage", "upload/class/" + State.str(c, "id") + ".png");
                o.addProperty("SclassRank", State.str(c, "rank"));
                out.add(o);
            }
            return Reply.json(out);
        });
        StandInServer.on(BOSS + "store/getShowStore", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : req.state.rows("mallStores")) {
                JsonObject o = new JsonObject();
                o.addProperty("storeId", State.str(s, "id"));
                o.addProperty("storeName", State.str(s, "storeName"));
                o.addProperty("storeImage", State.str(s, "storeImage"));
                o.addProperty("storeIntroduce", State.str(s, "storeIntroduce"));
                o.addProperty("storeUrl", "");
                out.add(o);
            }
            return Reply.json(out);
        });
        StandInServer.on(BOSS + "index/ModelShop/getindexShowShop", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : req.state.rows("mallModels")) {
                JsonObject o = new JsonObject();
                o.addProperty("modelName", State.str(m, "modelName"));
                o.addProperty("titleId", State.str(m, "titleId"));
                o.addProperty("titleType", State.str(m, "titleType"));
                JsonArray list = new JsonArray();
                for (JsonElement e : m.getAsJsonArray("goods")) {
                    JsonObject slot = e.getAsJsonObject();
                    JsonObject g = goods(req.state, State.str(slot, "goodsId"));
                    JsonObject item = new JsonObject();
                    item.addProperty("showRank", State.str(m, "titleType"));
                    item.addProperty("goodsId", State.str(g, "id"));
                    item.addProperty("storeName", State.str(g, "store"));
                    item.addProperty("name", State.str(g, "name"));
                    item.addProperty("image", image(g));
                    item.addProperty("oldPrice", State.str(g, "marketPrice"));
                    item.addProperty("newPrice", State.str(g, "price"));
                    item.addProperty("explain", State.str(slot, "explain"));
                    item.addProperty("time", State.str(slot, "time"));
                    list.add(item);
                }
                o.add("ShopList", list);
                out.add(o);
            }
            return Reply.json(out);
        });
        // MallDispalyAtivity's sort tabs: a home module's goods (MallDisplayBean), sorted and paged.
        StandInServer.on(BOSS + "index/ModelShop/getMoreShop", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : req.state.rows("mallModels")) {
                if (State.str(m, "titleId").equals(req.param("TitleId"))) {
                    for (JsonElement e : m.getAsJsonArray("goods")) {
                        found.add(goods(req.state, State.str(e.getAsJsonObject(), "goodsId")));
                    }
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject g : page(sort(req, found), req)) {
                JsonObject o = new JsonObject();
                o.addProperty("GoodsId", State.str(g, "id"));
                o.addProperty("GoodsName", State.str(g, "name"));
                o.addProperty("GoodsDescribe", State.str(g, "describe"));
                o.addProperty("GoodsPrice", State.str(g, "price"));
                o.addProperty("SalesSum", State.str(g, "sales"));
                o.addProperty("ImageUrl", image(g));
                out.add(o);
            }
            return Reply.json(out);
        });

        // SearchHistoryActivity's two tabs: HotSearchFrag asks recommendSeach (the best-selling goods'
        // names), RecommendSearchFrag asks hotSeach (the goods classes' names); both [{shopname}].
        StandInServer.on(BOSS + "index/Search/recommendSeach", req -> {
            List<JsonObject> all = allGoods(req.state);
            all.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject g : all) {
                out.add(word(State.str(g, "name")));
            }
            return Reply.json(out);
        });
        StandInServer.on(BOSS + "index/Search/hotSeach", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : req.state.rows("mallThreeClasses")) {
                out.add(word(State.str(t, "name")));
            }
            return Reply.json(out);
        });
        // Search results (SearchResultBean2): goods whose name, description or class holds the word;
        // sorted, then "count" of them from "start".
        StandInServer.on(BOSS + "index/Search/searchShop", req -> {
            String word = req.param("search", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : allGoods(req.state)) {
                if (State.str(g, "name").contains(word) || State.str(g, "describe").contains(word)
                        || State.str(g, "className").contains(word)) {
                    found.add(g);
                }
            }
            int start = Integer.parseInt(req.param("start", "0"));
            int count = Integer.parseInt(req.param("count", "6"));
            List<JsonObject> sorted = sort(req, found);
            JsonArray results = new JsonArray();
            for (int i = start; i < Math.min(sorted.size(), start + count); i++) {
                JsonObject o = classGoods(sorted.get(i));
                o.addProperty("goodsName", State.str(sorted.get(i), "name"));
                results.add(o);
            }
            JsonObject out = new JsonObject();
            out.addProperty("count", String.valueOf(count));
            out.addProperty("start", String.valueOf(start));
            out.addProperty("total", found.size());
            out.add("results", results);
            return Reply.json(out);
        });

        // MoreGoodsCategoryActivity: first classes, then a first class's second classes with their
        // third classes.
        StandInServer.on(BOSS + "index/FirstClass/getFirstClassList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : req.state.rows("mallFirstClasses")) {
                JsonObject o = new JsonObject();
                o.addProperty("firstClassId", State.str(f, "id"));
                o.addProperty("firstClassName", State.str(f, "name"));
                out.add(o);
            }
            return Reply.json(out);
        });
        StandInServer.on(BOSS + "index/SecondClass/getclassByfirstClassId", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : req.state.rows("mallSecondClasses")) {
                if (!State.str(c, "firstClassId").equals(req.param("firstClassId"))) {
                    continue;
                }
                JsonArray threes = new JsonArray();
                for (JsonObject t : req.state.rows("mallThreeClasses")) {
                    if (State.str(t, "secondClassId").equals(State.str(c, "id"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("threeClassId", State.str(t, "id"));
                        o.addProperty("threeClassName", State.str(t, "name"));
                        o.addProperty("threeClassImage", "upload/class/" + State.str(t, "id") + ".png");
                        threes.add(o);
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("secondClassId", State.str(c, "id"));
                o.addProperty("secondClassName", State.str(c, "name"));
                o.add("threeClassList", threes);
                out.add(o);
            }
            return Reply.json(out);
        });
        // CategoryDispalyAtivity's sort tabs: a second or third class's goods (CategoryDetailsBean).
        StandInServer.on(BOSS + "index/SecondClass/getGoodsListBysClass", req -> classGoods(req, "secondClassId", req.param("sclassId")));
        StandInServer.on(BOSS + "index/SecondClass/getGoodsListBythreeClassId", req -> classGoods(req, "threeClassId", req.param("threeClassId")));

        // GoodsDetailsActivity: the goods (a one-element list of GoodsDetailBean, empty when unknown),
        // its specs, its comments, related goods; collecting it again cancels the collection.
        StandInServer.on(BOSS + "shop/showShops", req -> {
            JsonArray out = new JsonArray();
            JsonObject g = goods(req.state, req.param("GoodsId"));
            if (g != null) {
                String id = State.str(g, "id");
                JsonObject store = req.state.find("mallStores", State.str(g, "storeId"));
                JsonObject o = new JsonObject();
                o.addProperty("GoodsName", State.str(g, "name"));
                o.addProperty("GoodsPrice", State.str(g, "price"));
                o.addProperty("GoodsDescribe", State.str(g, "describe"));
                o.addProperty("StorageNum", State.str(g, "stock"));
                o.addProperty("SalesSum", State.str(g, "sales"));
                o.addProperty("StoreName", State.str(g, "store"));
                o.addProperty("StoreImage", State.str(store, "storeImage"));
                o.addProperty("StoreAttention", String.valueOf(count(req.state.storeAttentions, "storeId", State.str(g, "storeId"))));
                o.addProperty("ImageUrl", image(g));
                o.addProperty("CommentCount", String.valueOf(comments(req.state, id).size()));
                o.addProperty("isStatus", g.get("stock").getAsInt() > 0 ? "1" : "0");
                o.addProperty("ShopCollectType", collect(req.state, req.param("UserId"), id) == null ? "1" : "0");
                o.add("shopImage", images("upload/goods/" + id, 3));
                o.add("moreImage", images("upload/goods/" + id + "-more", 2));
                o.add("parameterImage", images("upload/goods/" + id + "-param", 1));
                out.add(o);
            }
            return Reply.json(out);
        });
        StandInServer.on(BOSS + "shop/getShopParameter", req -> {
            JsonObject g = goods(req.state, req.param("GoodsId"));
            JsonObject out = new JsonObject();
            JsonArray specs = new JsonArray();
            if (g != null) {
                out.addProperty("specialKey", State.str(g, "specialKey"));
                for (JsonElement e : g.getAsJsonArray("specs")) {
                    JsonObject spec = e.getAsJsonObject().deepCopy();
                    spec.addProperty("specialImage", image(g));
                    specs.add(spec);
                }
            }
            out.add("resultlist", specs);
            return Reply.json(out);
        });
        // Comments (CommentListBean), newest first; type 0 all, 1 good (4 or 5 stars), 2 bad (1 or 2).
        StandInServer.on(BOSS + "shop/getAllGoodsComment", req -> {
            String type = req.param("type", "0");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : comments(req.state, req.param("GoodsId"))) {
                int star = c.get("star").getAsInt();
                if ("0".equals(type) || "1".equals(type) && star >= 4 || "2".equals(type) && star <= 2) {
                    found.add(c);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject c : page(found, req)) {
                JsonObject o = new JsonObject();
                o.addProperty("UsersName", State.str(c, "userName"));
                o.addProperty("CommentTime", State.str(c, "time"));
                o.addProperty("CommentStar", c.get("star").getAsInt());
                o.addProperty("CommentText", State.str(c, "text"));
                o.add("CommentImage", c.has("images") ? c.get("images") : new JsonArray());
                out.add(o);
            }
            return Reply.json(out);
        });
        // Related goods (RelevantBean): the others of the same first class, then of the same store.
        StandInServer.on(BOSS + "shop/showMoreGoods", req -> {
            JsonObject g = goods(req.state, req.param("GoodsId"));
            List<JsonObject> found = new ArrayList<>();
            if (g != null) {
                for (String field : new String[] {"category", "storeId"}) {
                    for (JsonObject other : allGoods(req.state)) {
                        if (!other.get("id").equals(g.get("id")) && !found.contains(other)
                                && State.str(other, field).equals(State.str(g, field))) {
                            found.add(other);
                        }
                    }
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject other : found) {
                JsonObject o = new JsonObject();
                o.addProperty("GoodsId", State.str(other, "id"));
                o.addProperty("GoodsName", State.str(other, "name"));
                o.addProperty("GoodsDescribe", State.str(other, "describe"));
                o.addProperty("GoodsImage", image(other));
                o.addProperty("GoodsPrice", State.str(other, "price"));
                out.add(o);
            }
            return Reply.json(out);
        });
        // CollectGoodsResultBean: type 1 collected, 2 collection cancelled, 0 failed (no user or goods).
        StandInServer.on(BOSS + "collectByuserId", req -> {
            String userId = req.param("userId", "");
            String goodsId = req.param("goodsId", "");
            JsonObject out = new JsonObject();
            JsonObject old = collect(req.state, userId, goodsId);
            if (userId.isEmpty() || goods(req.state, goodsId) == null) {
                out.addProperty("type", 0);
            } else if (old != null) {
                req.state.collects.remove(old);
                out.addProperty("type", 2);
            } else {
                JsonObject c = new JsonObject();
                c.addProperty("userId", userId);
                c.addProperty("goodsId", goodsId);
                req.state.collects.add(c);
                out.addProperty("type", 1);
            }
            return Reply.json(out);
        });
        // CollectGoodsActivity: the user's collected goods (CollectGoodsBean), latest first.
        StandInServer.on(BOSS + "getCollectByuserId", req -> {
            JsonArray out = new JsonArray();
            for (int i = req.state.collects.size() - 1; i >= 0; i--) {
                JsonObject c = req.state.collects.get(i);
                if (State.str(c, "userId").equals(req.param("userId"))) {
                    JsonObject g = goods(req.state, State.str(c, "goodsId"));
                    JsonObject o = new JsonObject();
                    o.addProperty("goodsId", State.str(g, "id"));
                    o.addProperty("goodImage", image(g));
                    o.addProperty("goodsPrice", State.str(g, "price"));
                    o.addProperty("goodsDescribe", State.str(g, "describe"));
                    out.add(o);
                }
            }
            return Reply.json(out);
        });

        // BaisuiSelfMallActivity and its tabs. A store that does not exist, or a page with no goods or
        // comments, is answered {"error": ...}, which the callers look for.
        StandInServer.on(BOSS + "store/getStoreInfoById", req -> {
            JsonObject s = req.state.find("mallStores", req.param("storeId", ""));
            if (s == null) {
                return error("根据商铺ID未查询到商铺信息");
            }
            JsonObject out = s.deepCopy();
            out.remove("id");
            out.addProperty("storeId", State.str(s, "id"));
            out.addProperty("storeAttentionNum", String.valueOf(count(req.state.storeAttentions, "storeId", State.str(s, "id"))));
            out.addProperty("attentionStatus", attention(req.state, req.param("userId"), State.str(s, "id")) == null ? "0" : "1");
            out.add("storeImageList", new JsonArray());
            return Reply.json(out);
        });
        StandInServer.on(BOSS + "store/attentionMerchantStoreInfo", req -> {
            String userId = req.param("userId", "");
            String storeId = req.param("storeId", "");
            if (userId.isEmpty() || req.state.find("mallStores", storeId) == null) {
                return error("关注失败");
            }
            JsonObject old = attention(req.state, userId, storeId);
            JsonObject out = new JsonObject();
            if (old != null) {
                req.state.storeAttentions.remove(old);
                out.addProperty("attentionResult", "cancelAttentionSuccess");
            } else {
                JsonObject a = new JsonObject();
                a.addProperty("userId", userId);
                a.addProperty("storeId", storeId);
                req.state.storeAttentions.add(a);
                out.addProperty("attentionResult", "attentionSuccess");
            }
            return Reply.json(out);
        });
        // Store home: the second classes of its goods (ShopSecondListBean), and a section of goods per
        // second class (ShopHomeInfoListBean).
        StandInServer.on(BOSS + "store/getSecondClassListById", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : storeClasses(req.state, req.param("storeId", ""))) {
                JsonObject o = new JsonObject();
                o.addProperty("SclassId", State.str(c, "id"));
                o.addProperty("SclassName", State.str(c, "name"));
                o.addProperty("SclassImage", "upload/class/" + State.str(c, "id") + ".png");
                o.addProperty("SclassRank", c.get("rank").getAsInt());
                out.add(o);
            }
            return out.size() == 0 ? error("该店铺暂无分类") : Reply.json(out);
        });
        StandInServer.on(BOSS + "store/getIndexShowStoreInfo", req -> {
            String storeId = req.param("storeId", "");
            JsonArray out = new JsonArray();
            for (JsonObject c : storeClasses(req.state, storeId)) {
                JsonArray list = new JsonArray();
                for (JsonObject g : allGoods(req.state)) {
                    if (storeId.equals(State.str(g, "storeId")) && State.str(c, "id").equals(State.str(g, "secondClassId"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("goodsId", State.str(g, "id"));
                        o.addProperty("explain", State.str(g, "name"));
                        o.addProperty("newPrice", State.str(g, "price"));
                        o.addProperty("image", image(g));
                        list.add(o);
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("titleName", State.str(c, "name"));
                o.add("shopInfoList", list);
                out.add(o);
            }
            return out.size() == 0 ? error("该店铺暂无商品") : Reply.json(out);
        });
        // A store's goods (SelfAllGoodsBean), sorted and paged; goodsName narrows them by name.
        Route storeGoods = req -> {
            String name = req.param("goodsName", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : allGoods(req.state)) {
                if (State.str(g, "storeId").equals(req.param("storeId")) && State.str(g, "name").contains(name)) {
                    found.add(g);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject g : page(sort(req, found), req)) {
                JsonObject o = new JsonObject();
                o.addProperty("goodsId", State.str(g, "id"));
                o.addProperty("goodsName", State.str(g, "name"));
                o.addProperty("goodsPrice", Double.parseDouble(State.str(g, "price")));
                o.addProperty("salesNum", g.get("sales").getAsInt());
                o.addProperty("imageUrl", image(g));
                out.add(o);
            }
            return out.size() == 0 ? error("没有商品") : Reply.json(out);
        };
        StandInServer.on(BOSS + "store/getAllGoodsInfoByIdByPage", storeGoods);
        StandInServer.on(BOSS + "store/searchStoreGoodsInfoByIdByPage", storeGoods);
        // A store's comments: those on its goods (selfCommentListBean), newest first, paged.
        StandInServer.on(BOSS + "store/getMerchantStoreCommentByIdByPage", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : allGoods(req.state)) {
                if (State.str(g, "storeId").equals(req.param("storeId"))) {
                    found.addAll(comments(req.state, State.str(g, "id")));
                }
            }
            found.sort(Comparator.comparing((JsonObject c) -> State.str(c, "time")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject c : page(found, req)) {
                JsonObject o = new JsonObject();
                o.addProperty("userName", State.str(c, "userName"));
                o.addProperty("userImage", State.str(c, "userImage"));
                o.addProperty("commentStar", c.get("star").getAsFloat());
                o.addProperty("commentTime", State.str(c, "time"));
                o.addProperty("commentText", State.str(c, "text"));
                out.add(o);
            }
            return out.size() == 0 ? error("暂无评价") : Reply.json(out);
        });
    }

    /** Every goods item: the seed's "goods" row joined with its "mallGoods" row, its class and store ids. */
    static List<JsonObject> allGoods(State state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : state.rows("goods")) {
            JsonObject g = row.deepCopy();
            JsonObject ext = state.find("mallGoods", State.str(row, "id"));
            if (ext != null) {
                for (Map.Entry<String, JsonElement> e : ext.entrySet()) {
                    g.add(e.getKey(), e.getValue());
                }
            }
            JsonObject three = state.find("mallThreeClasses", State.str(g, "threeClassId"));
            JsonObject second = state.find("mallSecondClasses", State.str(three, "secondClassId"));
            g.addProperty("secondClassId", State.str(second, "id"));
            g.addProperty("className", State.str(three, "name") + " " + State.str(second, "name"));
            for (JsonObject s : state.rows("mallStores")) {
                if (State.str(s, "storeName").equals(State.str(g, "store"))) {
                    g.addProperty("storeId", State.str(s, "id"));
                }
            }
            out.add(g);
        }
        return out;
    }

    /** The goods item with this id, or null. */
    static JsonObject goods(State state, String id) {
        for (JsonObject g : allGoods(state)) {
            if (State.str(g, "id").equals(id)) {
                return g;
            }
        }
        return null;
    }

    private static String image(JsonObject g) {
        return "upload/goods/" + State.str(g, "id") + ".png";
    }

    private static JsonArray images(String prefix, int n) {
        JsonArray out = new JsonArray();
        for (int i = 1; i <= n; i++) {
            out.add(prefix + "-" + i + ".png");
        }
        return out;
    }

    private static JsonObject word(String word) {
        JsonObject o = new JsonObject();
        o.addProperty("shopname", word);
        return o;
    }

    private static Reply error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return Reply.json(o);
    }

    /** A second or third class's goods as CategoryDetailsBean, sorted and paged. */
    private static Reply classGoods(Req req, String field, String classId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : allGoods(req.state)) {
            if (State.str(g, field).equals(classId)) {
                found.add(g);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : page(sort(req, found), req)) {
            out.add(classGoods(g));
        }
        return Reply.json(out);
    }

    private static JsonObject classGoods(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("goodsId", State.str(g, "id"));
        o.addProperty("imageUrl", image(g));
        o.addProperty("goodsPrice", State.str(g, "price"));
        o.addProperty("goodsDescribe", State.str(g, "describe"));
        o.addProperty("salesNum", State.str(g, "sales"));
        return o;
    }

    /**
     * Sorted as the app asks: sortField 0 comprehensive (as listed), 1 popularity (collections and
     * comments), 2 price, 3 sales; sortWay 1 ascending, otherwise descending.
     */
    private static List<JsonObject> sort(Req req, List<JsonObject> goods) {
        List<JsonObject> out = new ArrayList<>(goods);
        Comparator<JsonObject> by;
        switch (req.param("sortField", "0")) {
            case "1":
                by = Comparator.comparingInt(g -> count(req.state.collects, "goodsId", State.str(g, "id"))
                        + comments(req.state, State.str(g, "id")).size());
                break;
            case "2":
                by = Comparator.comparingDouble(g -> Double.parseDouble(State.str(g, "price")));
                break;
            case "3":
                by = Comparator.comparingInt(g -> g.get("sales").getAsInt());
                break;
            default:
                return out;
        }
        out.sort("1".equals(req.param("sortWay")) ? by : by.reversed());
        return out;
    }

    /** Page pageNum (from 1) of pageSize rows. */
    private static List<JsonObject> page(List<JsonObject> rows, Req req) {
        int size = Integer.parseInt(req.param("pageSize", "10"));
        int from = (Integer.parseInt(req.param("pageNum", "1")) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** The seed's comments on the goods and those added since, newest first. */
    private static List<JsonObject> comments(State state, String goodsId) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = state.rows("mallComments");
        all.addAll(state.comments);
        for (JsonObject c : all) {
            if (State.str(c, "goodsId").equals(goodsId)) {
                out.add(0, c);
            }
        }
        return out;
    }

    private static int count(List<JsonObject> rows, String field, String value) {
        int n = 0;
        for (JsonObject r : rows) {
            if (State.str(r, field).equals(value)) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject collect(State state, String userId, String goodsId) {
        return match(state.collects, "userId", userId, "goodsId", goodsId);
    }

    private static JsonObject attention(State state, String userId, String storeId) {
        return match(state.storeAttentions, "userId", userId, "storeId", storeId);
    }

    private static JsonObject match(List<JsonObject> rows, String f1, String v1, String f2, String v2) {
        for (JsonObject r : rows) {
            if (State.str(r, f1).equals(v1) && State.str(r, f2).equals(v2)) {
                return r;
            }
        }
        return null;
    }

    /** The second classes of a store's goods, by rank. */
    private static List<JsonObject> storeClasses(State state, String storeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : state.rows("mallSecondClasses")) {
            for (JsonObject g : allGoods(state)) {
                if (storeId.equals(State.str(g, "storeId")) && State.str(c, "id").equals(State.str(g, "secondClassId")) && !out.contains(c)) {
                    out.add(c);
                }
            }
        }
        return out;
    }
}
