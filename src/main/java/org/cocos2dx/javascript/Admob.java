/*
 * Connects a Cocos2d-x JavaScript game to Google Mobile Ads rewarded and rewarded-interstitial
 * ads, Firebase Analytics and Remote Config, and Play Billing for one-time "inapp" products. init
 * must run first, because it stores the activity in a static field that every other method reads,
 * then starts ad loading, the remote flag fetch and the billing connection. All shared state is
 * held in static fields: the loaded ads, the billing client, the tutorial flag and the event-name
 * prefix in videoParamStr. Results go back to the JavaScript side by evaluating
 * cc.director.emit(...) strings on the GL thread, with small JSON payloads built by hand using
 * JSONObject.quote.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.o;
import com.android.billingclient.api.p;
import com.android.billingclient.api.q;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.k0.d_2;
import com.google.android.gms.ads.l0.a;
import com.google.android.gms.ads.m;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.i;
import com.google.firebase.remoteconfig.n;
import com.google.firebase.remoteconfig.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Nearly everything is static, but init, connectBilling, checkUnconsumedPurchases, handlePurchase,
 * consumePurchase and fixWindowSize are instance methods. The purchase listener created inside
 * init reaches handlePurchase and consumePurchase through the Admob instance on which init was
 * called.
 */
public class Admob {

    /**
     * This field is assigned in init. Every static method dereferences it, so calling any of them
     * before init throws a NullPointerException.
     */
    public static AppActivity activity;
    /**
     * This field is set when a rewarded load succeeds and cleared on load failure, dismissal or
     * show failure. showVideoAd tests it for null to pick the rewarded path first.
     */
    public static com.google.android.gms.ads.k0.c_2 rewardedAd;
    /**
     * This field follows the same set and clear rules as rewardedAd for the rewarded-interstitial
     * kind. showVideoAd uses it only when rewardedAd is null.
     */
    public static a rewardedInterstitialAd;
    /**
     * This listener is built in init and handed to the billing client builder there, so it must
     * exist before the client is built.
     */
    public static com.android.billingclient.api.n purchasesUpdatedListener;
    public static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * This field is null until init builds it. sdkPay, queryProductPrices and consumePurchase
     * check that it is non-null and that c() is true before use. checkProductDetail relies on
     * sdkPay having made that check.
     */
    public static c_2 billingClient;
    public static n mRemoteConfig;
    /**
     * This field defaults to true and is overwritten when the remote config callback in init runs.
     * A loginSDK call that comes before that callback reports the default value.
     */
    public static boolean tutorial_enabled = true;//是否开启教学:开启
    public static String videoId = "REWARDED_AD_UNIT_ID";
    public static String videoIntersId = "REWARDED_INTERSTITIAL_AD_UNIT_ID";
    /**
     * This field holds the event-name prefix from the last showVideoAd call. With "shop_", for
     * example, the events are shop_back, shop_complete and shop_error. Because only one value is
     * stored, a second showVideoAd call renames the events of any ad that is still open.
     */
    public static String videoParamStr;
    /**
     * This tag is read only by the load-success log in createVideoInters.
     */
    public static String TAG = "TAG";

    public Admob() {

    }


    /**
     * The string is stored as a plain-text clip with the label "label". The toast is posted to the
     * UI thread by showToast, so this may be called from another thread.
     */
    public static void setClipboard(String str) {
        Log.e("LOG_TEST", "setClipboard..." + str);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("label", str);
        cm.setPrimaryClip(mClipData);
        showToast("COPY COMPLETE");
    }

