package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the app's back end: the paths of shop orders: the cart (also goods details' add to
 * cart and buy now), addresses, confirm order, pay (answers unpaid: no payment ever completes, so
 * an order stays "0"), order list and details, evaluate goods; the SMS-code login; points, E币 and
 * gift items; the gift activity; attended shops. Goods, kinds (specs) and stores are the browse
 * part's (MallRoutes.goods, the seed's mallStores).
 *
 * Order states (orderStatus): "0" to pay, "1" to send, "2" to take, "3" to evaluate, "4" evaluated,
 * "5" cancelled. Address state (addressStatus): 0 the user's default, 1 another.
 */
final class OrderRoutes {
    private static final String SHOP = "/EStore-app-boss/app/";
    private static final String USER = "/SymeVia_service/app/user/";
    private static final String GIFT = "/SymeVia_service/app/giftorders/";
    private static final Random RANDOM = new Random();

    private OrderRoutes() {
    }

    static void register() {
        cart();
        addresses();
        orders();
        smsLogin();
        points();
        giftItems();
        giftActivity();
        // MyAttentionShopActivity: the stores the user attends, [{storeId, storeName, storeImage}];
        // {"error": ...} without a user.
        StandInServer.on(SHOP + "store/getAttentionByuserId", req -> {
            String userId = req.param("userId", "");
            if (userId.isEmpty()) {
                return Reply.json(map("error", "请先登录"));
            }
            JsonArray out = new JsonArray();
            for (JsonObject a : req.state.storeAttentions) {
                if (userId.equals(State.str(a, "userId"))) {
                    JsonObject row = req.state.find("mallStores", State.str(a, "storeId"));
                    JsonObject store = new JsonObject();
                    store.addProperty("storeId", State.str(a, "storeId"));
                    store.addProperty("storeName", State.str(row, "storeName"));
                    store.addProperty("storeImage", State.str(row, "storeImage"));
                    out.add(store);
                }
            }
            return Reply.json(out);
        });
    }

    // ---- the cart ----

    private static void cart() {
        // Goods details (add to cart, type "1": adds number) and the cart's amount buttons (type "1"
        // adds number, type "0" sets the amount to number): AddGoodsBean {result}.
        StandInServer.on(SHOP + "shopCart/updateShopCart", req -> {
            State s = req.state;
            String userId = req.param("userId", "");
            JsonObject goods = MallRoutes.goods(s, req.param("goodsId", ""));
            int number = toInt(req.param("number"));
            if (!s.users.containsKey(userId) || goods == null || number < 1) {
                return Reply.json(map("result", "fail"));
            }
            String specialId = req.param("specialId", "");
            JsonObject line = null;
            for (JsonObject l : s.cart) {
                if (userId.equals(State.str(l, "userId")) && State.str(goods, "id").equals(State.str(l, "goodsId"))
                        && specialId.equals(State.str(l, "specialId"))) {
                    line = l;
                }
            }
            int amount = "0".equals(req.param("type")) ? number : number + (line == null ? 0 : toInt(State.str(line, "goodsNum")));
            if (amount > stock(goods, special(goods, specialId))) {
                return Reply.json(map("result", "fail"));
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("shopCartId", s.newId());
                line.addProperty("userId", userId);
                line.addProperty("goodsId", State.str(goods, "id"));
                line.addProperty("specialId", specialId);
                s.cart.add(line);
            }
            line.addProperty("goodsNum", String.valueOf(amount));
            return Reply.json(map("result", "succeed"));
        });
        // MallShopCartActivity2.getCartData: the user's cart by store, [CartBean].
        StandInServer.on(SHOP + "shopCart/shopCartListByuserId", req -> {
            Map<String, JsonObject> stores = new LinkedHashMap<>();
            for (JsonObject line : req.state.cart) {
                if (!req.param("userId", "").equals(State.str(line, "userId"))) {
                    continue;
                }
                JsonObject goods = MallRoutes.goods(req.state, State.str(line, "goodsId"));
                JsonObject spec = special(goods, State.str(line, "specialId"));
                String storeId = goods == null ? "" : storeId(goods);
                JsonObject store = stores.get(storeId);
                if (store == null) {
                    store = new JsonObject();
                    store.addProperty("storeId", storeId);
                    store.addProperty("storeName", goods == null ? "" : storeName(goods));
                    store.addProperty("allPrice", 0.0);
                    store.add("shoplist", new JsonArray());
                    stores.put(storeId, store);
                }
                int num = toInt(State.str(line, "goodsNum"));
                double linePrice = goods == null ? 0 : price(goods, spec) * num;
                JsonObject item = new JsonObject();
                item.addProperty("shopCartId", State.str(line, "shopCartId"));
                item.addProperty("goodsId", State.str(line, "goodsId"));
                item.addProperty("specialId", State.str(line, "specialId"));
                item.addProperty("goodsName", State.str(goods, "name"));
                // The cart shows and adds up each line's price: the unit price times the amount.
                item.addProperty("goodsPrice", money(linePrice));
                item.addProperty("goodsNum", String.valueOf(num));
                // 1 on sale, 0 out of stock, 2 off the shelf (the goods is gone).
                item.addProperty("isStatus", goods == null ? "2" : stock(goods, spec) > 0 ? "1" : "0");
                item.addProperty("imageUrl", image(goods, spec));
                item.addProperty("ParameterContent", specName(spec));
                store.getAsJsonArray("shoplist").add(item);
                store.addProperty("allPrice", money(num(State.str(store, "allPrice")) + linePrice));
            }
            return Reply.json(new ArrayList<>(stores.values()));
        });
        // ShopCartGoodsListAdapter.deleteGoods: ResultBean {result}.
        StandInServer.on(SHOP + "shopCart/delShopCart", req -> {
            boolean removed = req.state.cart.removeIf(l -> req.param("shopCartId", "").equals(State.str(l, "shopCartId")));
            return Reply.json(map("result", removed ? "succeed" : "fail"));
        });
        // MallShopCartActivity2.submitCart: the chosen cart lines to confirm, NewConfirmListBean.
        StandInServer.on(SHOP + "shopCart/shopCartBalance", req -> {
            String userId = req.param("userId", "");
            List<JsonObject> lines = new ArrayList<>();
            for (String id : req.param("shopCartIds", "").split(",")) {
                for (JsonObject l : req.state.cart) {
                    if (id.equals(State.str(l, "shopCartId")) && userId.equals(State.str(l, "userId"))) {
                        lines.add(l);
                    }
                }
            }
            return lines.isEmpty() ? Reply.text(400, "text/plain;charset=UTF-8", "") : Reply.json(balance(req.state, userId, lines));
        });
        // GoodsDetailsActivity.buyGoodsNew (buy now): the one goods to confirm, NewConfirmListBean.
        StandInServer.on(SHOP + "shop/oneShopBalance", req -> {
            JsonObject goods = MallRoutes.goods(req.state, req.param("goodsId", ""));
            if (goods == null || toInt(req.param("number")) < 1) {
                return Reply.text(400, "text/plain;charset=UTF-8", "");
            }
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", req.param("goodsId"));
            line.addProperty("specialId", req.param("specialId", ""));
            line.addProperty("goodsNum", req.param("number"));
            List<JsonObject> lines = new ArrayList<>();
            lines.add(line);
            return Reply.json(balance(req.state, req.param("userId", ""), lines));
        });
    }

