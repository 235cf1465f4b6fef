/*
 * Robolectric tests that drive Admob's static entry points through an AppActivity and read the
 * outcomes from logcat and toasts. The library stubs log what they would do: the scripts the
 * bridge would evaluate, billing acknowledges and consumes, and analytics events. Much of the work
 * lands on the main looper, so tests idle it before asserting. Admob's state and the remote-config
 * server map are both static. For that reason start() empties the server and builds a fresh
 * activity, and a test that changes remote values builds another activity after the change.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.ads.k0.c_2;
import com.google.firebase.remoteconfig.n;

import java.time.Duration;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest {

    private AppActivity activity;

    @Before
    public void start() {
        // The map is static and the activity's init fetches from it, so it is emptied before the
        // activity is built.
        n.server.clear();
        // setup() runs create, start and resume, so every test begins with Admob initialized and
        // one resume already made.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static String log(String tag) {
        // Joins every message logged under the tag, oldest first, one per line; an empty string
        // when there are none.
        return ShadowLog.getLogsForTag(tag).stream().map(entry -> entry.msg).collect(Collectors.joining("\n"));
    }

    private static String scripts() {
        // The bridge stub logs each string it would evaluate under this tag, so this is the record
        // of events emitted to the game.
        return log("Cocos2dxJavascriptJavaBridge");
    }

    private static void idle(long millis) {
        // Runs the main-looper work due within the given time; idle(0) runs only work already
        // posted, such as runOnGLThread work, which the engine stub posts to the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startInitializesEveryService() {
        assertNotNull(Admob.rewardedAd);
        assertNotNull(Admob.rewardedInterstitialAd);
        assertTrue(log("FirebaseApp").contains("started"));
        assertNotNull(Admob.mFirebaseAnalytics);
        // The server map is empty, so this true comes from the defaults that init sets, not from a
        // fetched value.
        assertTrue(Admob.mRemoteConfig.d("tutorial_enabled"));
        // The stub client reports connected only after h() has been called with a setup listener.
        assertTrue(Admob.billingClient.c());
    }

    @Test
    public void resumeRefreshesTheWindow() {
        // Idling 400 ms lets any work that fixWindowSize posted within that time run and log.
        idle(400);
        assertTrue(log("FixWinSize").contains("after resume"));
    }

    @Test
    public void setClipboardCopiesAndToasts() {
        Admob.setClipboard("abc");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("COPY COMPLETE", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginReportsTheFlagAndTheAndroidIdAndQueriesPrices() {
        // Listing a product before login lets the price query that login makes find it.
        Admob.billingClient.list("paytype_1", "$0.99");
        // With no ANDROID_ID set, the emitted JSON has only the flag; once an id is set below, a
        // code field carries it.
        Admob.loginSDK("");
        idle(0);
        assertTrue(scripts().contains("cc.director.emit('sdkLogin',{\"tutorial_enabled\":true})"));
        assertTrue(scripts().contains("cc.director.emit('productDatas',{\"paytype_1\":\"$0.99\"})"));
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        Admob.loginSDK("");
        idle(0);
        assertTrue(scripts().contains("cc.director.emit('sdkLogin',{\"tutorial_enabled\":true,\"code\":\"a1b2\"})"));
    }

    @Test
    public void remoteFalseTurnsTheTutorialOff() {
        // Fetch-and-activate copies the server map, so false here overrides the default true for
        // the activity built next.
        n.server.put("tutorial_enabled", false);
        // Admob keeps static state, so a second activity reruns init and the assertions below see
        // its values.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertFalse(Admob.tutorial_enabled);
        Admob.loginSDK("");
        idle(0);
        assertTrue(scripts().contains("cc.director.emit('sdkLogin',{\"tutorial_enabled\":false})"));
    }

    @Test
    public void priceListHasTheProductsWithAnOffer() {
        Admob.billingClient.list("paytype_1", "$0.99");
        Admob.billingClient.list("paytype_2", "$1.99");
        // A null price gives a product with no one-time offer, and the expected emit leaves it
        // out: two entries, not three.
        Admob.billingClient.list("paytype_3", null);
        Admob.checkAllProduct();
        idle(0);
        assertTrue(scripts().contains("cc.director.emit('productDatas',{\"paytype_1\":\"$0.99\",\"paytype_2\":\"$1.99\"})"));
    }

    @Test
    public void paidPurchaseIsAcknowledgedConsumedAndReported() {
        Admob.billingClient.list("paytype_1", "$0.99");
        // Without payNext the stub flow posts a cancelled result (code 1, null purchases), so no
        // sdkPayRes is emitted.
        Admob.sdkPay("{\"goodsID\":\"1\"}");
        idle(0);
        assertFalse(scripts().contains("sdkPayRes"));
        Admob.billingClient.payNext();
        // The test relies on goodsID 1 naming paytype_1, the only product listed.
        Admob.sdkPay("{\"goodsID\":\"1\"}");
        idle(0);
        assertTrue(log("BillingClient").contains("acknowledged"));
        assertTrue(scripts().contains("cc.director.emit('sdkPayRes',{})"));
        assertFalse(log("BillingClient").contains("consumed"));
        // The consume does not happen right after the report; only after 2000 ms of looper time
        // does the stub log it.
        idle(2000);
        assertTrue(log("BillingClient").contains("consumed"));
    }

    @Test
    public void billingFailuresAreToasted() {
        Admob.checkAllProduct();
        // With an empty catalog the query still answers 0 / OK, yet a failure toast carrying that
        // code and message is shown, because nothing was found.
        assertEquals("查询失败：0 / OK", ShadowToast.getTextOfLatestToast());
        Admob.sdkPay("{\"goodsID\":\"9\"}");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("查询失败："));
        // drop() marks the client disconnected and calls the setup listener's disconnect callback.
        Admob.billingClient.drop();
        // With the client disconnected, sdkPay stops at the readiness check and only toasts.
        Admob.sdkPay("{\"goodsID\":\"1\"}");
        assertEquals("BillingClient not ready!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void disconnectConsumesOwnedPurchases() {
        Admob.billingClient.list("paytype_1", "$0.99");
        Admob.billingClient.payNext();
        Admob.sdkPay("{\"goodsID\":\"1\"}");
        // The stub logs consumed only while connected, since act() returns Service disconnected
        // without logging, so this passes only if the client connects again before the delayed
        // consume.
        Admob.billingClient.drop();
        idle(2000);
        assertTrue(log("BillingClient").contains("consumed"));
    }

    @Test
    public void reportCommonDataLogsTheEvent() {
        Admob.reportCommonData("{\"event\":\"level_up\",\"param\":{\"level\":3,\"coins\":20}}");
        String event = log("FirebaseAnalytics");
        // The stub logs the event name, a space and the Bundle's toString, so parameters are
        // matched as key=value.
        assertTrue(event.startsWith("level_up ") && event.contains("level=3") && event.contains("coins=20"));
        Admob.reportCommonData("{\"event\":\"start\"}");
        // An event with no param still logs, with an empty Bundle.
        assertTrue(log("FirebaseAnalytics").endsWith("start Bundle[{}]"));
    }

    @Test
    public void rewardedVideoRewardsCompletesAndLoadsTheNext() {
        // Kept to check that, after showing, Admob holds a newly loaded ad rather than this one.
        c_2 shown = Admob.rewardedAd;
        Admob.showVideoAd("hero_");
        idle(0);
        // Event names are the prefix argument followed by back, complete or error.
        assertTrue(scripts().contains("cc.director.emit('hero_back',{\"back\":true})"));
        assertTrue(scripts().contains("cc.director.emit('hero_complete',{\"complete\":true})"));
        // The stub load delivers a new instance at once, so a different object shows that a
        // replacement was loaded.
        assertNotSame(shown, Admob.rewardedAd);
    }

    @Test
    public void rewardedInterstitialStandsInForAMissingVideo() {
        com.google.android.gms.ads.l0.a shown = Admob.rewardedInterstitialAd;
        // With no rewarded ad, the rewarded interstitial is shown in its place and is replaced in
        // turn.
        Admob.rewardedAd = null;
        Admob.showVideoAd("hero_");
        idle(0);
        assertTrue(scripts().contains("cc.director.emit('hero_back',{\"back\":true})"));
        assertTrue(scripts().contains("cc.director.emit('hero_complete',{\"complete\":true})"));
        assertNotSame(shown, Admob.rewardedInterstitialAd);
    }

    @Test
    public void videoErrorsAreReported() {
        c_2 shown = Admob.rewardedAd;
        Admob.showVideoAd("first_");
        idle(0);
        // Puts back an ad that has already been shown; the stub fails a second show, so this
        // request reports errorBack.
        Admob.rewardedAd = shown;
        Admob.showVideoAd("hero_");
        idle(0);
        assertTrue(scripts().contains("cc.director.emit('hero_error',{\"errorBack\":true})"));
        Admob.rewardedAd = null;
        // With neither ad present, the error event is still emitted under the given prefix.
        Admob.rewardedInterstitialAd = null;
        Admob.showVideoAd("none_");
        idle(0);
        assertTrue(scripts().contains("cc.director.emit('none_error',{\"errorBack\":true})"));
    }
}
