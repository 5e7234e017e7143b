/*
 * Checks the login and payment flags CacheUtils derives from cached login data. It does so in four
 * states: before login, after a login through the test server, after MAP_VR is added to the cached
 * features, and after logout. In each of these states isPay reads true exactly while MAP_VR cannot
 * be used.
 */
package com.ly.tool.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ly.tool.constants.FeatureEnum;
import com.ly.tool.constants.SysConfigEnum;
import com.ly.tool.net.common.vo.LoginData;
import com.melvovan.salklj.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {

    @Test
    public void mapVrStaysLockedUntilTheCachedFeaturesUnlockIt() {
        assertFalse(CacheUtils.isLogin());
        assertTrue(CacheUtils.isPay());

        TestServer.login("cacher", "abc123");
        assertEquals("cacher", CacheUtils.getUserName());
        // The config cached at login gives five free minutes, and payment is needed.
        assertEquals(5, CacheUtils.getConfigInt(SysConfigEnum.FREE_MINUTES));
        assertTrue(CacheUtils.isNeedPay());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertTrue(CacheUtils.isPay());

        LoginData loginData = CacheUtils.getLoginData();
        // The features change only when the edited object is stored back through setLoginData;
        // MAP_VR is then usable.
        loginData.setUserFeatures(Collections.singletonList(FeatureEnum.MAP_VR));
        CacheUtils.setLoginData(loginData);
        assertTrue(CacheUtils.isFreeOrCanUse(FeatureEnum.MAP_VR));
        assertFalse(CacheUtils.isPay());

        // Logging out drops the cached features, so MAP_VR is locked again.
        CacheUtils.exitLogin();
        assertFalse(CacheUtils.isLogin());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertTrue(CacheUtils.isPay());
    }
}