    /** NewConfirmListBean for cart-like lines {goodsId, specialId, goodsNum}: by store, with the user's default address. */
    private static JsonObject balance(State s, String userId, List<JsonObject> lines) {
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        double sum = 0;
        for (JsonObject line : lines) {
            JsonObject goods = MallRoutes.goods(s, State.str(line, "goodsId"));
            if (goods == null) {
                continue;
            }
            JsonObject spec = special(goods, State.str(line, "specialId"));
            int num = toInt(State.str(line, "goodsNum"));
            JsonObject store = stores.get(storeId(goods));
            if (store == null) {
                store = new JsonObject();
                store.addProperty("merchantId", storeId(goods));
                store.addProperty("storeName", storeName(goods));
                store.addProperty("storeImage", storeImage(s, goods));
                store.addProperty("bill", "不开发票");
                store.addProperty("freight", 0.0);
                store.addProperty("expressWay", "快递");
                store.addProperty("payWay", "在线支付");
                store.addProperty("storePrice", 0.0);
                store.addProperty("sumNum", 0);
                store.add("shopList", new JsonArray());
                stores.put(storeId(goods), store);
            }
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", State.str(goods, "id"));
            item.addProperty("specialId", State.str(line, "specialId"));
            item.addProperty("goodsDescribe", State.str(goods, "name"));
            item.addProperty("goodsNum", num);
            item.addProperty("goodsPrice", price(goods, spec));
            item.addProperty("imageUrl", image(goods, spec));
            item.addProperty("parameterContent", specName(spec));
            store.getAsJsonArray("shopList").add(item);
            store.addProperty("sumNum", store.get("sumNum").getAsInt() + num);
            store.addProperty("storePrice", round(store.get("storePrice").getAsDouble() + price(goods, spec) * num));
            sum += price(goods, spec) * num;
        }
        JsonObject out = new JsonObject();
        JsonObject address = defaultAddress(s, userId);
        out.addProperty("addressId", State.str(address, "addressId"));
        out.addProperty("receiveUser", State.str(address, "receiveUser"));
        out.addProperty("receiveTel", State.str(address, "receiveTel"));
        out.addProperty("addressContent", State.str(address, "receiveAddress"));
        out.addProperty("sumshopPrice", round(sum));
        out.addProperty("sumfreight", 0.0);
        out.addProperty("remission", 0.0);
        out.addProperty("sumPay", round(sum));
        JsonArray storeList = new JsonArray();
        for (JsonObject store : stores.values()) {
            storeList.add(store);
        }
        out.add("storeList", storeList);
        return out;
    }

    // ---- addresses ----

