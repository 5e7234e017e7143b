// Part of the stand-in for the app's server (see StubServer): products
// (stubs/server/data/products.json) and orders, in memory. Nobody can pay here: an order stays
// PENDING; only test code (TestServer) changes a stored order.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OrderStore {

    private final AccountStore accounts;
    private final JsonArray products;
    private final JsonObject config;
    private final Map<String, JsonObject> orders = new HashMap<>();
    private long lastOrderNo = System.currentTimeMillis();

    OrderStore(AccountStore accounts, JsonArray products, JsonObject config) {
        this.accounts = accounts;
        this.products = products;
        this.config = config;
    }

    synchronized JsonObject products(String feature) {
        JsonArray found = new JsonArray();
        for (JsonElement product : products) {
            if (feature.equals(StubServer.str(product.getAsJsonObject(), "feature"))) {
                found.add(product);
            }
        }
        return StubServer.ok(found);
    }

    /**
     * A new PENDING order of the token's user; paymentData is what the pay app is handed.
     */
    synchronized JsonObject confirm(String token, String sku, String payType) {
        String userName = accounts.userOf(token);
        if (userName == null) {
            return StubServer.fail("请先登录");
        }
        JsonObject product = null;
        for (JsonElement element : products) {
            if (sku.equals(StubServer.str(element.getAsJsonObject(), "sku"))) {
                product = element.getAsJsonObject();
            }
        }
        if (product == null) {
            return StubServer.fail("商品不存在");
        }
        String orderNo = String.valueOf(++lastOrderNo);
        String paymentData;
        if (payType.equals("ALIPAY_APP")) {
            // A bare query string with no app id and no signature, unlike the signed order string
            // that Alipay's app SDK expects, so the Alipay app cannot pay it.
            paymentData = "out_trade_no=" + orderNo + "&subject=" + StubServer.str(product, "name")
                    + "&total_amount=" + StubServer.str(product, "price");
        } else if (payType.equals("WXPAY_APP")) {
            JsonObject request = new JsonObject();
            request.addProperty("appId", StubServer.str(config, "wxappId"));
            // partnerId and sign stay empty, while WeChat Pay's app SDK needs the merchant id and
            // a signature, so the WeChat app cannot complete this request.
            request.addProperty("partnerId", "");
            request.addProperty("prepayId", "prepay" + orderNo);
            request.addProperty("packageValue", "Sign=WXPay");
            request.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            request.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            request.addProperty("sign", "");
            paymentData = request.toString();
        } else {
            return StubServer.fail("不支持的支付方式");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("payStatus", "PENDING");
        order.addProperty("userName", userName);
        order.addProperty("feature", StubServer.str(product, "feature"));
        orders.put(orderNo, order);
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", orderNo);
        data.addProperty("paymentData", paymentData);
        return StubServer.ok(data);
    }

    synchronized JsonObject status(String orderNo) {
        JsonObject order = orders.get(orderNo);
        if (order == null) {
            return StubServer.fail("订单不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", orderNo);
        data.addProperty("payStatus", StubServer.str(order, "payStatus"));
        return StubServer.ok(data);
    }

    /**
     * The stored order (orderNo, payStatus, userName, feature), or null.
     */
    public synchronized JsonObject order(String orderNo) {
        return orders.get(orderNo);
    }

    /**
     * The newest order's number (tests read it to mark that order), or null when there is none.
     */
    public synchronized String lastOrderNo() {
        return orders.containsKey(String.valueOf(lastOrderNo)) ? String.valueOf(lastOrderNo) : null;
    }
}