    /**
     * The content view and the GL surface are each checked for null and skipped when absent, so
     * either refresh may happen without the other.
     */
    public void fixWindowSize() {
        final View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentView != null) {
            // View.postDelayed runs the lambda on the UI thread after 300 ms, where requestLayout
            // and invalidate ask for a new measure and redraw.
            contentView.postDelayed(() -> {
                // 通知布局刷新，强制重新计算
                contentView.requestLayout();
                contentView.invalidate();
            }, 300);
        }
        Cocos2dxGLSurfaceView glSurface = Cocos2dxGLSurfaceView.getInstance();
        if (glSurface != null) {
            // The 400 ms delay makes the GL view refresh come after the content view refresh,
            // which is scheduled 100 ms earlier.
            glSurface.postDelayed(() -> {
                glSurface.requestLayout();
                glSurface.invalidate();
                Log.d("FixWinSize", "GLView layout refreshed after resume");
            }, 400);
        }
    }

    /**
     * The steps are: ads, Firebase, Remote Config, then billing. Every callback started here
     * writes to a static field, so nothing that depends on those fields is ready when init
     * returns.
     */
    public void init(AppActivity act) {
        System.out.println("admode init...");
        activity = act;
        //第一步：初始化广告组件
        System.out.println("开始初始化广告组件...");
        // Both ad loads are started from inside this callback, so neither begins before the
        // callback fires.
        MobileAds.a(activity, initializationStatus -> {
            System.out.println("广告组件初始化完成...");
            //初始化完成，创建视频广告
            createVideo();
            createVideoInters();
        });
        //第二步：初始化firebase统计组件
        System.out.println("开始初始化数据统计组件...");
        i.n(activity);
        FirebaseAnalytics.getInstance(activity);
        //第三步：初始化远程配置组件
        mRemoteConfig = n.e();
        s remoteConfigSettings = new s.b_2()
                .d(3600)
                .c();
        mRemoteConfig.r(remoteConfigSettings);
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("tutorial_enabled", true);
        // The default map gives "tutorial_enabled" the same true value as the field's initializer.
        mRemoteConfig.t(defaults);
        // The task result is never inspected. The flag is read from mRemoteConfig whatever the
        // outcome, then copied into tutorial_enabled for later loginSDK calls.
        mRemoteConfig.c().b(activity, task -> {
            if (mRemoteConfig.d("tutorial_enabled")) {
                System.out.println("AB测试->新手引导->开启");
                tutorial_enabled = true;
            } else {
                System.out.println("AB测试->新手引导->关闭");
                tutorial_enabled = false;
            }
        });
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        //第四步：初始化内购组件
        purchasesUpdatedListener = new com.android.billingclient.api.n() {
            @Override
            public void a(g_2 billingResult, List<Purchase> pList) {
                // The branches key on billingResult.c(). A value of 0 with a non-null list handles
                // each purchase, a value of 1 is logged as a user cancel, and every other value is
                // logged with a().
                if (billingResult.c() == 0 && pList != null) {
                    for (Purchase purchase : pList) {
                        // 支付成功
                        System.out.println("支付成功：" + purchase.b());
                        // Each purchase is passed to handlePurchase and then to consumePurchase,
                        // and a separate sdkPayRes event follows for each one. Two purchases in
                        // one callback therefore produce two events.
                        handlePurchase(purchase);
                        consumePurchase(purchase);//消耗商品
                        activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // The payload is always "{}", so the JavaScript side is not told
                                // which product was bought.
                                String jsonParam = "{}";
                                System.out.println("支付成功通知cocos: " + jsonParam);
                                Cocos2dxJavascriptJavaBridge.evalString("cc.director.emit('sdkPayRes'," + jsonParam + ")");
                            }
                        });
                    }
                } else if (billingResult.c() == 1) {
                    // 用户取消
                    System.out.println("用户取消支付");
                } else {
                    // 其他失败
                    System.out.println("支付失败：" + billingResult.a());
                }
            }
        };

        // 创建 BillingClient
        billingClient = c_2.e(activity)
                .d(purchasesUpdatedListener)
                .c(com.android.billingclient.api.j.c().b().a())
                .b()
                .a();
        // connectBilling can only run once billingClient is assigned above, because it calls h()
        // on that field.
        connectBilling();
    }


    private void connectBilling() {
        System.out.println("开始激活支付组件...");
        // When a() gets a c() of 0, it only logs. checkUnconsumedPurchases runs only from b().
        billingClient.h(new e_2() {
            @Override
            public void a(g_2 billingResult) {
                System.out.println("支付组件onBillingSetupFinished..." + billingResult.c());
                if (billingResult.c() == 0) {
                    System.out.println("支付组件已激活...");
                    // 可以开始查询商品或拉起支付
                }
            }

            @Override
            public void b() {
                System.out.println("支付组件已失效...");
                checkUnconsumedPurchases();
            }
        });
    }

    /**
     * This queries "inapp" purchases and passes every entry whose c() is 1 to consumePurchase.
     * Entries with any other c() value are left alone.
     */
    private void checkUnconsumedPurchases() {
        // 去除未消耗的商品
        q queryParams = q.a()
                .b("inapp")
                .a();
        // The list is iterated only when c() is 0. It is not checked for null.
        billingClient.g(queryParams, (billingResult, purchaseList) -> {
            if (billingResult.c() == 0) {
                for (Purchase purchase : purchaseList) {
                    if (purchase.c() == 1) {
                        System.out.println("发现未消耗商品，自动消耗...");
                        consumePurchase(purchase); // 调用之前写的消耗方法
                    }
                }
            }
        });
    }

    /**
     * Callers on any thread can use this, because the toast is always created inside
     * runOnUiThread.
     */
    public static void showToast(final String message) {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Only purchases whose c() is 1 are processed. The params are built from purchase.d() and
     * passed to billingClient.a. The result callback's success branch has no body.
     */
    private void handlePurchase(Purchase purchase) {
        System.out.println("支付成功处理---验签、发货");
        System.out.println("PurchaseState=" + purchase.c());
        if (purchase.c() == 1) {
            com.android.billingclient.api.a acknowledgePurchaseParams =
                    com.android.billingclient.api.a.b()
                            .b(purchase.d())
                            .a();
            billingClient.a(acknowledgePurchaseParams, billingResult -> {
                if (billingResult.c() == 0) {
                    // 确认成功
                }
            });
        }
    }

    /**
     * Three conditions are checked in turn: the purchase is non-null, its c() is 1, and the client
     * is non-null with c() true. Failing either of the first two logs "invalid purchase"; failing
     * the client check logs a reconnect message. Nothing is retried.
     */
    private void consumePurchase(Purchase purchase) {
        System.out.println("消耗商品👇");
        if (purchase != null && purchase.c() == 1) {
            if (billingClient != null && billingClient.c()) {
                h_2 consumeParams = h_2.b()
                        .b(purchase.d())
                        .a();
                // 延迟 2 秒再消耗
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    billingClient.b(consumeParams, (billingResult, purchaseToken) -> {
                        int code = billingResult.c();
                        System.out.println("consumeAsync 返回 code=" + code + " msg=" + billingResult.a());
                        // A code of 0 logs the consumed token. Any other code logs the code and
                        // a() text, and the purchase is not consumed again here.
                        if (code == 0) {
                            System.out.println("✅ 商品消耗成功: " + purchaseToken);
                        } else {
                            System.out.println("❌ 消耗失败: " + billingResult.c() + " " + billingResult.a());
                        }
                    });
                }, 2000);
            } else {
                System.out.println("❌ billingClient 未连接，重新连接后再试");
            }
        } else {
            System.out.println("❌ 无效的购买，无法消耗");
        }
    }

    public static void setUserInfo(String userid, String servid, String lvl, String vip, boolean is_test) {
    }

    public static void sdkSetUser(String param) {
    }

    /**
     * checkAllProduct starts the price query, which sends its own productDatas event. The sdkLogin
     * event is then posted to the GL thread independently, so the two can arrive in either order.
     */
    public static void loginSDK(String param) {
        Log.e("LOG_TEST", "请求登录SDK...");
        checkAllProduct();//查询所有的商品信息
        activity.runOnGLThread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StringBuilder sb = new StringBuilder();
                            sb.append("{");
                            // JSONObject.quote makes a quoted, escaped JSON string. The boolean is
                            // appended without quotes, so it stays a JSON boolean.
                            sb.append(JSONObject.quote("tutorial_enabled"));
                            sb.append(":");
                            sb.append(tutorial_enabled);
                            String android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                            // With the flag false and an ID of abc123, the payload is
                            // {"tutorial_enabled":false,"code":"abc123"}. When the ID is null, the
                            // "code" key is left out, giving {"tutorial_enabled":false}.
                            if (android_id != null) {
                                sb.append(",");
                                sb.append(JSONObject.quote("code"));
                                sb.append(":");
                                sb.append(JSONObject.quote(android_id));
                            }
                            sb.append("}");
                            String jsonParam = sb.toString();
                            System.out.println("登录谷歌通知cocos: " + jsonParam);
                            Cocos2dxJavascriptJavaBridge.evalString("cc.director.emit('sdkLogin'," + jsonParam + ")");
                        } catch (Exception e) {
                        }
                    }
                }
        );
    }

    /**
     * The value read under "event" becomes the event name. When a "param" key is present, each of
     * its keys is read with Q as an Integer and stored in the Bundle with putInt, so every
     * parameter is sent as an int.
     */
    public static void reportCommonData(String params) {
        System.out.println("开始上报数据👇");
        e.a.a.e_2 jsonObject = e.a.a.a.D(params);
        String eventName = jsonObject.S("event");
        System.out.println("eventName=" + eventName);
        Bundle bundle = new Bundle();
        if (jsonObject.containsKey("param")) {
            e.a.a.e_2 childObj = jsonObject.R("param");
            for (String key : childObj.keySet()) {
                Integer value = childObj.Q(key);
                System.out.println("Key: " + key + ", Value: " + value);
                bundle.putInt(key, value);
            }
        }
        // mFirebaseAnalytics is assigned in init, so this line needs init to have run.
        mFirebaseAnalytics.a(eventName, bundle);
    }

    /**
     * This builds the 80 ids paytype_1 through paytype_80 and sends them together in one query.
     */
    public static void checkAllProduct() {
        System.out.println("开始查询所有商品...");
        List<String> allProductIds = new ArrayList<>();
        for (int index = 1; index <= 80; index++) {
            allProductIds.add("paytype_" + index);
        }
        queryProductPrices(allProductIds);
    }

    /**
     * The goodsID value gets a "paytype_" prefix, so a goodsID of "5" becomes paytype_5. That
     * single "inapp" product is queried.
     */
    public static void checkProductDetail(String params) {
        e.a.a.e_2 jsonObject = e.a.a.a.D(params);
        String p_id = jsonObject.S("goodsID");
        p_id = "paytype_" + p_id;
        System.out.println("productId=" + p_id);
        o queryProductDetailsParams =
                o.a()
                        .b(
                                Collections.singletonList(
                                        o.b_2.a()
                                                .b(p_id)
                                                .c("inapp")
                                                .a()))
                        .a();
        System.out.println("开始查询商品详情...");
        billingClient.f(
                queryProductDetailsParams,
                new l() {
                    @Override
                    public void a(g_2 billingResult, p productDetailsList) {
                        System.out.println(
                                "商品详情查询结果, code="
                                        + billingResult.c()
                                        + ", count="
                                        + (productDetailsList.a() != null
                                        ? productDetailsList.a().size()
                                        : 0)
                                );
                        int code = billingResult.c();
                        //查询正常，支付该商品
                        if (code == 0 && productDetailsList.a() != null && !productDetailsList.a().isEmpty()) {
                            launchBillingFlow(params, productDetailsList);
                        } else {
                            showToast("查询失败：" + code + " / " + billingResult.a());
                        }
                    }
                });
    }

    public static void queryProductPrices(List<String> productIds) {
        // When the client is missing or c() is false, this returns without any event. A loginSDK
        // call before the billing connection therefore sends no productDatas.
        if (billingClient == null || !billingClient.c()) {
            System.out.println("❌ BillingClient 未连接！");
            return;
        }
        System.out.println("开始查询多个商品详情...");
        List<o.b_2> productList = new ArrayList<>();
        for (String productId : productIds) {
            productList.add(o.b_2.a().b(productId).c("inapp").a());
        }
        o queryProductDetailsParams = o.a().b(productList).a();
        billingClient.f(
                queryProductDetailsParams,
                new l() {
                    @Override
                    public void a(g_2 billingResult, p productDetailsList) {
                        int code = billingResult.c();
                        System.out.println("商品详情查询结果, code=" + code + ", count=" + (productDetailsList.a() != null
                                ? productDetailsList.a().size()
                                : 0)
                        );
                        if (code == 0 && productDetailsList.a() != null && !productDetailsList.a().isEmpty()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("{");
                            boolean first = true;
                            // Products whose a() is null are logged and skipped, and "first" keeps
                            // the commas correct. Two priced products give
                            // {"paytype_1":"$0.99","paytype_2":"$1.99"}. If none has offer
                            // details, "{}" is still sent.
                            for (k productDetails : productDetailsList.a()) {
                                String productId = productDetails.c();
                                k.b_2 offerDetails = productDetails.a();
                                if (offerDetails != null) {
                                    String priceText = offerDetails.a();
                                    System.out.println("✅ 商品ID=" + productDetails.c() + ",价目=" + priceText);
                                    if (!first) sb.append(",");
                                    sb.append(JSONObject.quote(productId));
                                    sb.append(":");
                                    sb.append(JSONObject.quote(priceText));
                                    first = false;
                                } else {
                                    System.out.println("⚠️ 商品 " + productDetails.c() + " 没有 OfferDetails（可能未激活）");
                                }
                            }
                            sb.append("}");
                            String jsonParam = sb.toString();
                            System.out.println("内购商品价目表通知cocos: " + jsonParam);
                            // The JSON is captured in a final local, and the emit runs on the GL
                            // thread like every other event in this class.
                            activity.runOnGLThread(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            Cocos2dxJavascriptJavaBridge.evalString("cc.director.emit('productDatas'," + jsonParam + ")");
                                        }
                                    }
                            );
                        } else {
                            showToast("查询失败：" + code + " / " + billingResult.a());
                        }
                    }
                });
    }

    /**
     * Only the first list entry is used, since checkProductDetail queries a single product.
     */
    public static void launchBillingFlow(String productId, p productDetailsList) {
        System.out.println("准备拉起支付...");
        // 1️⃣ 获取商品详情
        k productDetails = productDetailsList.a().get(0);
        // 2️⃣ Offer Token
        k.b_2 offerDetails = productDetails.a();
        // Returning here sends no event to the JavaScript side, so the game sees neither success
        // nor failure for this pay request.
        if (offerDetails == null) {
            System.out.println("❌ 商品未配置 Offer，可能未在 Play 后台激活。");
            return;
        }
        // The token from offerDetails.b() goes into the single-entry product params that make up
        // the flow params.
        String offerToken = offerDetails.b();
        // 3️⃣ ProductDetailsParams 列表
        List<f_2.b_2> productParamsList = Collections.singletonList(
                f_2.b_2.a()
                        .c(productDetails)
                        .b(offerToken)
                        .a()
        );
        // 4️⃣ 构建 BillingFlowParams
        f_2 billingFlowParams =
                f_2.a()
                        .b(productParamsList)
                        .a();
        // 5️⃣ 拉起支付
        activity.runOnUiThread(() -> {
            // This runs inside runOnUiThread with the activity passed in. The returned c() value
            // is only logged. The actual outcome arrives later through purchasesUpdatedListener.
            g_2 result = billingClient.d(activity, billingFlowParams);
            System.out.println("拉起支付结果 = " + result.c());
        });
    }

    /**
     * checkProductDetail runs only when the client is built and c() is true. Otherwise the player
     * sees an English toast and no event is sent.
     */
    public static void sdkPay(String params) {
        System.out.println("准备支付..." + params);
        if (billingClient != null && billingClient.c()) {
            checkProductDetail(params);
        } else {
            showToast("BillingClient not ready!");
        }
    }

    /**
     * This loads into videoId. The success callback stores the ad and the failure callback clears
     * the field, and no retry is made here.
     */
    public static void createVideo() {
        System.out.println("开始创建激励视频广告...");
        com.google.android.gms.ads.g_2 adRequest = new com.google.android.gms.ads.g_2.a().k();
        com.google.android.gms.ads.k0.c_2.b(activity, videoId, adRequest, new d_2() {
            @Override
            public void a(com.google.android.gms.ads.n loadAdError) {
                System.out.println("视频广告加载失败👇");
                System.out.println(loadAdError.c());
                rewardedAd = null;
            }

            @Override
            public void b(com.google.android.gms.ads.k0.c_2 ad) {
                System.out.println("视频广告加载成功...");
                rewardedAd = ad;
            }
        });
    }

    /**
     * The callback is registered before the show call is posted to the UI thread, so it is in
     * place when the ad opens. Three events can result: prefix+"back" on reward, prefix+"complete"
     * on dismissal, and prefix+"error" on show failure.
     */
    public static void showVideo() {
        rewardedAd.c(new m() {
            @Override
            public void a() {
                // Called when a click is recorded for an ad.
                System.out.println("视频广告已被点击...");
            }

            @Override
            public void b() {
                // Called when ad is dismissed.
                System.out.println("视频广告已释放...");
                activity.runOnGLThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                String jsonParam = "{" +
                                        JSONObject.quote("complete") + ":true" +
                                        "}";
                                System.out.println("视频广告关闭通知cocos: " + jsonParam);
                                Cocos2dxJavascriptJavaBridge.evalString("cc.director.emit('" + videoParamStr + "complete'," + jsonParam + ")");
                            }
                        }
                );
                // The field is cleared before the reload starts. Until the new load succeeds,
                // showVideoAd falls through to the interstitial or to the error event.
                rewardedAd = null;
                createVideo();
            }

            @Override
            public void c(com.google.android.gms.ads.b_2 adError) {
                // Called when ad fails to show.
                System.out.println("视频广告展示失败...");
                activity.runOnGLThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                String jsonParam = "{" +
                                        JSONObject.quote("errorBack") + ":true" +
                                        "}";
                                System.out.println("视频广告展示失败通知cocos: " + jsonParam);
                                Cocos2dxJavascriptJavaBridge.evalString("cc.director.emit('" + videoParamStr + "error'," + jsonParam + ")");
                            }
                        }
                );
                // No reload is started here. createVideo runs only from init's callback and from
                // dismissal, so rewardedAd stays null after a show failure.
                rewardedAd = null;
            }

            @Override
            public void d() {
                // Called when an impression is recorded for an ad.
                System.out.println("Ad recorded an impression.");
            }

            @Override
            public void e() {
                // Called when ad is shown.
                System.out.println("视频广告展示成功...");
            }
        });
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // rewardedAd is read again inside this UI-thread task, so its value is whatever
                // the field holds when the task runs.
                rewardedAd.d(
                        activity,
                        new com.google.android.gms.ads.r() {
                            @Override
                            public void a(com.google.android.gms.ads.k0.b_2 rewardItem) {
                                // Handle the reward.
                                System.out.println("视频广告已完播，开始下发奖励...");
                                activity.runOnGLThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                String jsonParam = "{" +
                                                        JSONObject.quote("back") + ":true" +
                                                        "}";
                                                System.out.println("视频广告完播通知cocos: " + jsonParam);
                                                Cocos2dxJavascriptJavaBridge.evalString("cc.director.emit('" + videoParamStr + "back'," + jsonParam + ")");
                                            }
                                        }
                                );
                            }
                        });
            }
        });
    }

    /**
     * This mirrors createVideo for videoIntersId: the load result is stored in, or cleared from,
     * rewardedInterstitialAd.
     */
    public static void createVideoInters() {
        System.out.println("开始创建插页式激励广告...");
        com.google.android.gms.ads.g_2 adRequest = new com.google.android.gms.ads.g_2.a().k();
        com.google.android.gms.ads.l0.a.b(activity, videoIntersId, adRequest, new com.google.android.gms.ads.l0.b_2() {
            @Override
            public void a(com.google.android.gms.ads.n loadAdError) {
                System.out.println("插页式激励广告加载失败👇");
                System.out.println(loadAdError.c());
                rewardedInterstitialAd = null;
            }

            @Override
            public void b(a ad) {
                Log.d(TAG, "插页式激励广告加载成功.");
                rewardedInterstitialAd = ad;
            }
        });
    }

    /**
     * These events use the same names and payloads as showVideo, so the JavaScript side receives
     * identical events whichever ad kind is shown.
     */
    public static void showVideoInters() {
        rewardedInterstitialAd.c(new m() {
            @Override
            public void a() {
                // Called when a click is recorded for an ad.
                System.out.println("插页式激励广告已被点击...");
            }

            @Override
            public void b() {
                // Called when ad is dismissed.
                System.out.println("插页式激励广告已释放...");
                activity.runOnGLThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                String jsonParam = "{" +
                                        JSONObject.quote("complete") + ":true" +
                                        "}";
                                System.out.println("插页式激励广告关闭通知cocos: " + jsonParam);
                                Cocos2dxJavascriptJavaBridge.evalString("cc.director.emit('" + videoParamStr + "complete'," + jsonParam + ")");
                            }
                        }
                );
                rewardedInterstitialAd = null;
                // The field is cleared and a new load starts, matching the rewarded path after
                // dismissal.
                createVideoInters();
            }

            @Override
            public void c(com.google.android.gms.ads.b_2 adError) {
                // Called when ad fails to show.
                System.out.println("插页式激励广告展示失败...");
                activity.runOnGLThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                String jsonParam = "{" +
                                        JSONObject.quote("errorBack") + ":true" +
                                        "}";
                                System.out.println("插页式激励广告展示失败通知cocos: " + jsonParam);
                                Cocos2dxJavascriptJavaBridge.evalString("cc.director.emit('" + videoParamStr + "error'," + jsonParam + ")");
                            }
                        }
                );
                // As with the rewarded path, a show failure clears the field without starting a
                // new load.
                rewardedInterstitialAd = null;
            }

            @Override
            public void d() {
                // Called when an impression is recorded for an ad.
                System.out.println("插页式激励 recorded an impression.");
            }

            @Override
            public void e() {
                // Called when ad is shown.
                System.out.println("插页式激励广告展示成功...");
            }
        });
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardedInterstitialAd.d(
                        activity,
                        new com.google.android.gms.ads.r() {
                            @Override
                            public void a(com.google.android.gms.ads.k0.b_2 rewardItem) {
                                // Handle the reward.
                                System.out.println("插页式激励广告已完播，开始下发奖励...");
                                activity.runOnGLThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                String jsonParam = "{" +
                                                        JSONObject.quote("back") + ":true" +
                                                        "}";
                                                System.out.println("插页式激励广告完播通知cocos: " + jsonParam);
                                                Cocos2dxJavascriptJavaBridge.evalString("cc.director.emit('" + videoParamStr + "back'," + jsonParam + ")");
                                            }
                                        }
                                );
                            }
                        });
            }
        });
    }

    /**
     * The prefix is stored first, so every event of the chosen ad uses it. The rewarded ad is
     * preferred, then the interstitial. If neither is loaded, prefix+"error" is sent with
     * {"errorBack":true}; with "shop_" that is shop_error.
     */
    public static void showVideoAd(String cmdStr) {
        videoParamStr = cmdStr;
        System.out.println("请求展示视频广告：" + videoParamStr);
        if (rewardedAd != null) {
            showVideo();
        } else if (rewardedInterstitialAd != null) {
            showVideoInters();
        } else {
            // This uses the same event name and payload as a show failure, so the JavaScript side
            // handles "no ad loaded" and "ad failed to show" the same way.
            activity.runOnGLThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            String jsonParam = "{" +
                                    JSONObject.quote("errorBack") + ":true" +
                                    "}";
                            System.out.println("视频广告不存在通知cocos: " + jsonParam);
                            Cocos2dxJavascriptJavaBridge.evalString("cc.director.emit('" + videoParamStr + "error'," + jsonParam + ")");
                        }
                    }
            );
        }
    }
}