    private static void addresses() {
        // SelectAddressActivity.getNetAddress: [NewAddressBean].
        StandInServer.on(SHOP + "address/getAddressList", req -> Reply.json(addressesOf(req.state, req.param("userId", ""))));
        // The confirm screens and SelectAddressActivity: the default address, [NewAddressBean], [] when none.
        StandInServer.on(SHOP + "address/getDefaultAddress", req -> {
            JsonArray out = new JsonArray();
            JsonObject address = defaultAddress(req.state, req.param("userId", ""));
            if (address != null) {
                out.add(address);
            }
            return Reply.json(out);
        });
        // AddAddressActivity.putAddressNet: AddAddressBean {result}. A user's first address is the default.
        StandInServer.on(SHOP + "address/addAddress", req -> {
            String userId = req.param("userId", "");
            if (!req.state.users.containsKey(userId) || !filled(req, "receiveUser", "receiveTel", "addressContent")) {
                return Reply.json(map("result", "fail"));
            }
            JsonObject address = new JsonObject();
            address.addProperty("addressId", req.state.newId());
            address.addProperty("userId", userId);
            fillAddress(address, req);
            address.addProperty("addressStatus", addressesOf(req.state, userId).isEmpty() ? 0 : 1);
            req.state.addresses.add(address);
            return Reply.json(map("result", "succeed"));
        });
        // AddAddressActivity.exchangeAddressNet: AddAddressBean {result}.
        StandInServer.on(SHOP + "address/updateAddress", req -> {
            JsonObject address = address(req.state, req.param("addressId", ""));
            if (address == null || !filled(req, "receiveUser", "receiveTel", "addressContent")) {
                return Reply.json(map("result", "fail"));
            }
            fillAddress(address, req);
            return Reply.json(map("result", "succeed"));
        });
        // AddAddressActivity.deleteNetAddress: AddAddressBean {result}. The next address becomes the default.
        StandInServer.on(SHOP + "address/delAddress", req -> {
            JsonObject address = address(req.state, req.param("addressId", ""));
            if (address == null) {
                return Reply.json(map("result", "fail"));
            }
            req.state.addresses.remove(address);
            List<JsonObject> rest = addressesOf(req.state, State.str(address, "userId"));
            if (address.get("addressStatus").getAsInt() == 0 && !rest.isEmpty()) {
                rest.get(0).addProperty("addressStatus", 0);
            }
            return Reply.json(map("result", "succeed"));
        });
        // SelectAddressAdapter.addressToTop: SetDefaultResultBean {result}.
        StandInServer.on(SHOP + "address/setDefaultAddress", req -> {
            String userId = req.param("userId", "");
            JsonObject chosen = address(req.state, req.param("addressId", ""));
            if (chosen == null || !userId.equals(State.str(chosen, "userId"))) {
                return Reply.json(map("result", "fail"));
            }
            for (JsonObject a : addressesOf(req.state, userId)) {
                a.addProperty("addressStatus", a == chosen ? 0 : 1);
            }
            return Reply.json(map("result", "succeed"));
        });
    }

    private static void fillAddress(JsonObject address, Req req) {
        address.addProperty("receiveUser", req.param("receiveUser"));
        address.addProperty("receiveTel", req.param("receiveTel"));
        address.addProperty("receiveAddress", req.param("addressContent"));
    }

    private static List<JsonObject> addressesOf(State s, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.addresses) {
            if (userId.equals(State.str(a, "userId"))) {
                out.add(a);
            }
        }
        return out;
    }

    private static JsonObject defaultAddress(State s, String userId) {
        for (JsonObject a : addressesOf(s, userId)) {
            if (a.get("addressStatus").getAsInt() == 0) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject address(State s, String addressId) {
        for (JsonObject a : s.addresses) {
            if (addressId.equals(State.str(a, "addressId"))) {
                return a;
            }
        }
        return null;
    }

    // ---- orders ----

    private static void orders() {
        // NewConfirmOrderActivity.push2: one goods line as parameters; OrderNumberBean {result, consumeId, sumPay}.
        StandInServer.on(SHOP + "order/addOrder", req -> {
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", req.param("goodsId", ""));
            line.addProperty("specialId", req.param("specialId", ""));
            line.addProperty("goodsNum", req.param("goodsNum", ""));
            List<JsonObject> lines = new ArrayList<>();
            lines.add(line);
            return Reply.json(placeOrder(req.state, req.param("userId", ""), req.param("addressId", ""), req.param("type", "0"), lines));
        });
        // ConfirmOrderActivity.push2: AddOrderBean as a JSON body; OrderNumberBean.
        StandInServer.on(SHOP + "order/addOrderList", req -> {
            List<JsonObject> lines = new ArrayList<>();
            if (req.json != null && req.json.has("goodsList")) {
                for (JsonElement e : req.json.getAsJsonArray("goodsList")) {
                    lines.add(e.getAsJsonObject());
                }
            }
            return Reply.json(placeOrder(req.state, req.param("userId", ""), req.param("addressId", ""), req.param("type", "0"), lines));
        });
        // The order tabs: the user's orders in one state ("00" all), newest first, [Orderbean].
        StandInServer.on(SHOP + "order/selectAllOrder", req -> {
            String status = req.param("orderStatus", "00");
            JsonArray out = new JsonArray();
            for (int i = req.state.orders.size() - 1; i >= 0; i--) {
                JsonObject o = req.state.orders.get(i);
                if (req.param("userId", "").equals(State.str(o, "userId"))
                        && ("00".equals(status) || status.equals(State.str(o, "orderStatus")))) {
                    out.add(o);
                }
            }
            return Reply.json(out);
        });
        // OrderListDetailsActivity.getOrderDetils: [OrderListDetailBean], [] for an unknown order.
        StandInServer.on(SHOP + "order/selectOrderByorderId", req -> {
            JsonArray out = new JsonArray();
            JsonObject o = order(req.state, req.param("orderId", ""));
            if (o != null) {
                out.add(o);
            }
            return Reply.json(out);
        });
        // Cancel an order to pay ("0" -> "5").
        StandInServer.on(SHOP + "order/abolishOrder", req -> Reply.json(move(req.state, req.param("orderId", ""), "0", "5")));
        // Take delivery ("2" -> "3").
        StandInServer.on(SHOP + "order/confirmOrder", req -> Reply.json(move(req.state, req.param("orderId", ""), "2", "3")));
        // Delete an order that is over (evaluated or cancelled).
        StandInServer.on(SHOP + "order/delOrder", req -> {
            JsonObject o = order(req.state, req.param("orderId", ""));
            if (o == null || !("4".equals(State.str(o, "orderStatus")) || "5".equals(State.str(o, "orderStatus")))) {
                return Reply.json(map("result", "fail"));
            }
            req.state.orders.remove(o);
            return Reply.json(map("result", "succeed"));
        });
        // EvaluateGoodsActivity.uploadEvaluation: multipart (commentStar, commentText, goodsId, orderId,
        // userId, file1..file4); the app reads only the status: 200 kept, 400 refused.
        StandInServer.on(SHOP + "order/evaluateOrder", req -> {
            JsonObject o = order(req.state, req.param("orderId", ""));
            int star = toInt(req.param("commentStar"));
            if (o == null || !"3".equals(State.str(o, "orderStatus")) || !req.param("userId", "").equals(State.str(o, "userId"))
                    || star < 1 || star > 5 || req.param("commentText", "").isEmpty()) {
                return Reply.text(400, "application/json;charset=UTF-8", "{\"result\":\"fail\"}");
            }
            // Kept with the goods' comments in the shape the goods details read.
            JsonObject user = req.state.users.get(State.str(o, "userId"));
            JsonObject comment = new JsonObject();
            String id = req.state.newId();
            comment.addProperty("id", id);
            comment.addProperty("goodsId", req.param("goodsId", ""));
            comment.addProperty("orderId", State.str(o, "orderId"));
            comment.addProperty("userId", State.str(o, "userId"));
            comment.addProperty("userName", user != null && user.has("nickName") ? State.str(user, "nickName") : State.str(user, "mobileNo"));
            comment.addProperty("userImage", State.str(user, "image"));
            comment.addProperty("star", star);
            comment.addProperty("text", req.param("commentText"));
            comment.addProperty("time", now());
            JsonArray images = new JsonArray();
            for (String part : req.files.keySet()) {
                images.add("upload/comment/" + id + "_" + part + ".jpg");
            }
            comment.add("images", images);
            req.state.comments.add(comment);
            o.addProperty("orderStatus", "4");
            return Reply.json(map("result", "succeed"));
        });
        // WeChat pay parameters for an order to pay (by consumeId or orderId), MallWXpay; {} when
        // there is none. The WeChat stand-in never reports a payment, so the order stays "0".
        StandInServer.on(SHOP + "order/tenpay", req -> {
            String no = req.param("consumeId", "");
            double total = 0;
            for (JsonObject o : req.state.orders) {
                if ((no.equals(State.str(o, "consumeId")) || no.equals(State.str(o, "orderId"))) && "0".equals(State.str(o, "orderStatus"))) {
                    total += num(State.str(o, "payPrice"));
                }
            }
            return Reply.json(total == 0 ? new JsonObject() : wxPay(req.state, no));
        });
    }

    /** Makes the orders for lines {goodsId, specialId, goodsNum}: one per store, one consumeId; the lines leave the cart. */
    private static JsonObject placeOrder(State s, String userId, String addressId, String type, List<JsonObject> lines) {
        JsonObject address = address(s, addressId);
        if (!s.users.containsKey(userId) || address == null || !userId.equals(State.str(address, "userId")) || lines.isEmpty()) {
            return map("result", "fail");
        }
        for (JsonObject line : lines) {
            JsonObject goods = MallRoutes.goods(s, State.str(line, "goodsId"));
            int num = toInt(State.str(line, "goodsNum"));
            if (goods == null || num < 1 || num > stock(goods, special(goods, State.str(line, "specialId")))) {
                return map("result", "fail");
            }
        }
        String consumeId = "C" + s.newId();
        Map<String, JsonObject> byStore = new LinkedHashMap<>();
        double sumPay = 0;
        for (JsonObject line : lines) {
            JsonObject goods = MallRoutes.goods(s, State.str(line, "goodsId"));
            String specialId = State.str(line, "specialId");
            JsonObject spec = special(goods, specialId);
            int num = toInt(State.str(line, "goodsNum"));
            JsonObject o = byStore.get(storeId(goods));
            if (o == null) {
                o = new JsonObject();
                o.addProperty("orderId", s.newId());
                o.addProperty("consumeId", consumeId);
                o.addProperty("userId", userId);
                o.addProperty("type", type);
                o.addProperty("orderStatus", "0");
                o.addProperty("storeId", storeId(goods));
                o.addProperty("storeName", storeName(goods));
                o.addProperty("storeImage", storeImage(s, goods));
                o.addProperty("sumNum", "0");
                o.addProperty("orderPrice", "0.00");
                o.addProperty("freight", "0.00");
                o.addProperty("remission", "0.00");
                o.addProperty("receiveUser", State.str(address, "receiveUser"));
                o.addProperty("receiveTel", State.str(address, "receiveTel"));
                o.addProperty("addressContent", State.str(address, "receiveAddress"));
                o.addProperty("payWay", "在线支付");
                o.addProperty("expressWay", "快递");
                o.addProperty("bill", "不开发票");
                o.addProperty("orderTime", now());
                o.addProperty("time", now());
                o.add("shopresult", new JsonArray());
                byStore.put(storeId(goods), o);
                s.orders.add(o);
            }
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", State.str(goods, "id"));
            item.addProperty("specialId", specialId);
            item.addProperty("goodsName", State.str(goods, "name"));
            item.addProperty("goodsDescribe", State.str(goods, "name"));
            item.addProperty("goodsNum", String.valueOf(num));
            item.addProperty("goodsPrice", money(price(goods, spec)));
            item.addProperty("imageUrl", image(goods, spec));
            item.addProperty("goodsImage", image(goods, spec));
            item.addProperty("ParameterContent", specName(spec));
            o.getAsJsonArray("shopresult").add(item);
            o.addProperty("sumNum", String.valueOf(toInt(State.str(o, "sumNum")) + num));
            o.addProperty("orderPrice", money(num(State.str(o, "orderPrice")) + price(goods, spec) * num));
            o.addProperty("sumshopPrice", State.str(o, "orderPrice"));
            o.addProperty("payPrice", State.str(o, "orderPrice"));
            sumPay += price(goods, spec) * num;
            s.cart.removeIf(l -> userId.equals(State.str(l, "userId")) && State.str(goods, "id").equals(State.str(l, "goodsId"))
                    && specialId.equals(State.str(l, "specialId")));
        }
        JsonObject out = map("result", "succeed");
        out.addProperty("consumeId", consumeId);
        out.addProperty("sumPay", money(sumPay));
        return out;
    }

    private static JsonObject order(State s, String orderId) {
        for (JsonObject o : s.orders) {
            if (orderId.equals(State.str(o, "orderId"))) {
                return o;
            }
        }
        return null;
    }

    /** Moves an order from one state to the next: ResultBean {result}. */
    private static JsonObject move(State s, String orderId, String from, String to) {
        JsonObject o = order(s, orderId);
        if (o == null || !from.equals(State.str(o, "orderStatus"))) {
            return map("result", "fail");
        }
        o.addProperty("orderStatus", to);
        return map("result", "succeed");
    }

    /** WeChat's app-pay parameters for a trade number, signed as WeChat signs them (MD5 of the sorted pairs). */
    private static JsonObject wxPay(State s, String tradeNo) {
        Map<String, String> p = new java.util.TreeMap<>();
        p.put("appid", "wxstandin0000000");
        p.put("partnerid", "1900000000");
        // WeChat's real app pay gets its prepay id from a unified-order request to WeChat's
        // server. Here the id is built locally from "wx", the trade number and a fresh State id,
        // so it names no trade that WeChat holds.
        p.put("prepayid", "wx" + tradeNo + s.newId());
        p.put("noncestr", Long.toHexString(RANDOM.nextLong()));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.put("package", "Sign=WXPay");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // The pairs are sorted by the TreeMap and joined as key=value&, then the key goes last, as
        // in WeChat's scheme. WeChat signs with the merchant's own API key, but here the key is a
        // fixed string, like the fixed appid and partnerid above. The sign therefore follows the
        // scheme but belongs to no real merchant account.
        text.append("key=standinmerchantkey");
        JsonObject out = new JsonObject();
        out.addProperty("appid", p.get("appid"));
        out.addProperty("partnerid", p.get("partnerid"));
        out.addProperty("prepay_id", p.get("prepayid"));
        out.addProperty("noncestr", p.get("noncestr"));
        out.addProperty("timestamp", Long.parseLong(p.get("timestamp")));
        out.addProperty("package", p.get("package"));
        out.addProperty("sign", md5(text.toString()).toUpperCase(Locale.ROOT));
        return out;
    }

    // ---- the SMS-code login (DuanXinActivity) ----

    private static void smsLogin() {
        // Sends a code to a registered phone (State.sendSmsCode: kept in State.smsCodes and printed
        // for the person at the start); DuanxinBean {returns, error}.
        StandInServer.on("/SymeVia_service/app/manager/account/user/userCodeLogin", req -> {
            String phone = req.param("mobileNo", "");
            if (userByPhone(req.state, phone) == null) {
                JsonObject out = map("returns", "fail");
                out.addProperty("error", "该手机号尚未注册");
                return Reply.json(out);
            }
            req.state.sendSmsCode(phone);
            return Reply.json(map("returns", "success"));
        });
        // Checks the code and logs in: XML <return>, <pass>, <user>; <errorCode> (shown as is) on a wrong code.
        StandInServer.on("/SymeVia_service/app/manager/account/user/verifyCode", req -> {
            String phone = req.param("mobileNo", "");
            String code = req.state.smsCodes.get(phone);
            JsonObject user = userByPhone(req.state, phone);
            if (code == null || user == null || !code.equals(req.param("Code"))) {
                return Reply.xml(new Xml("result").el("return", "fail").el("errorCode", "验证码错误"));
            }
            req.state.smsCodes.remove(phone);
            Xml xml = new Xml("result").el("return", "success").el("pass", "true").open("user");
            for (String field : new String[] {"id", "mobileNo", "name", "nickName", "balance", "integral", "complimentary",
                    "bankType", "isPush", "recordTime", "surplus", "idCardNo", "vocation", "image", "sex", "birthDay",
                    "province", "city", "area", "commonNo", "message", "checkRealName"}) {
                xml.el(field, State.str(user, field));
            }
            return Reply.xml(xml.close());
        });
    }

    // ---- points (积分) and E币 ----

    private static void points() {
        // My_jifen: the user's points records, a page, and <myIntegral><integral>.
        StandInServer.on(USER + "integral_list", req -> {
            JsonObject user = req.state.users.get(req.param("userId", ""));
            Xml xml = new Xml("result");
            if (user == null) {
                return Reply.xml(xml.el("pass", "false").el("errorCode", "001"));
            }
            for (JsonObject r : page(of(req.state.points, State.str(user, "id")), req)) {
                xml.open("integralRecordList");
                for (String f : new String[] {"integralNum", "produceType", "produceTypeName", "surplusIntegral", "type", "createTime"}) {
                    xml.el(f, State.str(r, f));
                }
                xml.close();
            }
            return Reply.xml(xml.open("myIntegral").el("integral", count(user, "integral")).close());
        });
        // My_jifen: points to E币, 100 points an E币. <pass>; <code> 001 no user, 002 bad number,
        // 003 too few points, 004 less than 1 E币.
        StandInServer.on(USER + "exchangeEbcount", req -> {
            JsonObject user = req.state.users.get(req.param("userId", ""));
            int points = toInt(req.param("integral"));
            String code = user == null ? "001" : points < 0 ? "002" : points < 100 ? "004"
                    : points > count(user, "integral") ? "003" : null;
            if (code != null) {
                return Reply.xml(new Xml("result").el("pass", "false").el("code", code));
            }
            int eb = points / 100;
            addPoints(req.state, user, -eb * 100, "兑换E币");
            addCoins(req.state, user, "1", eb, "23");
            return Reply.xml(new Xml("result").el("pass", "true"));
        });
        // My_Complimentary: E币 to points, 100 points an E币. <pass>; <errorCode> 001 no user, 002
        // bad number, 003 too few E币.
        StandInServer.on(USER + "exchangeIntegral", req -> {
            JsonObject user = req.state.users.get(req.param("userId", ""));
            int eb = toInt(req.param("ebCount"));
            String code = user == null ? "001" : eb < 1 ? "002" : eb > count(user, "complimentary") ? "003" : null;
            if (code != null) {
                return Reply.xml(new Xml("result").el("pass", "false").el("errorCode", code));
            }
            addCoins(req.state, user, "2", eb, "23");
            addPoints(req.state, user, eb * 100, "E币兑换");
            return Reply.xml(new Xml("result").el("pass", "true"));
        });
        // My_Complimentary (recordType 1: E币) and the account's records: a page of consumingrecordList.
        StandInServer.on(USER + "getConsumingrecordList", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : of(req.state.consumings, req.param("userId", ""))) {
                if (req.param("recordType", "1").equals(State.str(r, "recordType"))) {
                    mine.add(r);
                }
            }
            Xml xml = new Xml("result");
            for (JsonObject r : page(mine, req)) {
                xml.open("consumingrecordList");
                for (String f : new String[] {"id", "createTime", "money", "produceType", "type", "userId"}) {
                    xml.el(f, State.str(r, f));
                }
                xml.close();
            }
            return Reply.xml(xml);
        });
    }

    /** A points record; the user's points change by {@code delta}. */
    private static void addPoints(State s, JsonObject user, int delta, String what) {
        int left = count(user, "integral") + delta;
        user.addProperty("integral", String.valueOf(left));
        JsonObject r = new JsonObject();
        r.addProperty("userId", State.str(user, "id"));
        r.addProperty("integralNum", String.valueOf(Math.abs(delta)));
        r.addProperty("produceType", "3");
        r.addProperty("produceTypeName", what);
        r.addProperty("surplusIntegral", String.valueOf(left));
        r.addProperty("type", delta < 0 ? "0" : "1");
        r.addProperty("createTime", now());
        s.points.add(0, r);
    }

    /** An E币 record (type "1" got, "2" spent, produceType as My_Complimentary names them); the user's E币 change. */
    private static void addCoins(State s, JsonObject user, String type, double amount, String produceType) {
        double left = num(State.str(user, "complimentary")) + ("1".equals(type) ? amount : -amount);
        user.addProperty("complimentary", String.valueOf((int) left));
        addRecord(s, user, "1", type, amount, produceType);
    }

    private static void addRecord(State s, JsonObject user, String recordType, String type, double amount, String produceType) {
        JsonObject r = new JsonObject();
        r.addProperty("id", s.newId());
        r.addProperty("userId", State.str(user, "id"));
        r.addProperty("recordType", recordType);
        r.addProperty("type", type);
        r.addProperty("money", String.valueOf(amount));
        r.addProperty("produceType", produceType);
        r.addProperty("createTime", now());
        s.consumings.add(0, r);
    }

    // ---- gift items: flowers "0", electronic "1", cartoons "2", phrases "3" ----

    private static void giftItems() {
        // The four item shops: a page of the seed's items of one type, <electronicltemsList>.
        StandInServer.on(USER + "electronicltems_list", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : req.state.rows("electronicltems")) {
                if (req.param("type", "").equals(State.str(item, "type"))) {
                    items.add(item);
                }
            }
            Xml xml = new Xml("result");
            for (JsonObject item : page(items, req)) {
                xml.open("electronicltemsList");
                for (String f : new String[] {"id", "name", "type", "price", "eamount", "totalPrice", "totalEamount", "url", "wishes"}) {
                    xml.el(f, State.str(item, f));
                }
                xml.el("amount", "1");
                xml.close();
            }
            return Reply.xml(xml);
        });
        // Buying items: consumeType 1 with E币 (totalEamount each), 2 with the balance (totalPrice
        // each), 3 with both (price and eamount each). <pass>; <errorCode>
        // 001 no account, 004 too few E币, 005 too little money, 001001/001002/001003 a missing value.
        StandInServer.on(USER + "shopElectronicltems", req -> {
            JsonObject user = req.state.users.get(req.param("userId", ""));
            JsonObject item = req.state.find("electronicltems", req.param("itemId", ""));
            int amount = toInt(req.param("amount"));
            String type = req.param("consumeType", "");
            String code = user == null ? "001" : item == null ? "001001" : amount < 1 ? "001002"
                    : !type.matches("[123]") ? "001003" : null;
            double coins = "2".equals(type) ? 0 : amount * num(State.str(item, "1".equals(type) ? "totalEamount" : "eamount"));
            double cash = "1".equals(type) ? 0 : amount * num(State.str(item, "2".equals(type) ? "totalPrice" : "price"));
            if (code == null && !"2".equals(type) && coins > count(user, "complimentary")) {
                code = "004";
            } else if (code == null && !"1".equals(type) && cash > num(State.str(user, "balance"))) {
                code = "005";
            }
            if (code != null) {
                return Reply.xml(new Xml("result").el("pass", "false").el("errorCode", code));
            }
            if (!"2".equals(type)) {
                addCoins(req.state, user, "2", coins, "22");
            }
            if (!"1".equals(type)) {
                user.addProperty("balance", money(num(State.str(user, "balance")) - cash));
                addRecord(req.state, user, "0", "2", cash, "22");
            }
            JsonObject held = null;
            for (JsonObject h : of(req.state.giftItems, State.str(user, "id"))) {
                if (State.str(item, "id").equals(State.str(h, "itemId"))) {
                    held = h;
                }
            }
            if (held == null) {
                held = new JsonObject();
                held.addProperty("id", req.state.newId());
                held.addProperty("userId", State.str(user, "id"));
                held.addProperty("itemId", State.str(item, "id"));
                held.addProperty("itemType", State.str(item, "type"));
                held.addProperty("amount", "0");
                req.state.giftItems.add(held);
            }
            held.addProperty("amount", String.valueOf(toInt(State.str(held, "amount")) + amount));
            held.addProperty("exchangeTime", now());
            return Reply.xml(new Xml("result").el("pass", "true"));
        });
        // My_wupin_*: the items of one type the user holds, <electronicltemsRecordList>.
        StandInServer.on(USER + "myElectronicltemsList", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject h : of(req.state.giftItems, req.param("userId", ""))) {
                if (req.param("itemType", "").equals(State.str(h, "itemType"))) {
                    mine.add(h);
                }
            }
            Xml xml = new Xml("result");
            for (JsonObject h : page(mine, req)) {
                JsonObject item = req.state.find("electronicltems", State.str(h, "itemId"));
                xml.open("electronicltemsRecordList");
                for (String f : new String[] {"id", "userId", "itemId", "amount", "exchangeTime"}) {
                    xml.el(f, State.str(h, f));
                }
                xml.el("itemName", State.str(item, "name")).el("imageUrl", State.str(item, "url")).el("wishes", State.str(item, "wishes"));
                xml.close();
            }
            return Reply.xml(xml);
        });
        // Giving held items to a doctor (operCode 1): <pass>; <errorCode> 000 operCode, 002 id,
        // 002001 doctorId, 002002 amount.
        StandInServer.on(USER + "electronicltemsRecordList", req -> {
            JsonObject held = null;
            for (JsonObject h : req.state.giftItems) {
                if (req.param("id", "").equals(State.str(h, "id"))) {
                    held = h;
                }
            }
            int amount = toInt(req.param("amount"));
            String code = !"1".equals(req.param("operCode")) ? "000" : held == null ? "002"
                    : req.param("doctorId", "").isEmpty() ? "002001" : amount < 1 ? "002002" : null;
            if (code != null) {
                return Reply.xml(new Xml("result").el("pass", "false").el("errorCode", code));
            }
            if (amount > toInt(State.str(held, "amount"))) {
                return Reply.xml(new Xml("result").el("pass", "false"));
            }
            held.addProperty("amount", String.valueOf(toInt(State.str(held, "amount")) - amount));
            JsonObject sent = new JsonObject();
            sent.addProperty("id", req.state.newId());
            sent.addProperty("userId", State.str(held, "userId"));
            sent.addProperty("doctorId", req.param("doctorId"));
            sent.addProperty("itemId", State.str(held, "itemId"));
            sent.addProperty("itemType", State.str(held, "itemType"));
            sent.addProperty("amount", String.valueOf(amount));
            sent.addProperty("time", now());
            req.state.sentGifts.add(sent);
            return Reply.xml(new Xml("result").el("pass", "true"));
        });
        // An item's picture (its url, upload/item/meigui.png) below the root its screen joins it to:
        // a placeholder (Reply.picture), red for a gift item.
        for (String root : new String[] {"/SymeVia_service/", "/app_service/"}) {
            StandInServer.onPictures(root, "upload/item/", 0xD9665B, state -> State.strs(state.rows("electronicltems"), "url"));
        }
    }

    // ---- the gift activity (友氏宝礼包): one gift a registered phone, delivery paid on receipt or online ----

    private static void giftActivity() {
        // The gift's pictures (image_101 ... image_104, upload/gift/101.png), below gift_service
        // (MyGiftActivity) or app_service (MyGiftListActivity): a placeholder (Reply.picture), amber for goods.
        for (String root : new String[] {"/gift_service/", "/app_service/"}) {
            StandInServer.onPictures(root, "upload/gift/", 0xE0A030, state -> {
                List<String> named = new ArrayList<>();
                for (Map.Entry<String, JsonElement> e : state.seed.getAsJsonObject("giftActivity").entrySet()) {
                    if (e.getKey().startsWith("image_")) {
                        named.add(e.getValue().getAsString());
                    }
                }
                return named;
            });
        }
        // MyGiftListActivity.getData: [MyGiftBean]; getstatus "1" once the phone has ordered its gift.
        StandInServer.on(GIFT + "checkUserGift", req -> {
            JsonArray out = new JsonArray();
            String phone = req.param("userPhone", "");
            if (userByPhone(req.state, phone) != null) {
                JsonObject activity = req.state.seed.getAsJsonObject("giftActivity");
                JsonObject gift = new JsonObject();
                for (String f : new String[] {"startTime", "courierCompany", "money", "instruction"}) {
                    gift.addProperty(f, State.str(activity, f));
                }
                gift.addProperty("getstatus", giftOrder(req.state, phone) == null ? "0" : "1");
                out.add(gift);
            }
            return Reply.json(out);
        });
        // MyGiftListActivity.cheakTime: [CheckTimeBean]; type "1" while the activity runs, else "0".
        StandInServer.on(GIFT + "checkTime", req -> {
            JsonObject activity = req.state.seed.getAsJsonObject("giftActivity");
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
            boolean open = today.compareTo(State.str(activity, "startTime")) >= 0 && today.compareTo(State.str(activity, "endTime")) <= 0;
            JsonArray out = new JsonArray();
            out.add(map("type", open ? "1" : "0"));
            return Reply.json(out);
        });
        // MyGiftActivity.getNetPic: [GiftPic], the gift's four pictures (style x colour).
        StandInServer.on(GIFT + "showImage", req -> {
            JsonObject activity = req.state.seed.getAsJsonObject("giftActivity");
            JsonObject pic = new JsonObject();
            for (String f : new String[] {"image_101", "image_102", "image_103", "image_104"}) {
                pic.addProperty("Image_" + f.substring(6), State.str(activity, f));
            }
            JsonArray out = new JsonArray();
            out.add(pic);
            return Reply.json(out);
        });
        // MyGiftActivity.getMyGiftOrder: orders the gift, [MyGiftOrder {result, giftNo}]; [] when
        // the phone isn't registered, has its gift already or a value is missing.
        StandInServer.on(GIFT + "addorder", req -> {
            String phone = req.param("userPhone", "");
            JsonArray out = new JsonArray();
            if (userByPhone(req.state, phone) == null || giftOrder(req.state, phone) != null
                    || !filled(req, "name", "phoneNum", "adress", "style", "color", "size", "payMethod")) {
                return Reply.json(out);
            }
            JsonObject activity = req.state.seed.getAsJsonObject("giftActivity");
            JsonObject o = new JsonObject();
            o.addProperty("giftNo", "G" + req.state.newId());
            o.addProperty("userPhone", phone);
            o.addProperty("name", req.param("name"));
            o.addProperty("phone", req.param("phoneNum"));
            o.addProperty("adress", req.param("adress"));
            o.addProperty("style", req.param("style"));
            o.addProperty("color", req.param("color"));
            o.addProperty("size", req.param("size"));
            o.addProperty("payMethod", req.param("payMethod"));
            // Delivery paid on receipt is ready to send; paid online it waits for a payment that the
            // stand-in never reports.
            o.addProperty("state", "0".equals(req.param("payMethod")) ? "待发货（货到付款）" : "待支付快递费");
            o.addProperty("money", State.str(activity, "money"));
            o.addProperty("image", State.str(activity, "image_104"));
            o.addProperty("time", now());
            req.state.giftOrders.add(o);
            JsonObject answer = map("result", "succeed");
            answer.addProperty("giftNo", State.str(o, "giftNo"));
            out.add(answer);
            return Reply.json(out);
        });
        // MyGiftListActivity.getAlreadyGiftDetails: [AlreadyGiftDetails].
        StandInServer.on(GIFT + "checkUserorder", req -> {
            JsonArray out = new JsonArray();
            JsonObject o = giftOrder(req.state, req.param("userPhone", ""));
            if (o != null) {
                out.add(o);
            }
            return Reply.json(out);
        });
        // MyGiftActivity.getWxPayParams: [WXPaydata] for a gift order waiting for its delivery fee.
        StandInServer.on("/SymeVia_service/weixin/pay", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : req.state.giftOrders) {
                if (req.param("giftNo", "").equals(State.str(o, "giftNo")) && "1".equals(State.str(o, "payMethod"))) {
                    out.add(wxPay(req.state, State.str(o, "giftNo")));
                }
            }
            return Reply.json(out);
        });
    }

    private static JsonObject giftOrder(State s, String phone) {
        for (JsonObject o : s.giftOrders) {
            if (phone.equals(State.str(o, "userPhone"))) {
                return o;
            }
        }
        return null;
    }

    // ---- goods ----

    /** The goods' kind (规格) {@code specialId}: the element with that specialId in any list that the goods record holds. */
    private static JsonObject special(JsonObject goods, String specialId) {
        if (goods == null || specialId == null || specialId.isEmpty()) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : goods.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement k : e.getValue().getAsJsonArray()) {
                    if (k.isJsonObject() && specialId.equals(State.str(k.getAsJsonObject(), "specialId"))) {
                        return k.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static double price(JsonObject goods, JsonObject spec) {
        return num(spec != null && spec.has("specialPrice") ? State.str(spec, "specialPrice") : State.str(goods, "price"));
    }

    private static int stock(JsonObject goods, JsonObject spec) {
        return toInt(spec != null && spec.has("specialNum") ? State.str(spec, "specialNum") : State.str(goods, "stock"));
    }

    private static String specName(JsonObject spec) {
        return State.str(spec, "specialValue");
    }

    /** The kind's picture, else the goods' own (named by its id, as the browse part names it). */
    private static String image(JsonObject goods, JsonObject spec) {
        if (spec != null && spec.has("specialImage")) {
            return State.str(spec, "specialImage");
        }
        return goods == null ? "" : "upload/goods/" + State.str(goods, "id") + ".png";
    }

    private static String storeId(JsonObject goods) {
        return goods.has("storeId") ? State.str(goods, "storeId") : State.str(goods, "store");
    }

    private static String storeName(JsonObject goods) {
        return State.str(goods, "store");
    }

    private static String storeImage(State s, JsonObject goods) {
        return State.str(s.find("mallStores", storeId(goods)), "storeImage");
    }

    // ---- small helpers ----

    private static JsonObject userByPhone(State s, String phone) {
        for (JsonObject u : s.users.values()) {
            if (!phone.isEmpty() && phone.equals(State.str(u, "mobileNo"))) {
                return u;
            }
        }
        return null;
    }

    /** The records of one user, in the list's order. */
    private static List<JsonObject> of(List<JsonObject> list, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list) {
            if (userId.equals(State.str(r, "userId"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The request's page (pageNum from 1, pageSize) of a list. */
    private static List<JsonObject> page(List<JsonObject> list, Req req) {
        int size = Math.max(1, toInt(req.param("pageSize", "18")));
        int from = (Math.max(1, toInt(req.param("pageNum", "1"))) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    /** A whole-number account value of the user (points, E币), 0 when unset. */
    private static int count(JsonObject user, String field) {
        return (int) num(State.str(user, field));
    }

    private static boolean filled(Req req, String... names) {
        for (String n : names) {
            if (req.param(n, "").trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject map(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException notANumber) {
            return -1;
        }
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException notANumber) {
            return 0;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
